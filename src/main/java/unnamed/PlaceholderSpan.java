/*
 * ReplacementSpan that draws nothing and exists for its measurement: getSize marks the span laid
 * out and records the paint's font metrics, which getFontMetrics and getHeight then require.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        // Metrics are available only after getSize has stored them; before that the call throws.
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        NodeUtils.throwUninitialized("fontMetrics");
        throw null;
    }

    public final int getHeight() {
        // Callers must measure first, because only getSize sets the laid-out flag.
        if (!this.laidOut) {
            Checks.illegalState("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Ascent is negative above the baseline, so descent must exceed it; for example, an ascent
        // of -10 with a descent of 3 passes.
        if (!(getFontMetrics().descent > getFontMetrics().ascent)) {
            Checks.illegalState("Invalid fontMetrics: line height can not be negative.");
        }
        throw null;
    }
}
