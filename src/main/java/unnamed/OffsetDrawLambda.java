/*
 * Placement callback that places one item at the sum of two packed offsets plus the item's own
 * real offset, at z-index 0, with the stored layer block.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetDrawLambda extends LambdaBase implements Action {
    public final PlaceableItem scope;
    public final long offsetA;
    public final long offsetB;
    public final LayerBlock brush;

    public OffsetDrawLambda(PlaceableItem placeable, long offsetA, long offsetB, LayerBlock layerBlock) {
        super(1);
        this.scope = placeable;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
        this.brush = layerBlock;
    }

    @Override
    public final Object invoke(Object p0) {
        PlacementContext context = (PlacementContext) p0;
        long offsetA = this.offsetA;
        long offsetB = this.offsetB;
        PlaceableItem placeable = this.scope;
        // The context is told about the placeable before it is placed. Example: offsetA (3, 4)
        // plus offsetB (10, -2) gives (13, 2) before realOffset is added.
        context.handlePlacement(placeable);
        float zIndex = 0.0f;
        // Adds both packed offsets component-wise (x in the high 32 bits, y in the low 32 bits).
        placeable.placeAt(IntOffsets.plus(((long) ((int) (offsetA >> 32) + (int) (offsetB >> 32)) << 32)
                | (((int) (offsetA & 0xffffffffL) + (int) (offsetB & 0xffffffffL)) & 0xffffffffL), placeable.realOffset), zIndex, this.brush);
        return Unit.INSTANCE;
    }
}
