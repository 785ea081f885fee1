/*
 * Composable lambda that renders ScaledText content at a stored font scale. It ignores the
 * incoming changed value and always passes updateChangedFlags(1).
 */
package unnamed;

import kotlin.Unit;

public final class ScaledContent implements ComposableFunction2 {
    public final float fontScale;

    public ScaledContent(float fontScale, int changed) {
        this.fontScale = fontScale;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = ComposeFlags.updateChangedFlags(1);
        ScaledText.content(this.fontScale, composer, flags);
        return Unit.INSTANCE;
    }
}
