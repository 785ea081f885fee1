package unnamed;

import unnamed.AudioFocusManager.ExoPlayerInternal;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusManager manager = this.manager;
        manager.getClass();
        // These are AudioManager's values: 1 gain, -1 loss, -2 transient loss, -3 transient loss
        // that can duck.
        if (focusChange != -3 && focusChange != -2) {
            if (focusChange != -1) {
                if (focusChange != 1) {
                    // Unknown values are only logged, and the focus state stays as it was.
                    StringUtils.formatWarning(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                    return;
                }
                manager.setFocusState(2);
                ExoPlayerInternal session = manager.session;
                if (session != null) {
                    session.commands.send(33, 1, 0).send();
                }
                return;
            }
            // Permanent loss sends -1, gives focus back, and then sets state 1.
            ExoPlayerInternal session2 = manager.session;
            if (session2 != null) {
                session2.commands.send(33, -1, 0).send();
            }
            manager.abandonFocus();
            manager.setFocusState(1);
            return;
        }
        // Ducking (-3) sets state 4 without sending any session command.
        if (focusChange != -2) {
            manager.setFocusState(4);
            return;
        }
        ExoPlayerInternal session3 = manager.session;
        if (session3 != null) {
            session3.commands.send(33, 0, 0).send();
        }
        manager.setFocusState(3);
    }

    public AudioFocusListener(AudioFocusManager audioFocusManager) {
        this.manager = audioFocusManager;
    }
}
