/*
 * Keeps an ordered list of spans and a map from each span's key to its index, running start offset
 * and length. The offsets are cumulative sums of the lengths in list order. adjustLength changes
 * one span's length and moves every other span at or after its start by the same amount. The
 * lazily built offsetIterator is created with a reference to this object, so it sees these offsets
 * when first used.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedOffsetMap {
    public int position;
    public final ArrayList hunks;
    public final int startIndex;
    public final ArrayList offsets;
    public final MutableIntMap offsetMap;
    public final LazyRef offsetIterator;

    public IndexedOffsetMap(int startIndex, ArrayList hunks) {
        this.hunks = hunks;
        this.startIndex = startIndex;
        // hunks and startIndex are already assigned when the check runs. A negative startIndex
        // goes to Checks.illegalArgument.
        if (startIndex < 0) {
            Checks.illegalArgument("Invalid start index");
        }
        this.offsets = new ArrayList<>();
        MutableIntMap map = new MutableIntMap();
        int size = hunks.size();
        int offset = 0;
        // For example, spans with lengths 3, 5 and 2 get offsets 0, 3 and 8.
        for (int index = 0; index < size; index++) {
            Span span = (Span) this.hunks.get(index);
            int key = span.key;
            int length = span.length;
            map.put(key, new SpanOffset(index, offset, length));
            offset += length;
        }
        offsetMap = map;
        OffsetMapInitializer initializer = new OffsetMapInitializer(this);
        offsetIterator = new LazyRef(initializer);
    }

    /**
     * Stores the new length for the given key and shifts the offsets of the other
     * entries at or after it by the difference. Returns false if the key is unknown.
     */
    public final boolean adjustLength(int key, int length) {
        IntMap map = this.offsetMap;
        SpanOffset entry = (SpanOffset) map.get(key);
        if (entry != null) {
            int start = entry.offset;
            // With the spans above, changing the middle length from 5 to 7 gives delta 2. The last
            // span moves from offset 8 to 10, and the first span at 0 is untouched.
            int delta = length - entry.length;
            entry.length = length;
            if (delta != 0) {
                Object[] values = map.values;
                long[] metadata = map.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // skip groups whose slots are all empty or deleted
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 slots for every group before the last and 7 for the last
                            // one, which ends the scan.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A clear high bit in the slot's metadata byte marks an occupied
                                // slot. Only these slots hold SpanOffset values.
                                if ((0xffL & word) < 128L) {
                                    SpanOffset other = (SpanOffset) values[(group << 3) + slot];
                                    int otherOffset = other.offset;
                                    // Spans starting at the same offset, such as zero-length ones,
                                    // also move. A shift that would go below zero leaves that
                                    // span's offset as it was.
                                    if (otherOffset >= start && other != entry) {
                                        int shifted = otherOffset + delta;
                                        if (shifted >= 0) {
                                            other.offset = shifted;
                                        }
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                return true;
                            }
                        }
                        if (group == lastGroup) {
                            return true;
                        }
                        group++;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
