package unnamed;

import androidx.media3.datasource.DataSourceException;

/**
 * Passes message, cause and code straight to DataSourceException.
 */
public final class WrappedException extends DataSourceException {
    public WrappedException(String message, Exception exception, int code) {
        super(message, exception, code);
    }
}
