/*
 * Activity lifecycle callbacks that update a process-wide owner's resumed and started counts and
 * drive its lifecycle registry. When the started count falls to zero while a stop is pending,
 * ON_STOP is sent and recorded as dispatched. When the resumed count falls to zero, the owner's
 * pause runnable is posted with a 700 ms delay. Before an activity is created, a StartedCallbacks
 * is injected to count its starts and resumes. Below API 29, the report fragment is given the
 * owner's callbacks when the activity is created instead.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends LifecycleCallbacksAdapter {
    final ProcessOwner owner;

    public ProcessLifecycleCallbacks(ProcessOwner processOwner) {
        this.owner = processOwner;
    }

    @Override // unnamed.LifecycleCallbacksAdapter
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Fragment findFragmentByTag;
        activity.getClass();
        // Pre-create callbacks exist only from API 29, so older versions wire the owner through
        // the report fragment here.
        if (Build.VERSION.SDK_INT < 29) {
            int level = ReportFragment.level;
            findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            // Throws if no report fragment is attached under that tag.
            findFragmentByTag.getClass();
            ((ReportFragment) findFragmentByTag).callbacks = this.owner.callbacks;
        }
    }

    @Override // unnamed.LifecycleCallbacksAdapter
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessOwner processOwner = this.owner;
        // Reaching zero means the last resumed activity has paused.
        int i = processOwner.resumedCount - 1;
        processOwner.resumedCount = i;
        if (i == 0) {
            Handler handler = processOwner.handler;
            handler.getClass();
            handler.postDelayed(processOwner.pauseRunnable, 700L);
        }
    }

    @Override // unnamed.LifecycleCallbacksAdapter
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        ReportFragmentUtils.injectCallbacks(activity, new StartedCallbacks(this.owner));
    }

    @Override // unnamed.LifecycleCallbacksAdapter
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessOwner processOwner = this.owner;
        int i = processOwner.startedCount - 1;
        processOwner.startedCount = i;
        // Stop is sent only when every started activity has stopped and a stop is pending;
        // stopDispatched lets StartedCallbacks send ON_START on the next first start.
        if (i == 0 && processOwner.stopPending) {
            processOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            processOwner.stopDispatched = true;
        }
    }
}
