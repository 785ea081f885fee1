/*
 * Renders one row of a lazy list, in a mode fixed by the constructor. Mode 0 shows a focusable,
 * clickable season label. Mode 1 shows a channel row through AppUtils.channelRow, marking it
 * current from a PlaybackState. Both modes read the item at the given index from items as a Number
 * and add the focus decoration to one row. Both skip their body when the composer reports nothing
 * changed.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

public final class SeasonItemLambda implements ComposableFunction4 {
    public final byte mode;
    public final List items;
    public final int selectedSeason;
    public final FocusRequesterHolder focus;
    public final Action onClick;
    /**
     * Holds a FocusRequesterHolder in mode 0 and a PlaybackState in mode 1; invoke casts it to
     * match.
     */
    public final Object state;

    public SeasonItemLambda(List items, int selectedSeason, FocusRequesterHolder focus, Action onClick, FocusRequesterHolder state) {
        this.mode = 0;
        this.items = items;
        this.selectedSeason = selectedSeason;
        this.focus = focus;
        this.onClick = onClick;
        this.state = state;
    }

    public SeasonItemLambda(List items, PlaybackState playbackState, Action onClick, int selectedSeason, FocusRequesterHolder focus) {
        this.mode = 1;
        this.items = items;
        this.state = playbackState;
        this.onClick = onClick;
        this.selectedSeason = selectedSeason;
        this.focus = focus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FocusRequesterHolder focus = this.focus;
        int selectedSeason = this.selectedSeason;
        Object empty = ComposerKeys.EMPTY;
        Object state = this.state;
        List list = this.items;
        Action onClick = this.onClick;
        Modifier base = Modifier.Companion;
        switch (mode) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // When neither bit 2 nor bit 4 of changed is set, the composer is asked whether
                // the scope changed and the answer is recorded as 4 or 2; bits 16 and 32 do the
                // same for index.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= !composer.changed(index) ? 16 : 32;
                }
                // shouldExecute gets dirty & 1 and whether dirty & 147 differs from 146; for
                // example dirty 146 makes the second test false, while dirty 148 gives 144 and
                // makes it true.
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    int season = ((Number) list.get(index)).intValue();
                    composer.startReplaceGroup(720666988);
                    // Selection here is by item value, not by index: with selectedSeason 2, the
                    // row whose item is 2 is highlighted wherever it sits.
                    int isSelected = season == selectedSeason ? 1 : 0;
                    // Each rememberedValue read is paired with the update after it, so the reads
                    // in this branch must keep their order from one pass to the next.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Focus state starts false and is kept across recompositions;
                        // SeasonSelectFn receives it, and it picks the background and border
                        // colours below.
                        remembered = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState focused = (MutableState) remembered;
                    // Season 0 is labelled Specials; any other value becomes Season followed by
                    // the number.
                    String label = StringUtil.replace(season == 0 ? "Specials" : StateHolder.concat("Season ", season), "Season ", "Season  ");
                    TextStyle style = new TextStyle(isSelected != 0 ? ColorScheme2.highlight : Color2.inactiveText, AppUtils.packInt(19), null, 0L, null, 0, 0L, 16777212);
                    Modifier filled = AppUiKt.horizontalFill(base, 1.0f).then(isSelected != 0 ? AppUiKt.withLayerDecoration(base, focus) : base);
                    boolean selectStale = composer.changed(onClick) | composer.changed(season);
                    Object onFocus = composer.rememberedValue();
                    // Rebuilt when onClick or the season changes, so the callback does not keep a
                    // previous season.
                    if (selectStale || onFocus == empty) {
                        onFocus = new SeasonSelectFn(onClick, season, focused);
                        composer.updateRememberedValue(onFocus);
                    }
                    Modifier clipped = ClipModifiers.clip(Padding.onFocusChanged(filled, (Action) onFocus), Dimension.roundedCorners(4.0f));
                    Modifier bordered = Elevation.border(
                            ComposeWidgets.background((Boolean) focused.getValue() ? ColorScheme2.highlightBackground : Color2.unfocused, clipped, ShapeDefaults.RECTANGLE),
                            2.0f,
                            (Boolean) focused.getValue() ? ColorScheme2.highlight : Color2.unfocused,
                            Dimension.roundedCorners(4.0f));
                    Object focusAction = composer.rememberedValue();
                    // Created once and never refreshed, so it keeps the state passed on the first
                    // composition.
                    if (focusAction == empty) {
                        focusAction = new FocusRightLinkAction((FocusRequesterHolder) state, (byte) 0);
                        composer.updateRememberedValue(focusAction);
                    }
                    Modifier withFocus = FocusModifiers.focusProperties(bordered, (Action) focusAction);
                    boolean clickStale = composer.changed(onClick) | composer.changed(season);
                    Object click = composer.rememberedValue();
                    if (clickStale || click == empty) {
                        click = new ItemAction(onClick, season, (byte) 1);
                        composer.updateRememberedValue(click);
                    }
                    ComposeWidgets.Text(label, Padding.padding(Padding.clickable(withFocus, (ComposableSlot) click), 12.0f, 10.0f), style, null, 0, false, 0, 0, composer, 0, 1016);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    int season = ((Number) list.get(index)).intValue();
                    composer.startReplaceGroup(-1096418647);
                    // The shown number is one-based, so index 0 displays as 1.
                    int number = index + 1;
                    // Mode 1 compares index, not item value: the row is current when its index
                    // equals the playback index, and decorated when its index equals
                    // selectedSeason.
                    boolean current = index == ((PlaybackState) state).index.getIntValue();
                    // Index bits 32 give 32^48=16, which is not above 32, but (dirty & 48)==32
                    // holds, so the action is rebuilt. Bits 16 give 32, so only onClick counts. No
                    // bits give 48, so composer.changed(index) decides.
                    boolean stale = composer.changed(onClick) | (((dirty & 112) ^ 48) > 32 && composer.changed(index) || (dirty & 48) == 32);
                    Object remembered = composer.rememberedValue();
                    if (stale || remembered == empty) {
                        remembered = new ItemAction(onClick, index, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    AppUtils.channelRow(season, number, current, (ComposableSlot) remembered, index == selectedSeason ? AppUiKt.withLayerDecoration(base, focus) : base, (Composer) composer, 0);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
