/*
 * Splits a long by ten into quotient and remainder, e.g. 25 gives wholeUnits 2 and fractionUnits
 * 5; INFINITE is one shared instance built from a fixed large value.
 */
package unnamed;

public final class DurationValue {

    public static final DurationValue INFINITE;

    public final long wholeUnits;
    public final long fractionUnits;


    static {
        DurationValue infiniteDuration = new DurationValue(4611686018427387903L, true);
        INFINITE = infiniteDuration;
    }

    public DurationValue(long value, boolean isInfinite) {
        this.wholeUnits = value / 10L;
        this.fractionUnits = value % 10L;
    }
}
