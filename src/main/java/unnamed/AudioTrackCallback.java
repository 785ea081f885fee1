package unnamed;

import android.media.AudioTrack;

import androidx.media3.common.C;

// Stream event callback that sends the AudioTrack's events to the audio output's listeners
public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {

    /**
     * sink is read on every event, so the events reach whichever AudioOutput the reference holds
     * at callback time.
     */
    public final SinkReference owner;

    public AudioTrackCallback(SinkReference owner) { this.owner = owner; }

    /**
     * Every callback sends C.INDEX_UNSET with a fresh AudioStreamEvent; the track and index arguments are not
     * used.
     */
    @Override
    public final void onDataRequest(AudioTrack track, int index) {
        ((AudioOutput) this.owner.sink).listeners.sendEvent(C.INDEX_UNSET, new AudioStreamEvent((byte) 9));
    }

    @Override
    public final void onPresentationEnded(AudioTrack track) {
        ((AudioOutput) this.owner.sink).listeners.sendEvent(C.INDEX_UNSET, new AudioStreamEvent((byte) 10));
    }

    @Override
    public final void onTearDown(AudioTrack track) {
        ((AudioOutput) this.owner.sink).listeners.sendEvent(C.INDEX_UNSET, new AudioStreamEvent((byte) 9));
    }
}
