package unnamed;

public final class RealSizeResolver implements ra3 {
    @Override
    public final Object d(f90 view) {
        return ia3.c;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash depend only on ia3.c, so every RealSizeResolver equals every other and
        // shares one hash.
        if(this != other) {
           if(other instanceof RealSizeResolver && ia3.c.equals(ia3.c)) {
              return true;
           }

           return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return ia3.c.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + ia3.c + ')';
    }
}
