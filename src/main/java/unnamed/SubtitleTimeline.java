package unnamed;

import java.util.List;

/**
 * A subtitle's events, each with a time in microseconds. Valid indices run from 0 to getEventTimeCount() minus
 * one.
 */
public interface SubtitleTimeline {
    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    List getCues(long timeUs);

    int getEventTimeCount();
}
