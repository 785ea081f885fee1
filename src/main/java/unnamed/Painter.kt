package unnamed

import android.text.Spanned

/** The text helpers the copies call under this name. */
object Painter {
    // Updater, as PlayerOverlayContent calls it.
    @JvmStatic fun set(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
    @JvmStatic fun setInt(composer: Composer, value: Int, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, value, setter)
    @JvmStatic fun setValue(composer: Composer, hook: (Any?) -> Any?) = NodeValueUpdates.init(composer, hook)

    /** Whether [spanned] has a span of [type] (compose ui-text's hasSpan). */
    @JvmStatic fun hasSpan(spanned: Spanned, type: Class<*>): Boolean =
        spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length

    // Updater.set / init / reconcile, as the media pages call them (the reconcile hook has no counterpart).
    @JvmStatic fun update(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
    @JvmStatic fun updateKeyHash(composer: Composer, hash: Int, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, hash, setter)
    @JvmStatic fun check(composer: Composer, hook: Any?) = Unit
}
