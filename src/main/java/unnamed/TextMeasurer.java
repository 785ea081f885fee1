/*
 * Measures a text's width for one paint and one direction setting, and stores each derived result
 * in a field so later calls reuse it. getWidth first takes the width from the boring-layout
 * metrics. When the text is not boring, it falls back to Layout.getDesiredWidth on the display
 * text, rounded up. getDisplayText removes spans that do not affect metrics and caches the
 * resulting text. getBoringMetrics caches its answer, null included, behind metricsComputed.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;

    /**
     * Null until getDisplayText first runs. It then holds either a span-stripped copy or the
     * original text.
     */
    public CharSequence transformedText;

    /**
     * A separate flag is needed because null is a valid cached result of getBoringMetrics and
     * means the text is not boring.
     */
    public boolean metricsComputed;
    public BoringLayout.Metrics boringMetrics;

    /**
     * NaN means the width has not been measured yet. getWidth stores its result here.
     */
    public float width;
    public float minWidth;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int textDirection) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = textDirection;
        this.width = Float.NaN;
        this.minWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getBoringMetrics() {
        if (!this.metricsComputed) {
            // The stored direction is turned into a heuristic before the API level check, because
            // both later branches use it.
            TextDirectionHeuristic textDirectionHeuristic = TextDirections.heuristicFor(this.textDirection);
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 on, the compat call takes the direction heuristic, so right-to-left
                // text can also be boring.
                this.boringMetrics = BoringLayoutCompat.isBoring(this.text, this.paint, textDirectionHeuristic);
            } else if (!textDirectionHeuristic.isRtl(this.text, 0, this.text.length())) {
                // Because null is passed for the metrics, isBoring allocates a new Metrics object
                // when the text is boring.
                this.boringMetrics = BoringLayout.isBoring(this.text, this.paint, null);
            } else {
                // before API 33 right-to-left text is never treated as boring
                this.boringMetrics = null;
            }
            this.metricsComputed = true;
        }
        return this.boringMetrics;
    }

    // The text without spans that do not affect metrics, computed once
    public final CharSequence getDisplayText() {
        CharSequence charSequence = this.transformedText;
        if (charSequence == null) {
            CharSequence charSequence2 = this.text;
            if (charSequence2 instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence2;
                // This check skips the getSpans call when the text has no CharacterStyle spans.
                if (SpannedChecks.hasSpan(spanned, CharacterStyle.class)) {
                    int length = charSequence2.length();
                    CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        SpannableString spannableString = null;
                        for (int i = 0; i < spans.length; i++) {
                            CharacterStyle characterStyle = spans[i];
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                // The copy is made only when the first span to remove is found.
                                // Text whose spans all affect metrics therefore stays the same
                                // object.
                                if (spannableString == null) {
                                    spannableString = new SpannableString(charSequence2);
                                }
                                spannableString.removeSpan(characterStyle);
                            }
                        }
                        if (spannableString != null) {
                            charSequence2 = spannableString;
                        }
                    }
                }
            }
            this.transformedText = charSequence2;
            return charSequence2;
        }
        charSequence.getClass();
        return charSequence;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.width)) {
            return this.width;
        }
        BoringLayout.Metrics boringMetrics = this.getBoringMetrics();
        // A value of -1 stands for "no boring metrics" and sends the measurement to the
        // desired-width fallback below.
        float width = boringMetrics != null ? boringMetrics.width : -1;
        if (width < 0f) {
            int i = this.getDisplayText().length();
            // The fallback rounds up, so a desired width of 12.3 becomes 13.
            width = (float) Math.ceil(Layout.getDesiredWidth(this.getDisplayText(), 0, i, this.paint));
        }
        // A width of zero gets no extra half pixel.
        if (width != 0f) {
            if (this.text instanceof Spanned) {
                Spanned spanned2 = (Spanned) this.text;
                if (SpannedChecks.hasSpan(spanned2, ExtraWidthSpan.class) || SpannedChecks.hasSpan(spanned2, TrailingSpan.class)) {
                    // Either span type adds 0.5 and returns before the letter-spacing check, so
                    // the total extra is never more than 0.5.
                    width += 0.5f;
                    this.width = width;
                    return width;
                }
            }
            // Example: a width of 13 with non-zero letter spacing becomes 13.5.
            if (this.paint.getLetterSpacing() != 0f) {
                width += 0.5f;
            }
        }
        this.width = width;
        return width;
    }
}
