/*
 * Screen base that starts its host's controller when built with a host, ignores bind and forwards
 * dispatch to ScreenBase.
 */
package unnamed;

public class SettingsScreenBase extends ScreenBase {
    public SettingsScreenBase(ScreenHost host) {
        super(host);
        host.controller.start();
    }

    @Override
    public void bind(ScreenHost host) {

    }

    @Override
    public void dispatch(int index, ScreenEvent event) {
        super.dispatch(index, event);
    }

    public SettingsScreenBase() {
    }
}
