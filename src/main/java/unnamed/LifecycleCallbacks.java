/*
 * Lifecycle hooks with empty default bodies; implementers override only what they need.
 */
package unnamed;

public interface LifecycleCallbacks {
    default void onStart() {
    }

    default void onStop() {
    }
}
