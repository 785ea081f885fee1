/*
 * Forwards key events to an optional pre-key listener and an optional key listener, each time
 * wrapping the event in a new KeyEventWrapper. If a listener is null, the event counts as not
 * consumed and false is returned.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder extends ModifierNodeBase implements KeyInputNode {
    public Action preKeyListener;
    public Action keyListener;

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        Action action = this.preKeyListener;
        return action != null && ((Boolean) action.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        Action action = this.keyListener;
        return action != null && ((Boolean) action.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }
}
