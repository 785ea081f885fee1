/*
 * Draws a border around a node's content: the content is drawn first, then an outline of the
 * chosen shape is stroked on top with the border brush. The TextPainter and StrokeCache are built
 * on the first draw and kept on the node, so later draws reuse them. The outline itself is still
 * rebuilt on every draw from the current shape, size and layout direction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.LayoutDirection;

public final class BorderModifierNode extends ModifierNodeBase implements DrawModifier {
    public StrokeCache strokeCache;
    public Shape2 defaultShape;
    public BorderParams borderParams;
    public TextPainter painter;

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        Shape2 shape;
        DrawScope drawScope = contentDrawScope.drawScope;
        contentDrawScope.drawContent();
        BorderParams params = this.borderParams;
        BorderStroke borderStroke = params.stroke;
        // RectShape.INSTANCE in the params is swapped for defaultShape; any other shape is used as
        // given.
        if (Intrinsics.areEqual(params.shape, RectShape.INSTANCE)) {
            shape = this.defaultShape;
        } else {
            shape = this.borderParams.shape;
        }
        // Built once with the first draw's shape, size and direction; later draws pass the current
        // values to createOutline instead.
        if (this.painter == null) {
            long size = drawScope.getSize();
            LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
            this.painter = new TextPainter(shape, size, layoutDirection, contentDrawScope);
        }
        if (this.strokeCache == null) {
            float width = contentDrawScope.toPx(borderStroke.width);
            StrokeCache strokeCache = new StrokeCache();
            strokeCache.width = width;
            this.strokeCache = strokeCache;
        }
        this.borderParams.getClass();
        float inset = -contentDrawScope.toPx(0.0f);
        ((Insets) drawScope.drawContext.transform).inset(inset, inset, inset, inset);
        try {
            TextPainter textPainter = this.painter;
            textPainter.getClass();
            Outline outline = textPainter.createOutline(shape, drawScope.getSize(), contentDrawScope.getLayoutDirection(), contentDrawScope);
            StrokeCache cache = this.strokeCache;
            cache.getClass();
            float strokeWidth = contentDrawScope.toPx(borderStroke.width);
            Stroke stroke = cache.stroke;
            // the stroke is rebuilt only when the width changes
            if (stroke == null || cache.width != strokeWidth) {
                cache.width = strokeWidth;
                stroke = cache.stroke = new Stroke(strokeWidth, 0.0f, 1, 0, 26);
            }
            OutlineDrawing.drawOutline(contentDrawScope, outline, borderStroke.brush, 1.0f, stroke, 48);
        } finally {
            Insets insets = (Insets) drawScope.drawContext.transform;
            insets.inset(-inset, -inset, -inset, -inset);
        }
    }
}
