package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * Finds the entry in the context list whose key equals this item, reads its value's a() as the
 * chip's disabled amount, and renders one ActionChip.
 */
public final class ComposeStepRenderer implements h31 {
    public final ReturnFocusOrLiveCard context;
    public final MutableState theme;
    public final e31 content;

    public ComposeStepRenderer(ReturnFocusOrLiveCard context, MutableState theme, e31 content) {
        this.context = context;
        this.theme = theme;
        this.content = content;
    }

    @Override
    public final Object j(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        String selectedItem = (String) arg0;
        Channel2 item = (Channel2) arg1;
        Iterable context = (List) arg2;
        x31 $composer = (x31) arg3;
        int $changed = (Integer) arg4;
        Iterator iterator = context.iterator();
        Object match;
        // Find the first pair whose first element is this item.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!dh1.l(((Pair) match).getFirst(), item));
        // With no matching entry, pair is null and the chip gets 0.0f.
        Pair pair = (Pair) match;
        WatchProgress disabledReason2;
        float disabledReason;
        if (pair != null && (disabledReason2 = (WatchProgress) pair.getSecond()) != null) {
            disabledReason = disabledReason2.a();
        } else {
            disabledReason = 0.0f;
        }

        // Only the bits for the first argument, selectedItem, are kept, so context.f sees that
        // argument's change state alone.
        int changedBits = $changed & 14;
        l12 modifier = (l12) this.context.f(selectedItem, $composer, changedBits);
        boolean themeChanged = $composer.f(this.theme);
        boolean invalid = ((changedBits ^ 6) > 4 && $composer.f(selectedItem) || ($changed & 6) == 4) | themeChanged;
        boolean invalid2 = invalid | $composer.f(this.content) | (($changed & 0x70 ^ 0x30) > 32 && $composer.f(item) || ($changed & 0x30) == 32);
        // The click action is rebuilt only when an input changed or the slot is empty, so the chip
        // keeps one stable instance otherwise.
        Object rememberedValue = $composer.M();
        if (invalid2 || rememberedValue == h50.a) {
            rememberedValue = new StepClickAction(selectedItem, this.content, item, this.theme, (byte) 1);
            $composer.h0(rememberedValue);
        }

        // Shifting by 3 moves the item's bits into the first-parameter slot ActionChip expects.
        ScreenComponents.ActionChip(item, disabledReason, i12.b, modifier, false, (o21) rememberedValue, $composer, $changed >> 3 & 14 | 0x180, 16);
        return rw3.a;
    }
}
