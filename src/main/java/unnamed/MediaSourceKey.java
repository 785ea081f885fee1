/*
 * Immutable value key made of a track index, an offset, a Uri and two lock objects wrapped as
 * Options. equals and hashCode both use all five fields, so equal keys hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class MediaSourceKey {
    public final int trackIndex;

    public final long offsetUs;

    public final Uri uri;

    public final Option firstOption;
    public final Option secondOption;

    public MediaSourceKey(int trackIndex, long offsetUs, Uri uri, LockObject firstKey, LockObject secondKey) {
        this.trackIndex = trackIndex;
        this.offsetUs = offsetUs;
        this.uri = uri;
        this.firstOption = Option.of(firstKey);
        this.secondOption = Option.of(secondKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSourceKey)) {
            return false;
        }
        MediaSourceKey other = (MediaSourceKey) obj;
        // Objects.equals allows uri and either option to be null, as long as both sides match.
        return this.trackIndex == other.trackIndex && this.offsetUs == other.offsetUs && Objects.equals(this.uri, other.uri) && Objects.equals(this.firstOption, other.firstOption) && Objects.equals(this.secondOption, other.secondOption);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.trackIndex), Long.valueOf(this.offsetUs), this.uri, this.firstOption, this.secondOption);
    }
}
