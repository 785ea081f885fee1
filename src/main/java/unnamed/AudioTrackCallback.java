package unnamed;

import android.media.AudioTrack;

// Stream event callback that sends the AudioTrack's events to the audio output's listeners
public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {

    /**
     * sink is read on every event, so the events reach whichever AudioOutput the reference holds
     * at callback time.
     */
    public final SinkReference owner;

    public AudioTrackCallback(SinkReference player) { this.owner = player; }

    /**
     * Every callback sends -1 with a fresh AudioStreamEvent; the track and index arguments are not
     * used.
     */
    @Override
    public final void onDataRequest(AudioTrack track, int index) {
        ((AudioOutput) this.owner.sink).listeners.sendEvent(-1, new AudioStreamEvent((byte) 9));
    }

    @Override
    public final void onPresentationEnded(AudioTrack track) {
        ((AudioOutput) this.owner.sink).listeners.sendEvent(-1, new AudioStreamEvent((byte) 10));
    }

    @Override
    public final void onTearDown(AudioTrack track) {
        ((AudioOutput) this.owner.sink).listeners.sendEvent(-1, new AudioStreamEvent((byte) 9));
    }
}
