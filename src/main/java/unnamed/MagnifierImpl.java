package unnamed;

import android.widget.Magnifier;

public final class MagnifierImpl extends MagnifierBase {
    public MagnifierImpl(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void update(float f, long j, long j2) {
        // A NaN zoom leaves the current zoom as it is.
        if (!Float.isNaN(f)) {
            this.magnifier.setZoom(f);
        }
        Magnifier magnifier2 = this.magnifier;
        // the magnifier center is only used when it is a specified offset
        boolean specified = (0x7fffffff7fffffffL & j2) != 9205357640488583168L;
        if (specified) {
            // Each long packs two float bit patterns: x in the high 32 bits and y in the low 32.
            magnifier2.show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)));
        } else {
            magnifier2.show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        }
    }
}
