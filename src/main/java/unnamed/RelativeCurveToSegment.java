/*
 * Immutable path command for a cubic curve whose two control points and end point are given as
 * dx/dy offsets. Equality compares all six floats with Float.compare, so NaN equals NaN and 0.0
 * differs from -0.0. hashCode folds the same six fields in the same order with a multiplier of 31,
 * which keeps it consistent with equals.
 */
package unnamed;

public final class RelativeCurveToSegment extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dx3;
    public final float dy1;
    public final float dy2;
    public final float dy3;

    public RelativeCurveToSegment(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveToSegment)) {
            return false;
        }
        RelativeCurveToSegment relativecurvetosegment = (RelativeCurveToSegment) obj;
        // Float.compare is used instead of == so that equality stays reflexive for NaN offsets.
        return Float.compare(this.dx1, relativecurvetosegment.dx1) == 0 && Float.compare(this.dy1, relativecurvetosegment.dy1) == 0 && Float.compare(this.dx2, relativecurvetosegment.dx2) == 0 && Float.compare(this.dy2, relativecurvetosegment.dy2) == 0 && Float.compare(this.dx3, relativecurvetosegment.dx3) == 0 && Float.compare(this.dy3, relativecurvetosegment.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy3) + StringUtils.hashStep(this.dx3, StringUtils.hashStep(this.dy2, StringUtils.hashStep(this.dx2, StringUtils.hashStep(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints every offset by name; the final value and the closing parenthesis are appended
        // together.
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        sb.append(this.dy2);
        sb.append(", dx3=");
        sb.append(this.dx3);
        sb.append(", dy3=");
        return StringUtils.appendValue(sb, this.dy3, ')');
    }
}
