/*
 * Supplies one of four objects, chosen by the kind byte fixed at construction. Kinds 1 and 2 build
 * a new object on every get call, and kind 0 obtains one from Elevation. Any other kind returns a
 * ConfigStore held in a static field, created on first use and shared afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ExoPlayerDefaultSupplier implements Provider {
    public final byte kind;
    public final Context context;

    public ExoPlayerDefaultSupplier(Context ctx, byte kind) {
        this.kind = kind;
        this.context = ctx;
    }

    @Override
    public final Object get() {
        byte k = this.kind;
        Context ctx = this.context;
        switch (k) {
            case 0:
                Object p = Elevation.obtain(ctx);
                return p;
            case 1:
                Dispatcher d = new Dispatcher();

                Insets ins = new Insets((byte) 14);
                CacheStore cs = new CacheStore(ctx, ins);

                Repository r = new Repository(cs, d);
                return r;
            case 2:
                Pager p2 = new Pager(ctx);
                return p2;
            // Creation is guarded by the ConfigStore class lock and a null check, so concurrent
            // first calls produce a single instance.
            default:
                LockObject lockObj = ConfigStore.shared;
                synchronized (ConfigStore.class) {
                    ConfigStore cs2 = ConfigStore.instance;
                    if (cs2 == null) {
                        Long sentinel = Long.MIN_VALUE + 1L;

                        Context appCtx = null;
                        // A null context is accepted here and leads to a null application context
                        // being passed to ConfigStore.
                        if (ctx != null) {
                            appCtx = ctx.getApplicationContext();
                        }
                        // Key 0 gets its own value, and the seven other keys share one sentinel
                        // Long.
                        HashMap map = new HashMap(8);
                        map.put(0, 1_000_000L);
                        map.put(2, sentinel);
                        map.put(3, sentinel);
                        map.put(4, sentinel);
                        map.put(5, sentinel);
                        map.put(10, sentinel);
                        map.put(9, sentinel);
                        map.put(7, sentinel);

                        cs2 = new ConfigStore(appCtx, map);
                        ConfigStore.instance = cs2;
                    }
                    return cs2;
                }
        }
    }
}
