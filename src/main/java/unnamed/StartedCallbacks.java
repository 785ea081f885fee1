/*
 * Per-activity callbacks injected before each activity is created. After each resume they tell the
 * owner to dispatch resume. After each start they raise the started count, and they send ON_START
 * only on the first start that follows a dispatched stop.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.app.Activity;

public final class StartedCallbacks extends LifecycleCallbacksAdapter {
    final ProcessOwner owner;

    public StartedCallbacks(ProcessOwner processOwner) {
        this.owner = processOwner;
    }

    @Override // unnamed.LifecycleCallbacksAdapter
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.owner.dispatchResume();
    }

    @Override // unnamed.LifecycleCallbacksAdapter
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessOwner processOwner = this.owner;
        int i = processOwner.startedCount + 1;
        processOwner.startedCount = i;
        if (i == 1 && processOwner.stopDispatched) {
            processOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            processOwner.stopDispatched = false;
        }
    }
}
