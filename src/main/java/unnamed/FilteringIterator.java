/*
 * Lazily walks a source iterator in one of two modes. Mode 0 yields only the items whose predicate
 * result matches a flag, and mode 1 yields items until the first one the predicate rejects.
 * hasNext and next share a one-item lookahead held in nextValue, with state as its tag, so
 * repeated hasNext calls pull at most one source item. Removal is not supported in either mode.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public final byte mode;
    public final Sequence filter;
    public final Iterator sourceIterator;
    /**
     * -1 means no lookahead has been done yet, 1 means nextValue holds the pending item, and 0
     * means exhausted; 0 is final because neither hasNext nor next advances unless state is -1.
     */
    public int state;
    public Object nextValue;

    @Override
    public final boolean hasNext() {
        switch(this.mode) {
            case 0: {
                if(this.state == -1) {
                    this.advanceFiltered();
                }

                return this.state == 1;
            }
            default: {
                if(this.state == -1) {
                    this.advanceFilteredSingle();
                }

                return this.state == 1;
            }
        }
    }

    @Override
    public final Object next() {
        switch(this.mode) {
            case 0: {
                if(this.state == -1) {
                    this.advanceFiltered();
                }

                if(this.state != 0) {
                    Object nextValue = this.nextValue;
                    // Clearing the slot drops the reference to the returned item, and resetting
                    // state to -1 makes the next call pull a fresh item.
                    this.nextValue = null;
                    this.state = -1;
                    return nextValue;
                }

                // At the end, IterationEnd.fail() is called. null is returned only if it returns
                // normally.
                IterationEnd.fail();
                return null;
            }
            default: {
                if(this.state == -1) {
                    this.advanceFilteredSingle();
                }

                if(this.state != 0) {
                    Object nextValue = this.nextValue;
                    this.nextValue = null;
                    this.state = -1;
                    return nextValue;
                }

                IterationEnd.fail();
                return null;
            }
        }
    }

    @Override
    public final void remove() {
        switch(this.mode) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public FilteringIterator(FilteringSequence sequence) {
        this.mode = 0;
        this.filter = sequence;
        this.sourceIterator = sequence.sequence.iterator();
        this.state = -1;
    }

    public FilteringIterator(TakeWhileSequence filter) {
        this.mode = 1;
        this.filter = filter;
        this.sourceIterator = filter.sequence.iterator();
        this.state = -1;
    }

    public void advanceFiltered() {
        FilteringSequence sequence = (FilteringSequence) this.filter;
        while(this.sourceIterator.hasNext()) {
            Object item = this.sourceIterator.next();
            // Keeps items whose predicate result equals sequence.sendWhen, so with sendWhen false
            // the rejected items are returned.
            if(((Boolean) sequence.predicate.test(item)).booleanValue() == sequence.sendWhen) {
                this.nextValue = item;
                this.state = 1;
                return;
            }
        }

        this.state = 0;
    }

    /**
     * Pulls one item only, and a rejected item sets state 0 and ends iteration for good: with
     * predicate x < 3 over 1, 2, 5, 1 the items are 1 and 2, and the trailing 1 is never reached.
     */
    public void advanceFilteredSingle() {
        if(this.sourceIterator.hasNext()) {
            Object item = this.sourceIterator.next();
            if((Boolean) ((TakeWhileSequence) this.filter).predicate.test(item)) {
                this.state = 1;
                this.nextValue = item;
                return;
            }
        }

        this.state = 0;
    }
}
