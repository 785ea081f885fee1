package unnamed;

/**
 * Immutable map from sorted long keys to values; {@link #put} returns a new copy.
 */
public final class SortedLongMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public SortedLongMap(int i, long[] jArr, Object[] objArr) {
        this.size = i;
        this.keys = jArr;
        this.values = objArr;
    }

    /**
     * Binary search over the first size keys. Returns the index when j is present; otherwise the
     * result is negative, and an empty map gives -1. With two or more keys, a miss returns
     * -(insertion point + 1): keys [10, 20, 30] and j = 25 give -3.
     */
    public final int indexOfKey(long j) {
        int i = this.size - 1;
        if (i != -1) {
            long[] jArr = this.keys;
            if (i == 0) {
                long j2 = jArr[0];
                if (j2 == j) {
                    return 0;
                }
                if (j2 > j) {
                    return -2;
                }
            } else {
                int i2 = 0;
                while (i2 <= i) {
                    int i3 = (i2 + i) >>> 1;
                    long diff = jArr[i3] - j;
                    if (diff < 0L) {
                        i2 = i3 + 1;
                    } else if (diff <= 0L) {
                        return i3;
                    } else {
                        i = i3 - 1;
                    }
                }
                return -(i2 + 1);
            }
        }
        return -1;
    }

    /**
     * Builds new arrays sized to the non-null values plus one, and drops entries whose value is
     * null. The new entry goes before the first existing key greater than j, so an equal key keeps
     * both entries with the old one first. Example: keys [10, 30] with put(20) give [10, 20, 30].
     */
    public final SortedLongMap put(long j, Object value) {
        int count = 0;
        for (Object obj : this.values) {
            if (obj != null) {
                count++;
            }
        }
        int i = count + 1;
        long[] jArr = new long[i];
        Object[] objArr = new Object[i];
        // With no non-null values, the result holds only the new entry.
        if (i > 1) {
            int i2 = 0;
            int j2 = 0;
            long[] jArr2 = this.keys;
            while (true) {
                if (i2 >= i || j2 >= this.size) {
                    break;
                }
                long value2 = jArr2[j2];
                Object obj2 = this.values[j2];
                if (value2 > j) {
                    jArr[i2] = j;
                    objArr[i2] = value;
                    i2++;
                    break;
                }
                if (obj2 != null) {
                    jArr[i2] = value2;
                    objArr[i2] = obj2;
                    i2++;
                }
                j2++;
            }
            // Every key was at most j, so the new entry goes last, at index count.
            if (j2 == this.size) {
                jArr[count] = j;
                objArr[count] = value;
            } else {
                // Copies the remaining non-null entries after the inserted one.
                while (i2 < i) {
                    long value3 = jArr2[j2];
                    Object obj3 = this.values[j2];
                    if (obj3 != null) {
                        jArr[i2] = value3;
                        objArr[i2] = obj3;
                        i2++;
                    }
                    j2++;
                }
            }
        } else {
            jArr[0] = j;
            objArr[0] = value;
        }
        return new SortedLongMap(i, jArr, objArr);
    }
}
