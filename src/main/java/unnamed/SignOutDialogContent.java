package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Sign-out confirmation: a dimmed full-size box holding a card column with a title, two
 * explanatory texts and a row of Cancel and Sign out buttons. The wording follows isTv.
 */
public final class SignOutDialogContent implements ComposableFunction2 {
    public final boolean isTv;
    public final StateHolder cancelAction;
    public final ComposableSlot onCancelClick;
    public final ComposableSlot onSignOutClick;

    public SignOutDialogContent(boolean isTv, StateHolder cancelAction, ComposableSlot onCancelClick, ComposableSlot onSignOutClick) {
        this.isTv = isTv;
        this.cancelAction = cancelAction;
        this.onCancelClick = onCancelClick;
        this.onSignOutClick = onSignOutClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        // Skipped only when changed & 3 is exactly 2, meaning the one slot is unchanged and bit 0
        // is clear.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The scrim behind the card is drawn at 72% alpha.
            Modifier scrimModifier = UiElements.background(Color2.withAlpha(0.72f, Color2.scrim), AppUiKt.BothFullScale, UiShapes.defaultShape);
            LayoutPolicy boxPolicy = BoxContainer.measurePolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Measurer localMap = composer.currentLocalMap();
            Modifier boxModifier = NodeUtils.materialize(composer, scrimModifier);
            // Each layout node follows the same order. Start the node, create it when inserting or
            // reuse it, then set the measure policy, local map and key hash, run deferred updates,
            // and set the modifier last.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            Serializers.update(ComposeNodeFactory.setMeasurePolicy, composer, boxPolicy);
            Serializers.update(ComposeNodeFactory.setLocalMap, composer, localMap);
            Serializers.updateKeyHash(composer, Integer.valueOf(keyHash), ComposeNodeFactory.setKeyHash);
            Serializers.runDeferred(composer, ComposeNodeFactory.applyDeferred);
            Serializers.update(ComposeNodeFactory.setModifier, composer, boxModifier);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The card gets 24 outer padding and 28 inner padding.
            Modifier cardModifier = Padding.padding(CardModifier.card(Padding.padding(AppUiKt.paddingHorizontalDefault(modifierCompanion, 0.0f, 460.0f, 1), 24.0f), null, 0L, 3), 28.0f);
            ColumnAlignmentSpec alignment2 = Alignments.columnAlignment;
            // Column children are spaced 16 apart; the button row below uses 14.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new RoundedCornerGeometry(16.0f, true, new PlainSpacingAlignment((byte) 1)), alignment2, composer, 54);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            Measurer columnLocalMap = composer.currentLocalMap();
            Modifier columnModifier = NodeUtils.materialize(composer, cardModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            Serializers.update(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
            Serializers.update(ComposeNodeFactory.setLocalMap, composer, columnLocalMap);
            NodeHelpers.updateKeyHashAndApply(columnKeyHash, composer, ComposeNodeFactory.setKeyHash, composer, ComposeNodeFactory.applyDeferred);
            Serializers.update(ComposeNodeFactory.setModifier, composer, columnModifier);
            boolean isTv = this.isTv;
            String str = isTv ? "Sign out of Nova Play on this TV?" : "Sign out of Nova Play on this phone?";
            TextStyleSpec textStyle = new TextStyleSpec(Color2.title, AppUtils.packInt(22), FontWeights.heading, 0L, null, 3, 0L, 16744440);
            UiElements.text(str, null, textStyle, null, 0, false, 0, 0, composer, 0, 1018);
            String str2 = isTv ? "To watch again, you'll need to sign in with your phone." : "To watch again, you'll need to sign in again.";
            UiElements.text(str2, null, new TextStyleSpec(ColorScheme2.bodyText, AppUtils.packInt(16), null, 0L, null, 3, 0L, 16744444), null, 0, false, 0, 0, composer, 0, 1018);
            UiElements.text("This also removes the downloaded catalogue, watch progress and favourite channels from this ".concat(isTv ? "TV." : "phone."), null, new TextStyleSpec(ColorScheme2.noteText, AppUtils.packInt(13), null, 0L, null, 3, 0L, 16744444), null, 0, false, 0, 0, composer, 0, 1018);
            RowPolicy rowPolicy = RowLayout.measurePolicy(new RoundedCornerGeometry(14.0f, true, new PlainSpacingAlignment((byte) 1)), Alignments.rowAlignment, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            Measurer rowLocalMap = composer.currentLocalMap();
            Modifier rowModifier = NodeUtils.materialize(composer, modifierCompanion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            Serializers.update(ComposeNodeFactory.setMeasurePolicy, composer, rowPolicy);
            Serializers.update(ComposeNodeFactory.setLocalMap, composer, rowLocalMap);
            NodeHelpers.updateKeyHashAndApply(rowKeyHash, composer, ComposeNodeFactory.setKeyHash, composer, ComposeNodeFactory.applyDeferred);
            Serializers.update(ComposeNodeFactory.setModifier, composer, rowModifier);
            // Only Cancel receives cancelAction; Sign out is drawn in the accent colour.
            AppUiKt.TextActionButton("Cancel", true, 0L, this.cancelAction, null, this.onCancelClick, composer, 3126, 20);
            AppUiKt.TextActionButton("Sign out", false, ColorScheme2.accent, null, null, this.onSignOutClick, composer, 438, 24);
            // These close the row, column and box nodes, innermost first.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
