@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composer as RealComposer

/*
 * Small types for the library copies of the live screen's files that nothing calls (ChannelImpl,
 * ListItemState, ListContentBuilder) and for FocusCategoryTask's base: only the members they use.
 */

/** ChannelImpl's base: an owner and a config. */
open class ChannelBase(@JvmField val owner: ChannelOwner, @JvmField val config: ChannelConfig)

class ChannelOwner
class ChannelConfig

/** A range of items with their map, a click action and a selection dispatch. */
interface ItemRangeSource {
    fun getStartIndex(): Int
    fun getEndIndex(): Int
    fun getItems(): Map<*, *>
    fun dispatchSelection()
    fun getOnClick(): Action
}

class SelectionOwner(@JvmField var current: SelectionItem?)

class SelectionItem

/** The lazy list's intervals (MutableIntervalList). */
class IntervalList(tag: Byte) {
    @JvmField val list = MutableIntervalList<ItemInterval>()

    fun add(size: Int, interval: ItemInterval) = list.addInterval(size, interval)
}

/** LazyListInterval: key, content type and item content. */
class ItemInterval(@JvmField val key: Any?, @JvmField val type: Any?, @JvmField val item: Any?)

/** A fixed key (tag 21). */
class ConstantKey(@JvmField val key: String, @JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = key
}

/** No content type (tag 18). */
class ContentTypeLambda(@JvmField val tag: Byte) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

/** A single item's content: the item lambda called with its scope (tag 1). */
class ItemContentLambda(@JvmField val content: Any?, @JvmField val tag: Byte) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        (content as (Any?, RealComposer, Int) -> Any?)(scope, composer as RealComposer, changed as Int)
}

object DefaultLambdas {
    @JvmField val nullContentType: Action = object : Action {
        override fun invoke(value: Any?): Any? = null
    }
}

/**
 * FunctionReferenceImpl(arity, owner, name, signature, flags): the reference's description. (The
 * real class implements the raw Function type, which javac can't join with the subclass's
 * Function0; the subclass is the function.)
 */
open class NamedFunctionHandle(
    @JvmField val arity: Int, @JvmField val owner: Class<*>, @JvmField val name: String, @JvmField val signature: String, @JvmField val flags: Int,
)
