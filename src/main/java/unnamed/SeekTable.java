package unnamed;

import java.util.List;

/**
 * Indexed entries, each with a time in microseconds. Valid indices run from 0 to getCount() minus
 * one.
 */
public interface SeekTable {
    int findIndex(long j);

    long getTimeUs(int i);

    List getCues(long j);

    int getCount();
}
