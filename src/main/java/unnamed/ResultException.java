package unnamed;

/**
 * Carries an audio configuration together with either a cause or a message.
 */
public final class ResultException extends Exception {
    public final FormatFields code;

    public ResultException(Exception exc, FormatFields audioConfig) {
        super(exc);
        this.code = audioConfig;
    }

    public ResultException(FormatFields audioConfig, String str) {
        super(str);
        this.code = audioConfig;
    }
}
