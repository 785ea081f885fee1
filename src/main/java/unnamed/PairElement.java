package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modifier element that builds a BorderNode from its shape and border parameters.
 */
final class PairElement extends AbstractModifierNode {
    public final Shape2 first;
    public final BorderParams second;

    @Override
    public final ModifierNodeBase createState() {
        BorderModifierNode node = new BorderModifierNode();
        node.defaultShape = this.first;
        node.borderParams = this.second;
        return node;
    }

    /**
     * Equality compares both fields, matching hashCode, so an unchanged element is recognized and
     * the node is kept.
     */
    @Override
    public final boolean equals(Object obj) {
        PairElement pairElem = obj instanceof PairElement ? (PairElement) obj : null;
        if (pairElem == null) {
            return false;
        }
        Shape2 other = pairElem.first;
        Shape2 own = this.first;
        if (Intrinsics.areEqual(own, other)) {
            if (Intrinsics.areEqual(this.second, pairElem.second)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reuses the existing node and copies both fields into it instead of creating a new node.
     */
    @Override
    public final void updateState(ModifierNodeBase modifierNodeBase) {
        ((BorderModifierNode) modifierNodeBase).defaultShape = this.first;
        ((BorderModifierNode) modifierNodeBase).borderParams = this.second;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    public PairElement(Shape2 first, BorderParams second) {
        this.first = first;
        this.second = second;
    }
}
