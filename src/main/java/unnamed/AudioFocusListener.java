/*
 * Maps Android audio focus changes onto AudioFocusManager focus states 1 to 4. For a gain and for
 * the two losses that do not allow ducking, it also posts message 33 to the player's command
 * handler, with 1, -1 or 0 as its first argument.
 */
package unnamed;

import unnamed.AudioFocusManager.ExoPlayerInternal;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusManager manager = this.manager;
        manager.getClass();
        // Both transient losses skip this block and are told apart further down.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                    // An unknown code only logs a warning and leaves the focus state unchanged.
                    StringUtils.formatWarning(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                    return;
                }
                manager.setFocusState(2);
                ExoPlayerInternal player = manager.player;
                // With no player attached, the focus state still changes but no command is sent.
                if (player != null) {
                    player.commands.obtainMessage(33, 1, 0).sendToTarget();
                }
                return;
            }
            ExoPlayerInternal player2 = manager.player;
            if (player2 != null) {
                player2.commands.obtainMessage(33, -1, 0).sendToTarget();
            }
            // A full loss tells the player first, then abandons focus, and only then records state
            // 1.
            manager.abandonFocus();
            manager.setFocusState(1);
            return;
        }
        // Ducking sets state 4 without sending any player command.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            manager.setFocusState(4);
            return;
        }
        ExoPlayerInternal player3 = manager.player;
        if (player3 != null) {
            player3.commands.obtainMessage(33, 0, 0).sendToTarget();
        }
        manager.setFocusState(3);
    }

    public AudioFocusListener(AudioFocusManager audioFocusManager) {
        this.manager = audioFocusManager;
    }
}
