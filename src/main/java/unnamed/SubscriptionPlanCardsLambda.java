/*
 * Holds the arguments of one SubscriptionPlanCards call and replays that call when invoked with a
 * composer. The second argument is only unboxed and otherwise ignored. The stored changed value
 * has bit 1 forced on and is passed through ComposeUtils.updateChangedFlags before the call.
 */
package unnamed;

import kotlin.Unit;

public final class SubscriptionPlanCardsLambda implements ComposableFunction2 {
    public final String text;
    public final String label;
    public final String tag;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;

    public SubscriptionPlanCardsLambda(String text, String label, String tag, boolean enabled, boolean selected, int changed) {
        this.text = text;
        this.label = label;
        this.tag = tag;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AppUiKt.SubscriptionPlanCards(this.text, this.label, this.tag, this.enabled, this.selected, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
