package unnamed;

import kotlin.Unit;

public final class OffsetDrawLambda extends LambdaBase implements Action {
    public final PlaceableItem scope;
    public final long offsetA;
    public final long offsetB;
    public final LayerBlock brush;

    /**
     * Both offsets are packed integer pairs that are summed at placement. The layer block is
     * passed through unchanged.
     */
    public OffsetDrawLambda(PlaceableItem placeable, long j, long j2, LayerBlock layerBlock) {
        super(1);
        this.scope = placeable;
        this.offsetA = j;
        this.offsetB = j2;
        this.brush = layerBlock;
    }

    @Override
    public final Object invoke(Object p0) {
        PlacementContext context = (PlacementContext) p0;
        long j = this.offsetA;
        long j2 = this.offsetB;
        PlaceableItem placeable = this.scope;
        // The context handles the placeable before it is placed.
        context.handlePlacement(placeable);
        float f = 0.0f;
        // Adds both packed offsets component-wise (x in the high 32 bits, y in the low 32 bits).
        placeable.placeAt(IntOffsets.plus(((long) ((int) (j >> 32) + (int) (j2 >> 32)) << 32)
                | (((int) (j & 0xffffffffL) + (int) (j2 & 0xffffffffL)) & 0xffffffffL), placeable.realOffset), f, this.brush);
        return Unit.INSTANCE;
    }
}
