package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.layout.BeyondBoundsLayout

/*
 * Small types for the copied one-dimensional focus search (AppUtils.dispatchFocusMove and the
 * rest) and the copied autofill: the node classes of Compose UI are internal, so each name here
 * has only the members these copies use.
 */

/** Modifier.Node. */
abstract class UiNode {
    @JvmField var isAttached = false
    @JvmField var child: UiNode? = null
    @JvmField var parent: UiNode? = null
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
    @JvmField var layoutNode: UiLayoutNode? = null
    val node: UiNode get() = this

    companion object {
        /** ComposeUiNode.Companion, as ContentLambda names it (ComposeBlockLambda reads the companion itself). */
        @JvmField val companion: Any = ComposeUiNodeHooks.COMPANION
    }
}

/** DelegatingNode. */
abstract class DelegatingUiNode : UiNode() {
    @JvmField var delegate: UiNode? = null
}

/** The tail of a layout node's chain. */
class TailNode : UiNode()

/** FocusTargetNode. */
abstract class FocusNode : UiNode() {
    abstract fun focusState(): FocusStateKind
    abstract fun focusProperties(): FocusProperties
}

/** FocusStateImpl, by ordinal. */
enum class FocusStateKind { Active, ActiveParent, Captured, Inactive }

typealias FocusCallback = (FocusNode) -> Boolean

/** A layout node's chain: its head and tail nodes and its outer coordinator. */
class NodeChain(@JvmField val head: UiNode, @JvmField val tail: UiNode, @JvmField val outerCoordinator: Coordinator)

/** NodeCoordinator. */
open class Coordinator {
    open fun isTransparent() = false
}

/** JsonFormatChecks. */
open class UiLayoutNode(@JvmField val nodes: NodeChain, @JvmField val semanticsId: Int, @JvmField val owner: ComposeHostView?) {
    @JvmField var parentNode: UiLayoutNode? = null
    @JvmField val childList = ChildrenVector(NodeStack(arrayOfNulls(0)))
    @JvmField var semantics: SemanticsConfig? = null

    fun parent(): UiLayoutNode? = parentNode
    fun children(): ChildrenVector = childList
    fun collapsedSemantics(): SemanticsConfig? = semantics
}

/** A layout node's children. */
class ChildrenVector(@JvmField val vector: Any) : ArrayList<UiLayoutNode>()

class LayoutNodeStack(capacity: Int) : ArrayList<Any?>(capacity)

/** FocusOwnerImpl. */
open class FocusOwnerState {
    @JvmField var target: FocusNode? = null
    fun activeTarget(): FocusNode? = target
}

/** The host view (AndroidComposeView): its focus owner, and the view as the pointer icon service. */
open class ComposeHostView(@JvmField val focusOwner: FocusOwnerState, @JvmField val view: android.view.View? = null) : HoverIconService

/** The search beyond the bounds of a lazy list: the siblings again, as long as there is more content. */
class BeyondBoundsSearch(
    private val activeTarget: FocusNode?,
    private val node: FocusNode,
    private val activeChild: FocusNode,
    private val direction: Int,
    private val callback: FocusCallback,
) : (BeyondBoundsLayout.BeyondBoundsScope) -> Boolean? {
    override fun invoke(scope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val found = AppUtils.searchFocusInParent(node, activeChild, direction, callback)
        return if (found || !scope.hasMoreContent) found else null
    }
}
