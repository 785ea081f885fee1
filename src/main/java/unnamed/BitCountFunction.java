/*
 * Maps an Integer to the count of its one bits; for example, 7 gives 3.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {
    @Override
    public final Object apply(Object value) {
        return Integer.valueOf(Integer.bitCount(((Integer) value).intValue()));
    }
}
