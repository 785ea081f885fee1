package unnamed;

/**
 * Carries an audio configuration together with either a cause or a message.
 */
public final class ResultException extends Exception {
    public final AudioConfig config;

    public ResultException(Exception cause, AudioConfig config) {
        super(cause);
        this.config = config;
    }

    public ResultException(AudioConfig config, String message) {
        super(message);
        this.config = config;
    }
}
