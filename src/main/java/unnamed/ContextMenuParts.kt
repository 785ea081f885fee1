package unnamed

import android.content.Context
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/*
 * The small types of ComposeHelpers, a copy of foundation's text context-menu internals that
 * nothing in the app calls: only the members that copy uses.
 */

/** The menu's state; the copy only passes it on. */
interface ContentState

/** Builds the menu's items into the column scope it is given. */
fun interface ContentBlock {
    fun build(scope: Any?, context: Context?, state: ContentState)
}

/** Where the menu opens; the copy only passes it on. */
interface ObservedState

/** Places the popup at the anchor's top-left corner. */
class DerivedHolder(@JvmField val callback: CallbackWrapper) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
        anchorBounds.topLeft
}

class CallbackWrapper(@JvmField val callback: ItemCallback, @JvmField val tag: Byte)

/**
 * Merged lambdas: tag 10 holds the menu's anchor state and its dismiss slot; tag 27 (a poster in
 * LiveStatusContent) plays the stream through the item's callback; tag 12 plays an episode row
 * (first: onEpisode, second: the episode).
 */
class ItemCallback(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val tag: Byte) : Callback0, ComposableSlot {
    override fun invoke(): Any? {
        if (tag.toInt() == 27) (first as ComposableFunction2)(second, FilterKey(channelIds = listOf((second as CatalogueStream).id)))
        // Tag 1: an option of the account dialog's list is chosen (its key).
        if (tag.toInt() == 1) (first as Callback1)(second)
        if (tag.toInt() == 12) (first as ComposableFunction2)(second, false)
        return Unit
    }
}

/** Merged lambdas: tag 14, the menu's dismiss slot, which does nothing (the copy's state is only passed on). */
class ValueLambda(@JvmField val state: Any?, @JvmField val tag: Byte) : ComposableSlot {
    override fun invoke(): Any? = Unit
}

/** Merged lambdas: tag 4 is the popup's content, tag 5 restarts ContextBackedContent. */
class BlockLambda(
    @JvmField val tag: Byte, @JvmField val changed: Int, @JvmField val first: Any?, @JvmField val second: Any?,
) : ComposableFunction2 {
    constructor(first: Any?, second: Any?, tag: Byte) : this(tag, 0, first, second)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (tag.toInt() == 5) {
            ComposeHelpers.ContextBackedContent(first as ContentState, second as ContentBlock, composer as Composer, ComposeUtils.updateChangedFlags(this.changed or 1))
        }
        return Unit
    }
}

/** Restarts ThemeResourceText (tags 0 and 1). */
class ScopeUpdateArgs(@JvmField val attr: Int, @JvmField val tint: Long, @JvmField val changed: Int, @JvmField val tag: Byte) : ComposableFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeHelpers.ThemeResourceText(attr, tint, composer as Composer, ComposeUtils.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

/** Tag 7: the menu's items, built with the context into the column's scope. */
class ContextLambda(@JvmField val block: ContentBlock, @JvmField val context: Context?, @JvmField val state: ContentState, @JvmField val tag: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        block.build(value, context, state)
        return Unit
    }
}

/** Restarts ObservedStateContent (tag 6). */
class ContentUpdate(@JvmField val state: ContentState, @JvmField val observed: ObservedState, @JvmField val slot: ComposableSlot, @JvmField val changed: Int, @JvmField val tag: Byte) : ComposableFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeHelpers.ObservedStateContent(state, observed, slot, composer as Composer, ComposeUtils.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

/** Restarts ScaffoldedContent (tag 2). */
class ModifierUpdate(@JvmField val modifier: androidx.compose.ui.Modifier, @JvmField val content: androidx.compose.runtime.internal.ComposableLambda, @JvmField val changed: Int, @JvmField val tag: Byte) : ComposableFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeHelpers.ScaffoldedContent(modifier, content, composer as Composer, ComposeUtils.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

/** A transition spec of the copied code, kept by its provider and kind. */
class TransitionSpec(@JvmField val provider: SpecProvider, @JvmField val kind: Byte)

/** Merged spec lambdas (tags 21 and 22); the copy only stores them. */
class SpecProvider(@JvmField val tag: Byte)
