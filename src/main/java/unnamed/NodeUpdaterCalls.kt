package unnamed

import android.text.Spanned

/** Updater.set, the compound key hash update and reconcile, as the player overlay and the media pages call them. */
object NodeUpdaterCalls {
    // Updater, as PlayerOverlayContent calls it.
    @JvmStatic fun set(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
    @JvmStatic fun setInt(composer: Composer, value: Int, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, value, setter)
    @JvmStatic fun setValue(composer: Composer, hook: (Any?) -> Any?) = NodeValueUpdates.init(composer, hook)

    // Updater.set / init / reconcile, as the media pages call them (the reconcile hook has no counterpart).
    @JvmStatic fun update(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
    @JvmStatic fun updateKeyHash(composer: Composer, hash: Int, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, hash, setter)
    @JvmStatic fun check(composer: Composer, hook: Any?) = Unit
}

/** The span check the text copies call. */
object SpannedChecks {
    /** Whether [spanned] has a span of [type] (compose ui-text's hasSpan). */
    @JvmStatic fun hasSpan(spanned: Spanned, type: Class<*>): Boolean =
        spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
}
