@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.CompositionLocal
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.Composer as RealComposer

/**
 * The composer as the Java code calls it, with Kotlin properties read as fields. A thin wrapper
 * around the real androidx.compose.runtime.Composer: each method delegates, then refreshes the
 * public fields. Wrap a real composer with [Composer.wrap]; Kotlin calls a Java composable as
 * `Foo.bar(args, Composer(currentComposer), 0)`.
 */
class Composer(@JvmField val real: RealComposer) {
    @JvmField var inserting = false
    /** The composite key hash (a long; Java takes `Long.hashCode` of it). */
    @JvmField var compoundKeyHash = 0L
    @JvmField val effectContext: EffectContext = EffectContext(real.applyCoroutineContext)

    init {
        refresh()
    }

    /** Reads the real composer's state into the fields. */
    fun refresh() {
        inserting = real.inserting
        compoundKeyHash = real.compositeKeyHashCode
    }

    private inline fun <R> run(block: () -> R): R = block().also { refresh() }

    // Groups.
    fun startRestartGroup(key: Int): Composer = run { real.startRestartGroup(key); this }

    /** The restart scope; Java sets its block field, which the real scope runs on recomposition. */
    fun endRestartGroup(): ScopeUpdate? = run { real.endRestartGroup()?.let { ScopeUpdate().also { scope -> it.updateScope(scope::run) } } }

    fun startReplaceGroup(key: Int) = run { real.startReplaceGroup(key) }
    fun startReplaceableGroup(key: Int) = run { real.startReplaceableGroup(key) }
    fun endReplaceableGroup() = run { real.endReplaceableGroup() }
    fun endReplaceGroup() = run { real.endReplaceGroup() }

    /** Closes a node (true) or a replace group (false). */
    fun end(node: Boolean) = run { if (node) real.endNode() else real.endReplaceGroup() }

    fun startDefaults() = run { real.startDefaults() }
    fun endDefaults() = run { real.endDefaults() }
    fun defaultsInvalid(): Boolean = real.defaultsInvalid

    fun skipToGroupEnd() = run { real.skipToGroupEnd() }

    /** Real order is (changed, flags); the Java code passes (flags, changed). */
    fun shouldExecute(flags: Int, changed: Boolean): Boolean = real.shouldExecute(changed, flags)
    fun shouldExecute(changed: Boolean, flags: Int): Boolean = real.shouldExecute(changed, flags)

    // Nodes.
    fun startReusableNode() = run { real.startReusableNode() }
    fun createNode(factory: Function0<*>) = run { real.createNode(factory) }
    fun useNode() = run { real.useNode() }

    // Slots.
    fun rememberedValue(): Any? = real.rememberedValue()
    /** rememberedValue, with Composer.Empty as [EmptySlotMarker.EMPTY] (`ComposerEmptyMarker.EMPTY`). */
    fun rememberedValueOrEmpty(): Any? = real.rememberedValue().let { if (it === RealComposer.Empty) EmptySlotMarker.EMPTY else it }
    fun updateRememberedValue(value: Any?) = real.updateRememberedValue(value)

    fun changed(value: Any?): Boolean = real.changed(value)
    fun changed(value: Boolean): Boolean = real.changed(value)
    fun changed(value: Int): Boolean = real.changed(value)
    fun changed(value: Long): Boolean = real.changed(value)
    fun changed(value: Float): Boolean = real.changed(value)
    fun changed(value: Double): Boolean = real.changed(value)
    fun changedInstance(value: Any?): Boolean = real.changedInstance(value)

    // Composition locals.
    fun <T> consume(local: CompositionLocal<T>): T = real.consume(local)
    /** A value read from the composer by a facade (typography, colours as Java reads them). */
    fun <T> consume(local: LocalReader<T>): T = local.read(this)
    fun currentCompositionLocalMap(): LocalsMap = LocalsMap(real.currentCompositionLocalMap)

    companion object {
        /** The wrapper for a composer handed over by real Compose (or one already wrapped). */
        @JvmStatic
        fun wrap(composer: Any?): Composer = when (composer) {
            is Composer -> composer
            else -> Composer(composer as RealComposer)
        }
    }
}

/** A value that a facade reads from the composer, as `composer.consume(...)` does. */
fun interface LocalReader<T> {
    fun read(composer: Composer): T
}

/**
 * The restart scope that endRestartGroup returns. The Java code stores the restart lambda in its
 * `block` field; the real scope reads it when it recomposes and calls it with a wrapped composer.
 */
class ScopeUpdate {
    @JvmField var block: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun run(composer: RealComposer, changed: Int) {
        val restart = block as? (Any?, Any?) -> Any? ?: return
        restart(Composer.wrap(composer), changed)
    }
}

/** The composition's coroutine context (applyCoroutineContext), under the name PlayerScreens declares it. */
class EffectContext(@JvmField val real: CoroutineContext) : CoroutineContext by real
