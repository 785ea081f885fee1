package unnamed;

import coil3.size.Size;
import coil3.size.SizeResolver;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {
    @Override
    public final Object size(Continuation continuation) {
        return Size.ORIGINAL;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash depend only on Size.ORIGINAL, so every RealSizeResolver equals every other and
        // shares one hash.
        if(this != other) {
           if(other instanceof RealSizeResolver && Size.ORIGINAL.equals(Size.ORIGINAL)) {
              return true;
           }

           return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Size.ORIGINAL.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + Size.ORIGINAL + ')';
    }
}
