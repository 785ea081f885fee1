/*
 * Adapter that unpacks the boxed label, checked state, kind, content and change action, marks
 * which of them changed, and calls SettingRows.toggleRow with Modifier.Companion.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ToggleRowContent implements ComposableFunction7 {
    @Override
    public final Object invoke(Object labelArg, Boolean checkedArg, Object kindArg, Object contentArg,
            Object actionArg, Composer composer, Integer changedArg) {
        String label = (String) labelArg;
        boolean checked = checkedArg;
        ToggleKind kind = (ToggleKind) kindArg;
        ComposableFunction3 content = (ComposableFunction3) contentArg;
        Action onChange = (Action) actionArg;
        int changed = changedArg;
        Modifier modifier = Modifier.Companion;
        int flags;
        // Each parameter has a 3-bit slot. When the caller's bits for a slot are 0, the composer
        // compares the value and sets the higher bit if it changed or the lower bit if it did not.
        if ((changed & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(kind) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            flags |= composer.changedInstance(onChange) ? 131072 : 65536;
        }
        // The masked flags equal 0x92492 only when bit 0 is clear and every masked slot reports
        // its value as unchanged. Only then is the row skipped.
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            // Rearranges the slots to match toggleRow's parameter order. Label, checked and kind
            // move down one slot, modifier moves from the first slot to the fourth, and content
            // and onChange keep their positions.
            SettingRows.toggleRow(label, checked, kind, modifier, content, onChange, composer,
                    flags & 0x70000 | (flags >> 3 & 0x3fe | flags << 9 & 0x1c00 | 0xe000 & flags));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
