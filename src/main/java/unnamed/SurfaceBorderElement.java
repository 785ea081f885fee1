/*
 * Modifier element that carries a shape and border parameters. createState builds a
 * BorderModifierNode holding both, and updateState copies them into an existing node. Equality and
 * hashCode use both fields, with the hash computed as border plus 31 times shape.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class SurfaceBorderElement extends AbstractModifierNode {
    public final Shape2 shape;
    public final BorderParams border;

    @Override
    public final ModifierNodeBase createState() {
        BorderModifierNode node = new BorderModifierNode();
        node.defaultShape = this.shape;
        node.borderParams = this.border;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a SurfaceBorderElement, including null, is unequal.
        SurfaceBorderElement element = obj instanceof SurfaceBorderElement ? (SurfaceBorderElement) obj : null;
        if (element == null) {
            return false;
        }
        Shape2 other = element.shape;
        Shape2 own = this.shape;
        // areEqual tolerates null fields, unlike hashCode, which needs both fields to be non-null.
        if (Intrinsics.areEqual(own, other)) {
            if (Intrinsics.areEqual(this.border, element.border)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void updateState(ModifierNodeBase modifierNodeBase) {
        ((BorderModifierNode) modifierNodeBase).defaultShape = this.shape;
        ((BorderModifierNode) modifierNodeBase).borderParams = this.border;
    }

    @Override
    public final int hashCode() {
        return this.border.hashCode() + (this.shape.hashCode() * 31);
    }

    public SurfaceBorderElement(Shape2 shape, BorderParams border) {
        this.shape = shape;
        this.border = border;
    }
}
