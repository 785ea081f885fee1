package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class CounterStateFlow extends BufferedFlow implements ValueFlow {
    // Reads the most recently buffered value.
    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] slots = this.slots;
            slots.getClass();
            // Index of the newest slot, wrapped with the length - 1 mask, so the slot count must
            // be a power of two. For example, head plus tail of 5 with 8 slots gives index 4.
            value = ((Number) slots[(int) (replayIndex + (int) (getHead() + tail - replayIndex) - 1L) & slots.length - 1]).intValue();
        }
        return value;
    }

    public final void increment(int amount) {
        // Reading and writing under one lock keeps concurrent increments from being lost.
        synchronized (this) {
            Object[] slots = this.slots;
            slots.getClass();
            tryEmit(((Number) slots[(int) (replayIndex + (int) (getHead() + tail - replayIndex) - 1L) & slots.length - 1]).intValue() + amount);
        }
    }

    public CounterStateFlow(int replay, int capacity, BufferOverflow policy) {
        super(replay, capacity, policy);
    }
}
