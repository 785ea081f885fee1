package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.BeyondBoundsLayout

object NodeUtils {
    /** onGloballyPositioned(action): the layout's coordinates to [action]. */
    @JvmStatic fun observe(modifier: Modifier, action: Action): Modifier =
        modifier.onGloballyPositioned { action.invoke(it) }

    // The copied focus search.
    /** Pushes the heads of the node's layout children. */
    @JvmStatic
    fun addChildren(stack: NodeStack, node: UiNode) {
        node.layoutNode?.children()?.forEach { stack.add(it.nodes.head) }
    }

    @JvmStatic fun pop(stack: NodeStack?): UiNode? = stack?.removeLastOrNull()
    @JvmStatic fun requireLayoutNode(node: UiNode): UiLayoutNode? = node.layoutNode
    @JvmStatic fun requireOwner(node: UiNode): Any = checkNotNull(node.layoutNode?.owner) { "JsonFormatChecks should be attached to an owner" }

    /** No beyond-bounds layout above these nodes: nothing more is searched. */
    @JvmStatic fun searchBeyondBounds(node: FocusNode, direction: Int, block: (BeyondBoundsLayout.BeyondBoundsScope) -> Boolean?): Any? = null

    /** A lateinit property read before it was set. */
    @JvmStatic fun throwUninitialized(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}
