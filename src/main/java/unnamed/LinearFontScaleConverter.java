/*
 * Converts between sp and dp by one constant factor: scale multiplies by it and unscale divides by
 * it, so for a non-zero factor the two undo each other.
 */
package unnamed;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override // unnamed.FontScaleConverter
    public final float scale(float sp) {
        return sp * this.fontScale;
    }

    @Override // unnamed.FontScaleConverter
    public final float unscale(float dp) {
        // Example: with fontScale 1.5, unscale(24) gives 16, and scale(16) gives 24 back.
        return dp / this.fontScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter linearFontScaleConverter = (LinearFontScaleConverter) obj;
        // Float.compare counts NaN as equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode below.
        return Float.compare(this.fontScale, linearFontScaleConverter.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return StringUtils.appendValue(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
