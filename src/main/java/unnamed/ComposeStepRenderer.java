package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;

/**
 * Finds the entry in the context list whose key equals this item, reads its value's a() as the
 * chip's disabled amount, and renders one ActionChip.
 */
public final class ComposeStepRenderer implements Callback5 {
    public final z80 context;
    public final MutableState theme;
    public final Callback2 content;

    public ComposeStepRenderer(z80 context, MutableState theme, Callback2 content) {
        this.context = context;
        this.theme = theme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        String selectedItem = (String) arg0;
        CatalogueStream item = (CatalogueStream) arg1;
        Iterable context = (List) arg2;
        Composer $composer = (Composer) arg3;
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
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(((og2) match).k, item));
        // With no matching entry, pair is null and the chip gets 0.0f.
        og2 pair = (og2) match;
        ks2 disabledReason2;
        float disabledReason;
        if (pair != null && (disabledReason2 = (ks2) pair.l) != null) {
            disabledReason = disabledReason2.a();
        } else {
            disabledReason = 0.0f;
        }

        // Only the bits for the first argument, selectedItem, are kept, so context.f sees that
        // argument's change state alone.
        int changedBits = $changed & 14;
        Modifier modifier = (Modifier) this.context.invoke(selectedItem, $composer, changedBits);
        boolean themeChanged = $composer.changed(this.theme);
        boolean invalid = ((changedBits ^ 6) > 4 && $composer.changed(selectedItem) || ($changed & 6) == 4) | themeChanged;
        boolean invalid2 = invalid | $composer.changed(this.content) | (($changed & 0x70 ^ 0x30) > 32 && $composer.changed(item) || ($changed & 0x30) == 32);
        // The click action is rebuilt only when an input changed or the slot is empty, so the chip
        // keeps one stable instance otherwise.
        Object rememberedValue = $composer.rememberedValueOrEmpty();
        if (invalid2 || rememberedValue == ComposerEmptyMarker.EMPTY) {
            rememberedValue = new StepClickAction(selectedItem, this.content, item, this.theme, (byte) 1);
            $composer.updateRememberedValue(rememberedValue);
        }

        // Shifting by 3 moves the item's bits into the first-parameter slot ActionChip expects.
        ScreenComponents.ActionChip(item, disabledReason, Modifier.Companion, modifier, false, (Callback0) rememberedValue, $composer, $changed >> 3 & 14 | 0x180, 16);
        return kotlin.Unit.INSTANCE;
    }
}
