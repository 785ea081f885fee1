/*
 * Checked exception that carries a FormatFields config together with either a wrapped cause or a
 * message.
 */
package unnamed;

public final class ResultException extends Exception {
    public final FormatFields config;

    public ResultException(Exception cause, FormatFields config) {
        super(cause);
        this.config = config;
    }

    public ResultException(FormatFields config, String message) {
        super(message);
        this.config = config;
    }
}
