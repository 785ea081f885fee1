package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * Finds the entry in the progress list whose first element is this item, reads its second's
 * fraction as the card's watch progress, and renders one itemCard.
 */
public final class WatchProgressCard implements Callback5 {
    public final ReturnFocusOrLiveCard itemModifier;
    public final MutableState selectedKey;
    public final Callback2 onOpen;

    public WatchProgressCard(ReturnFocusOrLiveCard itemModifier, MutableState selectedKey, Callback2 onOpen) {
        this.itemModifier = itemModifier;
        this.selectedKey = selectedKey;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        String itemKey = (String) arg0;
        CatalogueStream item = (CatalogueStream) arg1;
        Iterable progressList = (List) arg2;
        Composer $composer = (Composer) arg3;
        int $changed = (Integer) arg4;
        Iterator iterator = progressList.iterator();
        Object match;
        // Find the first pair whose first element is this item.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(((Pair) match).getFirst(), item));
        // With no matching entry, pair is null and the card gets 0.0f.
        Pair pair = (Pair) match;
        WatchProgress watchProgress;
        float progress;
        if (pair != null && (watchProgress = (WatchProgress) pair.getSecond()) != null) {
            progress = watchProgress.fraction;
        } else {
            progress = 0.0f;
        }

        // Only the bits for the first argument, itemKey, are kept, so itemModifier.f sees that
        // argument's change state alone.
        int changedBits = $changed & 14;
        Modifier modifier = (Modifier) this.itemModifier.invoke(itemKey, $composer, changedBits);
        boolean selectedKeyChanged = $composer.changed(this.selectedKey);
        boolean invalid = ((changedBits ^ 6) > 4 && $composer.changed(itemKey) || ($changed & 6) == 4) | selectedKeyChanged;
        boolean invalid2 = invalid | $composer.changed(this.onOpen) | (($changed & 0x70 ^ 0x30) > 32 && $composer.changed(item) || ($changed & 0x30) == 32);
        // The click action is rebuilt only when an input changed or the slot is empty, so the card
        // keeps one stable instance otherwise.
        Object rememberedValue = $composer.rememberedValueOrEmpty();
        if (invalid2 || rememberedValue == ComposerEmptyMarker.EMPTY) {
            rememberedValue = new CardClickAction(itemKey, this.onOpen, item, this.selectedKey, (byte) 1);
            $composer.updateRememberedValue(rememberedValue);
        }

        // Shifting by 3 moves the item's bits into the first-parameter slot itemCard expects.
        ScreenComponents.itemCard(item, progress, Modifier.Companion, modifier, false, (Callback0) rememberedValue, $composer, $changed >> 3 & 14 | 0x180, 16);
        return kotlin.Unit.INSTANCE;
    }
}
