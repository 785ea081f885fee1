/*
 * Composable body for a sign-out confirmation. A full-size translucent scrim box holds a padded
 * card column with a title, a message, a note on what signing out removes, and a row of Cancel and
 * Sign out buttons. The wording switches between TV and phone on isTv, and the focus holder and
 * both click handlers are passed through as given. Each layout node is created when the composer
 * is inserting and reused otherwise, and the three nodes close in reverse order at the end.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class SignOutDialogContent implements ComposableFunction2 {
    public final boolean isTv;
    public final StateHolder cancelFocus;
    public final ComposableSlot onCancelClick;
    public final ComposableSlot onSignOutClick;

    public SignOutDialogContent(boolean isTv, StateHolder cancelFocus, ComposableSlot onCancelClick, ComposableSlot onSignOutClick) {
        this.isTv = isTv;
        this.cancelFocus = cancelFocus;
        this.onCancelClick = onCancelClick;
        this.onSignOutClick = onSignOutClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips only when (changed & 3) is 2, meaning bit 2 is set and bit 1 is clear.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The scrim is the scrim colour at 0.72 alpha, sized by AppUiKt.BothFullScale and
            // drawn as a rectangle.
            Modifier scrimModifier = ComposeUi.background(Color2.withAlpha(0.72f, Color2.scrim), AppUiKt.BothFullScale, RectangleShapeKt.getRectangleShape());
            // The box node's setters run in the same order as those of the nested column and row:
            // measure policy, locals, key hash, deferred hook, modifier.
            LayoutPolicy boxPolicy = BoxContainer.measurePolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentCompositionLocalMap();
            Modifier boxModifier = ComposerKeys.materialize(composer, scrimModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            LayoutNodeUpdates.update(ComposeNodeFactory.setMeasurePolicy, composer, boxPolicy);
            LayoutNodeUpdates.update(ComposeNodeFactory.setLocalMap, composer, localMap);
            LayoutNodeUpdates.updateKeyHash(composer, Integer.valueOf(keyHash), ComposeNodeFactory.setKeyHash);
            LayoutNodeUpdates.runDeferred(composer, ComposeNodeFactory.applyDeferred);
            LayoutNodeUpdates.update(ComposeNodeFactory.setModifier, composer, boxModifier);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Read from the inside out: AppUiKt.paddingHorizontalDefault with 0 and 460, then
            // padding 24, then the card, then padding 28 inside the card.
            Modifier cardModifier = Padding.padding(CardModifier.card(Padding.padding(AppUiKt.paddingHorizontalDefault(modifierCompanion, 0.0f, 460.0f, 1), 24.0f), null, 0L, 3), 28.0f);
            ColumnAlignmentSpec alignment2 = Alignments.columnAlignment;
            // Card children are spaced 16 apart.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangementShape(16.0f, true, new PlainSpacingAlignment((byte) 1)), alignment2, composer, 54);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposerKeys.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            LayoutNodeUpdates.update(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
            LayoutNodeUpdates.update(ComposeNodeFactory.setLocalMap, composer, columnLocalMap);
            NodeHelpers.updateKeyHashAndApply(columnKeyHash, composer, ComposeNodeFactory.setKeyHash, composer, ComposeNodeFactory.applyDeferred);
            LayoutNodeUpdates.update(ComposeNodeFactory.setModifier, composer, columnModifier);
            boolean isTv = this.isTv;
            // The title and message pick TV or phone wording, and the note appends "TV." or
            // "phone." to a fixed sentence.
            String title = isTv ? "Sign out of Nova Play on this TV?" : "Sign out of Nova Play on this phone?";
            TextStyleSpec textStyle = new TextStyleSpec(Color2.title, AppUtils.packInt(22), FontWeights.heading, 0L, null, 3, 0L, 16744440);
            ComposeUi.text(title, null, textStyle, null, 0, false, 0, 0, composer, 0, 1018);
            String message = isTv ? "To watch again, you'll need to sign in with your phone." : "To watch again, you'll need to sign in again.";
            ComposeUi.text(message, null, new TextStyleSpec(ColorScheme2.bodyText, AppUtils.packInt(16), null, 0L, null, 3, 0L, 16744444), null, 0, false, 0, 0, composer, 0, 1018);
            ComposeUi.text("This also removes the downloaded catalogue, watch progress and favourite channels from this ".concat(isTv ? "TV." : "phone."), null, new TextStyleSpec(ColorScheme2.noteText, AppUtils.packInt(13), null, 0L, null, 3, 0L, 16744444), null, 0, false, 0, 0, composer, 0, 1018);
            // The buttons sit in a row spaced 14 apart, with Cancel first.
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangementShape(14.0f, true, new PlainSpacingAlignment((byte) 1)), Alignments.rowAlignment, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowModifier = ComposerKeys.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            LayoutNodeUpdates.update(ComposeNodeFactory.setMeasurePolicy, composer, rowPolicy);
            LayoutNodeUpdates.update(ComposeNodeFactory.setLocalMap, composer, rowLocalMap);
            NodeHelpers.updateKeyHashAndApply(rowKeyHash, composer, ComposeNodeFactory.setKeyHash, composer, ComposeNodeFactory.applyDeferred);
            LayoutNodeUpdates.update(ComposeNodeFactory.setModifier, composer, rowModifier);
            // Only Cancel receives cancelFocus; Sign out is drawn in the accent colour.
            AppUiKt.TextActionButton("Cancel", true, 0L, this.cancelFocus, null, this.onCancelClick, composer, 3126, 20);
            AppUiKt.TextActionButton("Sign out", false, ColorScheme2.accent, null, null, this.onSignOutClick, composer, 438, 24);
            // Closes the row, then the column, then the box.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
