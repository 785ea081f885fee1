/*
 * Creates HandlerWrapper objects through one shared instance. Each wrapper holds a new Android
 * Handler bound to the given looper and callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerWrapperFactory {

    public static final HandlerWrapperFactory INSTANCE = new HandlerWrapperFactory();

    public final HandlerWrapper createHandlerWrapper(Looper looper, Handler.Callback callback) {
        Handler handler = new Handler(looper, callback);
        return new HandlerWrapper(handler);
    }


}
