/*
 * Sets up edge-to-edge system bars for an activity. The configurator is chosen once by SDK level
 * and cached in a static field that all later calls share. A deferred task bound to the
 * configurator, both bar styles, the activity and its decor view updates the bar styles. It is
 * handed to a hidden marker view in the decor view and also run at once. Then the configurator is
 * applied to the window.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;

/**
 * Picks the system bar configurator for the running SDK level and applies it to an activity window.
 */
public abstract class SystemBarsHelper {

    public static final int lightScrim = Color.argb(230, 255, 255, 255); // 90% white
    public static final int darkScrim = Color.argb(128, 27, 27, 27); // 50% dark

    /**
     * Null until the first enableEdgeToEdge call; after that the same instance is reused, so the
     * SDK checks run only once.
     */
    public static BarConfigurator controller;

    public static final void enableEdgeToEdge(ComponentActivity activity, BarStyle statusBarStyle, BarStyle navigationBarStyle) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        boolean hasBar = false;
        if (controller == null) {
            if (Build.VERSION.SDK_INT >= 35) {
                controller = new BarConfiguratorApi35();
            } else if (Build.VERSION.SDK_INT >= 30) {
                controller = new BarConfiguratorApi30();
            } else if (Build.VERSION.SDK_INT >= 29) {
                controller = new BarConfiguratorApi29();
            } else if (Build.VERSION.SDK_INT >= 28) {
                controller = new BarConfiguratorApi28();
            } else if (Build.VERSION.SDK_INT >= 26) {
                controller = new BarConfiguratorApi26();
            } else {
                controller = new BarConfiguratorBase();
            }
        }
        DeferredTask styleUpdater = new DeferredTask(controller, statusBarStyle, navigationBarStyle,
                activity, decorView, (byte) 1);
        int index = 0;
        // Looks for a child tagged with a BarConfigurator, meaning a marker view was added by an
        // earlier call.
        while (index < decorView.getChildCount()) {
            int childIndex = index;
            index++;
            View view = decorView.getChildAt(childIndex);
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
            Object tag = view.getTag();
            if (tag instanceof BarConfigurator) {
                hasBar = true;
                break;
            }
        }
        // Adds a hidden marker view only once per decor view.
        if (!hasBar) {
            BarStyleView styleView = new BarStyleView(styleUpdater, decorView.getContext());
            styleView.setTag(controller);
            // 8 is View.GONE, so the marker takes no space in layout and is not drawn.
            styleView.setVisibility(8);
            styleView.setWillNotDraw(true);
            decorView.addView(styleView);
        }
        // The style update runs on every call, even when the marker view already existed.
        styleUpdater.run();

        Window window = activity.getWindow();

        controller.apply(window);
    }
}
