package unnamed;

/**
 * Passes message, cause and code straight to vb0.
 */
public final class WrappedException extends vb0 {
    public WrappedException(String message, Exception exception, int code) {
        super(message, exception, code);
    }
}
