package unnamed;

/**
 * Carries an audio configuration together with either a cause or a message.
 */
public final class ResultException extends Exception {
    public final AudioConfig code;

    public ResultException(Exception exc, AudioConfig audioConfig) {
        super(exc);
        this.code = audioConfig;
    }

    public ResultException(AudioConfig audioConfig, String str) {
        super(str);
        this.code = audioConfig;
    }
}
