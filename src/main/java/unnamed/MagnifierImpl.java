/*
 * Applies a zoom and two packed offsets to an Android Magnifier and then shows it, passing the
 * magnifier position only when that offset is set.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierImpl extends MagnifierBase {
    public MagnifierImpl(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void update(float zoom, long sourceCenter, long magnifierCenter) {
        // A NaN zoom leaves the magnifier's current zoom unchanged.
        if (!Float.isNaN(zoom)) {
            this.magnifier.setZoom(zoom);
        }
        Magnifier magnifier = this.magnifier;
        // the magnifier center is only used when it is a specified offset
        boolean specified = (0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L;
        if (specified) {
            // Each long holds the raw float bits of x in its high 32 bits and of y in its low 32
            // bits. The shift and the mask take them out, and intBitsToFloat turns them back into
            // floats.
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)), Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 4294967295L)));
        } else {
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
        }
    }
}
