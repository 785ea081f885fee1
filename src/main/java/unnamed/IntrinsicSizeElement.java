/*
 * Modifier element whose node always gets IntrinsicSize.Max with enforced set; create builds such
 * a node and update writes the same two values onto an existing one.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;

final class IntrinsicSizeElement extends AbstractModifierNode {
    @Override
    public final ModifierNodeBase create() {
        LayoutParams node = new LayoutParams((byte) 0);
        node.size = IntrinsicSize.Max;
        node.enforced = true;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The element has no fields, so any two instances are equal, which matches the constant
        // hashCode below.
        IntrinsicSizeElement intrinsicSizeElement = obj instanceof IntrinsicSizeElement ? (IntrinsicSizeElement) obj : null;
        return intrinsicSizeElement != null;
    }

    @Override
    public final void update(ModifierNodeBase modifierNodeBase) {
        LayoutParams node = (LayoutParams) modifierNodeBase;
        node.size = IntrinsicSize.Max;
        node.enforced = true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + (IntrinsicSize.Max.hashCode() * 31);
    }

    public IntrinsicSizeElement() {
    }
}
