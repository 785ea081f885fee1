/*
 * Builds the account settings dialog and the card, row, button, toggle and option-list
 * composables. Each show method opens a restart group and merges the caller's changed bits with
 * its own comparisons into a dirty mask. It then runs or skips its body and normally ends by
 * giving the restart scope an object that holds its arguments. The toggle, labelled and plan rows
 * all draw through showGradientCard, and the last four methods forward to show methods. Focus
 * flags, overlay visibility and the version check live in remembered slots, created only when a
 * read returns the empty marker.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Pair;

public abstract class ContentSections {
    /**
     * Shared 4-unit rounded shape. Each widget below uses this same instance for its clip and for
     * its border, so the outline follows the clipped corners.
     */
    public static final ComposeShape SmallRoundedShape = TvShapes.rounded(4.0F);

    /**
     * Composes the account dialog plus up to three overlays (update required, sign-out
     * confirmation, message), each shown only while its remembered boolean is true. Each parameter
     * takes a 3-bit field of changed, in order: isTv at bits 1-3, catalogueUpdatedAt at 4-6, then
     * onRefreshCatalogue, onAccount and onRestart, and onDismiss at bits 16-18. Bit 0 goes to
     * shouldExecute on its own.
     */
    public static final void showAccountDialog(boolean isTv, long catalogueUpdatedAt, Callback0 onRefreshCatalogue, Callback0 onAccount, Callback0 onRestart, Callback0 onDismiss, Composer composer, int changed) {
        // getPackageInfo below declares the checked NameNotFoundException. Catching Throwable and
        // rethrowing it through sneakyThrow lets this method omit a throws clause, while the
        // original exception still propagates unchanged.
        try {
            composer.startRestartGroup(10435353);
            int dirty;
            // A field the caller already set is kept as is, and only a zero field is filled by
            // comparing: 4 when changed returns true, 2 otherwise. Later parameters use the same
            // pair shifted three bits per parameter: 32/16, 256/128, 2048/1024, 16384/8192 and
            // 131072/65536.
            if ((changed & 6) == 0) {
                dirty = (composer.changed(isTv) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= composer.changed(catalogueUpdatedAt) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
                dirty |= composer.changedInstance(onRefreshCatalogue) ? 256 : 128;
            }
            if ((changed & 0xc00) == 0) {
                dirty |= composer.changedInstance(onAccount) ? 2048 : 1024;
            }
            if ((changed & 0x6000) == 0) {
                dirty |= composer.changedInstance(onRestart) ? 16384 : 8192;
            }
            int flags = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onDismiss) ? 131072 : 65536) : dirty;
            // 0x12493 picks bit 0 and the lowest bit of each of the six fields, and 74898
            // (0x12492) is those six low bits alone. The test is false only when bit 0 is clear
            // and every field has its low bit set, as after the unchanged values 2, 16, 128, 1024,
            // 8192 and 65536. Example: if only onDismiss changed, its field holds 131072, bit 16
            // is clear, and the body runs.
            if (composer.shouldExecute(flags & 1, (flags & 0x12493) != 74898)) {
                Session session = SessionHolder.session;
                // With no session, an AccountDialogRestart tagged 0 is registered and the method returns
                // before any state is read or any content is built.
                if (session == null) {
                    ScopeUpdate scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.block = new AccountDialogRestart(isTv, catalogueUpdatedAt, onRefreshCatalogue, onAccount, onRestart, onDismiss, changed, (byte) 0);
                        return;
                    }
                    return;
                }
                // The context feeds the version check below and is captured by both
                // AccountSettingsContent and ClickHandler.
                Context context = (Context) composer.consume(TvHomeLocals.context);
                Object scopeValue = composer.rememberedValueOrEmpty();
                // Every value below is created only on a pass where the read returns ComposerEmptyMarker.EMPTY. The
                // result is stored right away with h0.
                EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
                if (scopeValue == empty) {
                    scopeValue = TvEffects.newScope(composer);
                    composer.updateRememberedValue(scopeValue);
                }
                RememberedCoroutineScope coroutineScope = (RememberedCoroutineScope) scopeValue;
                AccountLinkOpener handler = (AccountLinkOpener) composer.consume(TvScreenLocals.uriHandler);
                Object liveFormatValue = composer.rememberedValueOrEmpty();
                if (liveFormatValue == empty) {
                    // LivePrefs.preferredFormat is read only when this slot is created, so later
                    // changes to it do not reach liveFormatState while the slot is kept.
                    liveFormatValue = TvStates.mutableStateOf(LivePrefs.preferredFormat);
                    composer.updateRememberedValue(liveFormatValue);
                }
                MutableValue liveFormatState = (MutableValue) liveFormatValue;
                Object messageValue = composer.rememberedValueOrEmpty();
                if (messageValue == empty) {
                    // The message text starts as null. It is drawn only while messageVisible is
                    // true, and the String cast further down lets a null through.
                    messageValue = TvStates.mutableStateOf(null);
                    composer.updateRememberedValue(messageValue);
                }
                MutableValue messageState = (MutableValue) messageValue;
                Object messageVisibleValue = composer.rememberedValueOrEmpty();
                if (messageVisibleValue == empty) {
                    messageVisibleValue = TvStates.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(messageVisibleValue);
                }
                MutableValue messageVisible = (MutableValue) messageVisibleValue;
                Object updateDialogValue = composer.rememberedValueOrEmpty();
                if (updateDialogValue == empty) {
                    updateDialogValue = TvStates.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(updateDialogValue);
                }
                MutableValue updateDialogVisible = (MutableValue) updateDialogValue;
                Object signOutDialogValue = composer.rememberedValueOrEmpty();
                if (signOutDialogValue == empty) {
                    signOutDialogValue = TvStates.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(signOutDialogValue);
                }
                MutableValue signOutDialogVisible = (MutableValue) signOutDialogValue;
                Object updateValue = composer.rememberedValueOrEmpty();
                if (updateValue == empty) {
                    // The check runs once, when this slot is first created, so a minVersionCode
                    // written later does not change updateRequired while the slot is kept. With
                    // nothing stored, the default 0 makes the test false for any non-negative
                    // version code. On API 28 and up the long version code is compared, and below
                    // that the int versionCode is widened to long. Example: an installed 41
                    // against a stored 42 gives true.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // An update is required when the installed version is below the stored minimum.
                    updateValue = (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode)
                            < context.getSharedPreferences("app_update", 0).getLong("minVersionCode", 0L);
                    composer.updateRememberedValue(updateValue);
                }
                boolean updateRequired = (Boolean) updateValue;
                Object focusValue = composer.rememberedValueOrEmpty();
                FocusRequesterRef focusRequester = (FocusRequesterRef) (focusValue == empty ? FocusRequesterSlots.newInSlot(composer) : focusValue);
                // A field value of 4 means composer.changed(isTv) returned true, or the caller
                // passed 4. In that case the effect is rebuilt even though one is already stored.
                int isTvBits = flags & 0xe;
                boolean isTvChanged = isTvBits == 4;
                Object effect = composer.rememberedValueOrEmpty();
                if (isTvChanged || effect == empty) {
                    effect = new ConditionalFocusEffect(isTv, focusRequester, null, (byte) 0);
                    composer.updateRememberedValue(effect);
                }
                // The key is the constant Unit.INSTANCE, so the key never differs between passes.
                // The effect object itself is the one rebuilt above when isTv's field is 4.
                TvEffects.launchedEffect((Callback2) effect, composer, kotlin.Unit.INSTANCE);
                // The subscription is read from SubscriptionHolder.current on each pass that runs
                // the body and is passed, with the session, into AccountSettingsContent.
                SubscriptionInfo subscription = SubscriptionHolder.current;
                // onDismiss's field sits at bits 16-18. Shifting right by 15 and masking with 0xe
                // moves it to bits 1-3, the field of dialog's first argument, which is onDismiss
                // itself. Example: a changed onDismiss (131072) becomes 4. 0x1b0 sets both low
                // bits of the second and third fields.
                TvContainers.dialog(onDismiss, new FullWindowDialogProperties(3),
                        LibraryComposables.rememberLambda(932951344,
                        new AccountSettingsContent(isTv, Actions.of(onDismiss), subscription, session, context, catalogueUpdatedAt, updateRequired,
                        updateDialogVisible, Actions.of(onAccount), focusRequester, coroutineScope, handler, messageState,
                        messageVisible, liveFormatState, Actions.of(onRefreshCatalogue), signOutDialogVisible), composer), composer, flags >> 15 & 0xe | 0x1b0);
                // Each of the three overlays below opens exactly one replace group in either
                // branch, so the composer.end(false) after each if/else closes it whichever branch
                // ran. The hidden branches all share the key 1638108937.
                if ((Boolean) updateDialogVisible.getValue()) {
                    composer.startReplaceGroup(1438652391);
                    Object dismiss = composer.rememberedValueOrEmpty();
                    if (dismiss == empty) {
                        // Only updateDialogVisible is captured, and it is itself remembered, so
                        // storing this callback once is enough.
                        dismiss = new StateReset(updateDialogVisible, (byte) 2);
                        composer.updateRememberedValue(dismiss);
                    }
                    UpdateRequiredDialog.show(false, (Callback0) dismiss, composer, 48, 1);
                } else {
                    composer.startReplaceGroup(1638108937);
                }
                composer.end(false);
                if ((Boolean) signOutDialogVisible.getValue()) {
                    composer.startReplaceGroup(1648625067);
                    Object dismissValue = composer.rememberedValueOrEmpty();
                    if (dismissValue == empty) {
                        dismissValue = new StateReset(signOutDialogVisible, (byte) 3);
                        composer.updateRememberedValue(dismissValue);
                    }
                    Callback0 dismiss = (Callback0) dismissValue;
                    // 16384 in the 0xe000 field is the value set when composer.changedInstance(onRestart)
                    // returned true.
                    boolean restartChanged = (flags & 0xe000) == 16384;
                    Object confirm = composer.rememberedValueOrEmpty();
                    if (restartChanged || confirm == empty) {
                        // confirm captures onRestart, so it is rebuilt when that callback's field
                        // reports a change. signOutDialogVisible is remembered and needs no check.
                        confirm = new ConfirmedSignOut(onRestart, signOutDialogVisible, (byte) 0);
                        composer.updateRememberedValue(confirm);
                    }
                    // isTvBits | 0x30 passes isTv's field through to signOut's first argument,
                    // which is also isTv. It also sets both low bits of the second field, the one
                    // for dismiss.
                    AccountDialogCalls.signOut(isTv, dismiss, (Callback0) confirm, composer, isTvBits | 0x30);
                } else {
                    composer.startReplaceGroup(1638108937);
                }
                composer.end(false);
                if ((Boolean) messageVisible.getValue()) {
                    composer.startReplaceGroup(1648782392);
                    // messageState may still hold null here, and the cast passes null on to
                    // message unchanged.
                    String value = (String) messageState.getValue();
                    // The four tests cover what ClickHandler captures besides messageVisible:
                    // coroutineScope, context, onDismiss (changed value 131072 in 0x70000) and
                    // onRestart (16384 in 0xe000). Using | rather than || makes both
                    // changedInstance calls run on every pass, whatever the earlier results.
                    boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(context) | (flags & 0x70000) == 131072 | (flags & 0xe000) == 16384;
                    Object onClose = composer.rememberedValueOrEmpty();
                    if (invalid || onClose == empty) {
                        ClickHandler clickHandler = new ClickHandler(coroutineScope, messageVisible, context, onDismiss, onRestart);
                        composer.updateRememberedValue(clickHandler);
                        onClose = clickHandler;
                    }
                    AccountDialogCalls.message(value, (Callback0) onClose, composer, 0);
                } else {
                    composer.startReplaceGroup(1638108937);
                }
                composer.end(false);
            } else {
                composer.skipToGroupEnd();
            }
            // On the normal path the restart object is tagged 1 and receives the caller's original
            // changed, not the merged flags.
            ScopeUpdate scope = composer.endRestartGroup();
            if (scope != null) {
                scope.block = new AccountDialogRestart(isTv, catalogueUpdatedAt, onRefreshCatalogue, onAccount, onRestart, onDismiss, changed, (byte) 1);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A labelled toggle row whose card scales, fills and outlines itself while focused, with
     * ToggleableModifier(enabled, role, onToggle) chained after that styling. Both fields (enabled
     * at bits 1-3, onToggle at 4-6) are compared on every call and OR-ed onto changed, even when
     * the caller already set them.
     */
    public static final void showAdultContentToggle(boolean enabled, Callback1 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(-1422407921);
        int dirty = (composer.changed(enabled) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16);
        // 0x13 is bit 0 plus the low bits of the enabled (bit 1) and onToggle (bit 4) fields, and
        // 18 is those two low bits. The body is skipped only when both are set, as after the
        // unchanged results 2 and 16, and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object focusValue = composer.rememberedValueOrEmpty();
            EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
            if (focusValue == empty) {
                focusValue = TvStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusValue);
            }
            MutableValue focused = (MutableValue) focusValue;
            // enabled picks both the subtitle text and its colour: positive when shown, mutedText
            // when hidden.
            String subtitle = enabled ? "Shown in lists, search and Live TV" : "Hidden from lists, search and Live TV";
            long subtitleColor = enabled ? ColorScheme2.positive : ColorScheme2.mutedText;
            Object focusCallback = composer.rememberedValueOrEmpty();
            if (focusCallback == empty) {
                focusCallback = new ToggleCallback(focused, (byte) 0);
                composer.updateRememberedValue(focusCallback);
            }
            Callback1 onFocusChanged = (Callback1) focusCallback;
            // Focus tracking comes first, then the scale, then the clip to SmallRoundedShape, so
            // the background and the 2-unit border drawn after it follow the rounded outline. Both
            // stay transparent until the row is focused.
            Modifier scaled = TvScreenModifiers.scaleWhenFocused(FocusAndClickModifiers.onFocusChanged(Modifier.Companion, onFocusChanged), (Boolean) focused.getValue());
            ComposeShape shape = ContentSections.SmallRoundedShape;
            Modifier clipped = TvScreenModifiers.clip(scaled, shape);
            Modifier bordered = TvScreenModifiers.border(ComposeBasics.background(((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.focusedSurface : RawColor.TRANSPARENT, clipped, TvShapes.rectangle), 2.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.accent : RawColor.TRANSPARENT, shape);
            SemanticsRole role = new SemanticsRole(2);
            // 24582 (0x6006) sets both low bits of the title field (bits 1-2) and of the trailing
            // field (bits 13-14), the two arguments showLabeledSection never compares itself.
            // defaults 0 keeps the given subtitle colour and modifier.
            showLabeledSection("Adult content", subtitle, subtitleColor, bordered.then(new ToggleableModifier(enabled, role, onToggle)), LibraryComposables.rememberLambda(-600222646, new AdultContentSwitch(enabled), composer), composer, 24582, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleUpdate(enabled, onToggle, changed);
        }
    }

    /**
     * Draws a full-width card: a surface fill, a 1-unit white gradient border from 0.1 alpha at
     * the first stop to 0.02 at the second, symmetric padding, and a row with 14 units between
     * children, centred vertically. content is rendered with the row scope to fill it. modifier
     * uses bits 1-3 and content bits 4-6.
     */
    public static final void showGradientCard(Modifier modifier, ComposableContent content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-347608649);
        // With bit 0 of defaults set, the modifier field is forced to 6 and the argument is
        // replaced by Modifier.Companion inside the body.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Mask 0x13 against 18: the forced 6 sets the modifier's low bit, so a defaulted modifier
        // counts as unchanged and only content's field or bit 0 can make the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier filled = ModifierSizes.fillMaxWidth(modifier, 1.0F);
            ComposeShape shape = ContentSections.SmallRoundedShape;
            Modifier clipped = TvScreenModifiers.clip(filled, shape);
            Modifier background = ComposeBasics.background(ColorScheme2.surface, clipped, TvShapes.rectangle);
            RawColor[] stops = new RawColor[2];
            long white = RawColor.WHITE;
            long top = RawColor.withAlpha(0.1F, white);
            stops[0] = new RawColor(top);
            long bottom = RawColor.withAlpha(0.02F, white);
            stops[1] = new RawColor(bottom);
            GradientBrush brush = EmptySlotMarker.verticalGradient(ComposeBasics.listOf(stops));
            Modifier padded = PaddingModifiers.paddingSymmetric(background.then(new BrushBorderModifier(1.0F, brush, shape)), 16.0F, 10.0F);
            androidx.compose.ui.Alignment.Vertical alignment = LayoutAlignments.CENTER_VERTICALLY;
            SpacedByArrangement arrangement = new SpacedByArrangement(14.0F, true, new SpacedByAlignment((byte) 1));
            // content's field (bits 4-6) moves to bits 10-12 here and back to bits 4-6 in the
            // value handed to render. Example: a changed content (32) becomes 2048, then 32 again,
            // so render receives 38, with 6 in the first field for the row scope. The 0x1b0 part
            // shifts down to 6 and is masked away.
            int rowFlags = dirty << 6 & 0x1c00 | 0x1b0;
            RowMeasure measurePolicy = TvWidgets.rowMeasurePolicy(arrangement, alignment, composer, 54);
            // The compound key hash and the current locals are read before the node is started,
            // then written into it below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerModifiers.materialize(composer, padded);
            UiNodeFactory factory = ComposeUiNodeHooks.CONSTRUCTOR;
            // A node is created on first insertion and reused otherwise. The setters that follow
            // apply to that current node, so they must come after createNode or useNode, and
            // composer.end(true) closes the node once content has rendered.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS, composer, locals);
            NodeValueUpdates.set(composer, hashCode, ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH);
            NodeValueUpdates.init(composer, ComposeUiNodeHooks.NODE_HOOK);
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_MODIFIER, composer, materialized);
            Integer integer = rowFlags >> 6 & 0x70 | 6;
            content.render(RowScopeInstance.INSTANCE, composer, integer);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionUpdate(modifier, content, changed, defaults);
        }
    }

    /**
     * A clickable text button whose colours come from style. Fields: label at bits 1-3, style at
     * 4-6, modifier at 7-9, onClick at 10-12. defaults bit 2 (value 4) covers the modifier.
     */
    public static final void showActionButton(String label, ButtonStyle style, Modifier modifier, Callback0 onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1088602204);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier's field is filled without checking what the caller set: 0x180 when
        // defaulted, otherwise 256 or 128 from the comparison.
        int modifierDefault = defaults & 4;
        int flags;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            flags = dirty | 0x180;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            flags = dirty | (composer.changed(modifier) ? 256 : 128);
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and the low bits of the label (bit 1), modifier (bit 7) and onClick
        // (bit 10) fields, and 1170 (0x492) is those three bits. style has no field tested here.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            Object focusValue = composer.rememberedValueOrEmpty();
            EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
            if (focusValue == empty) {
                focusValue = TvStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusValue);
            }
            MutableValue focused = (MutableValue) focusValue;
            // Background and text colors for each style.
            Pair colors;
            switch (style.ordinal()) {
                case 0: {
                    colors = new Pair(new RawColor(ColorScheme2.accent), new RawColor(ColorScheme2.onAccent));
                    break;
                }
                case 1: {
                    colors = new Pair(new RawColor(ColorScheme2.secondary), new RawColor(ColorScheme2.onSecondary));
                    break;
                }
                case 2: {
                    // Cases 2 and 3 differ only in the alpha of the white background, 0.1 against
                    // 0.08. Both draw white text.
                    colors = new Pair(new RawColor(RawColor.withAlpha(0.1F, RawColor.WHITE)), new RawColor(RawColor.WHITE));
                    break;
                }
                case 3: {
                    colors = new Pair(new RawColor(RawColor.withAlpha(0.08F, RawColor.WHITE)), new RawColor(RawColor.WHITE));
                    break;
                }
                case 4: {
                    // Case 4 has no fill and draws its text in the danger colour.
                    colors = new Pair(new RawColor(RawColor.TRANSPARENT), new RawColor(ColorScheme2.danger));
                    break;
                }
                default: {
                    WhenBranches.noMatch();
                    return;
                }
            }
            // The pair holds the background first and the text second. .bits unwraps each boxed
            // RawColor back to its packed long.
            long backgroundColor = ((RawColor) colors.getFirst()).bits;
            long textColor = ((RawColor) colors.getSecond()).bits;
            TextStyleHolder textStyle = new TextStyleHolder(textColor, PackedTextUnits.sp(14), StandardFontWeights.medium, 0L, null, 0, 0L, 16777208);
            Object focusCallback = composer.rememberedValueOrEmpty();
            if (focusCallback == empty) {
                focusCallback = new ToggleCallback(focused, (byte) 1);
                composer.updateRememberedValue(focusCallback);
            }
            Modifier scaled = TvScreenModifiers.scaleWhenFocused(FocusAndClickModifiers.onFocusChanged(actualModifier, (Callback1) focusCallback), (Boolean) focused.getValue());
            ComposeShape shape = ContentSections.SmallRoundedShape;
            Modifier clipped = TvScreenModifiers.clip(scaled, shape);
            boolean isFocused = (Boolean) focused.getValue();
            ButtonStyle danger = ButtonStyle.Danger;
            // When focused, the Danger style replaces its background. Border when focused: Primary
            // and Premium use RawColor.WHITE, Danger uses its own color, and all other styles use accent.
            // Unfocused buttons always get RawColor.TRANSPARENT.
            ComposeBasics.basicText(label, PaddingModifiers.paddingSymmetric(FocusAndClickModifiers.clickable(15, onClick,
                    TvScreenModifiers.border(ComposeBasics.background(isFocused && style == danger ? RawColor.withAlpha(0.14F, ColorScheme2.danger) : backgroundColor, clipped, TvShapes.rectangle), 2.0F,
                    !((Boolean) focused.getValue()).booleanValue() ? RawColor.TRANSPARENT
                    : style != ButtonStyle.Primary && style != ButtonStyle.Premium ? style == danger ? ColorScheme2.danger : ColorScheme2.accent : RawColor.WHITE, shape), null, false),
                    16.0F, 8.0F), textStyle, null, 0, false, 1, 0, composer, 0xe & flags | 0x180000, 952);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // When the body was skipped, actualModifier still holds the argument as passed. It is
            // Modifier.Companion only if the default applied inside the body.
            scope.block = new ButtonUpdate(label, style, actualModifier, onClick, changed, defaults);
        }
    }

    /**
     * A horizontal strip of selectable options with one text row per key/title pair, where the row
     * whose key equals selectedKey is filled with accent. Fields: items at bits 1-3, selectedKey
     * at 4-6, focusRequester at 7-9, onSelect at 10-12.
     */
    public static final void showOptionList(List items, String selectedKey, FocusRequesterRef focusRequester, Callback1 onSelect, Composer composer, int changed) {
        RectangleShapeType rectangle = TvShapes.rectangle;
        composer.startRestartGroup(-1574414808);
        // items gets no comparison, so its field keeps only what the caller passed. The other
        // three are always compared and OR-ed onto changed.
        int dirty = changed | (composer.changed(selectedKey) ? 32 : 16) | (composer.changed(focusRequester) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        // 1170 needs bit 1, items' low bit. If the caller leaves items' field at 0, the test never
        // matches and the body runs on every pass.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object focusValue = composer.rememberedValueOrEmpty();
            EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
            // listFocus is this list's own requester. It is given to the group's enter property
            // and, in the loop, to the selected row only.
            FocusRequesterRef listFocus = (FocusRequesterRef) (focusValue == empty ? FocusRequesterSlots.newInSlot(composer) : focusValue);
            Object enterValue = composer.rememberedValueOrEmpty();
            if (enterValue == empty) {
                enterValue = new FocusSelectedOnEnter(listFocus, (byte) 1);
                composer.updateRememberedValue(enterValue);
            }
            Callback1 enterProperties = (Callback1) enterValue;
            Modifier base = Modifier.Companion;
            Modifier group = TvScreenModifiers.focusGroup(TvScreenModifiers.focusProperties(base, enterProperties));
            Object exitValue = composer.rememberedValueOrEmpty();
            if (exitValue == empty) {
                exitValue = new OptionListExit((byte) 1);
                composer.updateRememberedValue(exitValue);
            }
            Modifier withProperties = TvScreenModifiers.focusProperties(group, (Callback1) exitValue);
            ComposeShape shape = ContentSections.SmallRoundedShape;
            Modifier clipped = TvScreenModifiers.clip(withProperties, shape);
            // Container: a 35% black fill clipped to the shared shape, a 1-unit outline border,
            // then 3 units of padding inside. Rows sit 2 units apart, aligned to the top.
            Modifier container = PaddingModifiers.paddingAll(TvScreenModifiers.border(ComposeBasics.background(RawColor.withAlpha(0.35F, RawColor.BLACK), clipped, rectangle), 1.0F, ColorScheme2.outline, shape), 3.0F);
            RowMeasure measurePolicy = TvWidgets.rowMeasurePolicy(new SpacedByArrangement(2.0F, true, new SpacedByAlignment((byte) 1)), LayoutAlignments.TOP, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerModifiers.materialize(composer, container);
            UiNodeFactory factory = ComposeUiNodeHooks.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS, composer, locals);
            NodeValueUpdates.set(composer, hashCode, ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH);
            NodeValueUpdates.init(composer, ComposeUiNodeHooks.NODE_HOOK);
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_MODIFIER, composer, materialized);
            // The replace group wraps the whole loop so all per-row slots sit in one group, which
            // end(false) closes. end(true) then closes the node.
            composer.startReplaceGroup(1213004782);
            // Each element must be a Pair holding a String key first and a String title second, or
            // the casts throw. An empty list still draws the outlined container with no rows.
            for (Pair item : (List<Pair>) items) {
                String key = (String) item.getFirst();
                String title = (String) item.getSecond();
                // areEqual accepts nulls: a null selectedKey matches only a null key, so with no
                // selection no row is highlighted unless some key is null.
                boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(key, selectedKey);
                Object itemFocusValue = composer.rememberedValueOrEmpty();
                if (itemFocusValue == empty) {
                    itemFocusValue = TvStates.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(itemFocusValue);
                }
                MutableValue focused = (MutableValue) itemFocusValue;
                // Text colour is onAccent when selected, otherwise white while focused, otherwise
                // mutedText. Selected rows are also semiBold.
                TextStyleHolder textStyle = new TextStyleHolder(selected ? ColorScheme2.onAccent : ((Boolean) focused.getValue()).booleanValue() ? RawColor.WHITE : ColorScheme2.mutedText, PackedTextUnits.sp(14),
                        selected ? StandardFontWeights.semiBold : StandardFontWeights.normal, 0L, null, 0, 0L, 16777208);
                Modifier itemModifier;
                if (selected) {
                    itemModifier = FocusAndClickModifiers.focusRequester(base, listFocus);
                } else {
                    itemModifier = base;
                }
                // A selected row carries listFocus and, when one is given, the caller's
                // focusRequester too. Other rows get neither.
                if (selected && focusRequester != null) {
                    itemModifier = FocusAndClickModifiers.focusRequester(itemModifier, focusRequester);
                }
                Object focusCallback = composer.rememberedValueOrEmpty();
                if (focusCallback == empty) {
                    focusCallback = new ToggleCallback(focused, (byte) 2);
                    composer.updateRememberedValue(focusCallback);
                }
                Modifier clippedItem = TvScreenModifiers.clip(TvScreenModifiers.scaleWhenFocused(FocusAndClickModifiers.onFocusChanged(itemModifier, (Callback1) focusCallback), (Boolean) focused.getValue()), shape);
                // Background is accent when selected, highlight when only focused, and transparent
                // otherwise. The 2-unit border shows only while focused: white on the selected
                // row, accent on the others.
                Modifier borderedItem = TvScreenModifiers.border(ComposeBasics.background(selected ? ColorScheme2.accent : ((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.highlight : RawColor.TRANSPARENT, clippedItem, rectangle), 2.0F,
                        !((Boolean) focused.getValue()).booleanValue() ? RawColor.TRANSPARENT : selected ? RawColor.WHITE : ColorScheme2.accent, shape);
                // A new click handler is made when onSelect's field is 2048 or the key changes.
                // The | makes composer.changed(key) run for every row.
                boolean invalid = (dirty & 0x1c00) == 2048 | composer.changed(key);
                Object onClick = composer.rememberedValueOrEmpty();
                if (invalid || onClick == empty) {
                    // Each row's callback captures onSelect and its own key, so both are tested
                    // above before reuse.
                    onClick = new ItemCallback(onSelect, key, (byte) 1);
                    composer.updateRememberedValue(onClick);
                }
                ComposeBasics.basicText(title, PaddingModifiers.paddingSymmetric(FocusAndClickModifiers.clickable(15, (Callback0) onClick, borderedItem, null, false), 14.0F, 7.0F), textStyle, null, 0, false, 0, 0, composer, 0,
                        1016);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListUpdate(items, selectedKey, focusRequester, onSelect, changed);
        }
    }

    /**
     * A labelled card: title, subtitle, its colour and trailing go to CardRowText, drawn inside
     * showGradientCard. Fields: title at bits 1-3, subtitle at 4-6, subtitleColor at 7-9, modifier
     * at 10-12, trailing at 13-15.
     */
    public static final void showLabeledSection(String title, String subtitle, long subtitleColor, Modifier modifier, ComposableContent trailing, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1744728187);
        // Only subtitle is always compared. title and trailing keep whatever fields the caller
        // passed, and showAdultContentToggle presets both of them.
        int dirty = changed | (composer.changed(subtitle) ? 32 : 16);
        int colorDefault = defaults & 4;
        int withColor;
        // Bit 2 of defaults selects mutedText as the color, and bit 3 selects Modifier.Companion as the
        // modifier. The default is applied only inside the body.
        if (colorDefault != 0) {
            // 0x180 here and 0xc00 below set both low bits of the colour and modifier fields when
            // defaulted, so a defaulted argument counts as unchanged.
            withColor = dirty | 0x180;
        } else {
            withColor = dirty | (composer.changed(subtitleColor) ? 256 : 128);
        }
        int modifierDefault = defaults & 8;
        int flags;
        if (modifierDefault != 0) {
            flags = withColor | 0xc00;
        } else {
            flags = withColor | (composer.changed(modifier) ? 2048 : 1024);
        }
        Modifier actualModifier;
        // 0x2493 checks bit 0 plus the low bit of all five fields (bits 1, 4, 7, 10, 13), and 9362
        // is those five bits.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            if (colorDefault != 0) {
                subtitleColor = ColorScheme2.mutedText;
            }
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            } else {
                actualModifier = modifier;
            }
            // flags >> 9 & 0xe moves the modifier field (bits 10-12) to the card's first field. A
            // changed 2048 becomes 4 and a defaulted 0xc00 becomes 6, the same value
            // showGradientCard forces for its own default. 0x30 sets both low bits of content's
            // field.
            showGradientCard(actualModifier, LibraryComposables.rememberLambda(-33384505, new CardRowText(trailing, title, subtitle, subtitleColor, (byte) 1), composer), composer, flags >> 9 & 0xe | 0x30, 0);
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, no default is applied, so the restart object gets the
            // modifier exactly as passed, along with defaults.
            actualModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionUpdateWithLabel(title, subtitle, subtitleColor, actualModifier, trailing, changed, defaults);
        }
    }

    /**
     * A gradient card showing title, a ColoredText value with color, and trailing. Fields: title
     * at bits 1-3, value at 4-6, color at 7-9, trailing at 10-12.
     */
    public static final void showPlanRow(String title, ColoredText value, long color, ComposableContent trailing, Composer composer, int changed) {
        composer.startRestartGroup(942494245);
        // trailing is never compared here. Its field comes only from changed, yet its low bit 1024
        // is part of the 1170 test on the next line.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changed(color) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // A null modifier with defaults = 1 makes the card use Modifier.Companion. 48 sets content's field.
            // trailing gets no field of its own.
            showGradientCard(null, LibraryComposables.rememberLambda(-1486168975, new CardRowText(trailing, title, value, color, (byte) 0), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RowUpdate(title, value, color, trailing, changed);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast does nothing
        // at run time and the original Throwable is thrown as is. The caller's throw statement
        // only satisfies the compiler.
        throw (T) thrown;
    }

    // The names AccountSettingsContent calls these under.

    public static final void actionButton(String label, ButtonStyle style, Modifier modifier, Action onClick, Composer composer, int changed, int defaults) {
        // The lambda captures onClick and calls invoke with null whenever the button's click
        // callback runs.
        showActionButton(label, style, modifier, () -> onClick.invoke(null), composer, changed, defaults);
    }

    public static final void settingsRow(String title, String subtitle, long subtitleColor, Modifier modifier, ComposableContent trailing, Composer composer, int changed,
            int defaults) {
        // Every argument passes through unchanged, including changed and defaults, so the caller
        // must use showLabeledSection's field layout.
        showLabeledSection(title, subtitle, subtitleColor, modifier, trailing, composer, changed, defaults);
    }

    public static final void switchRow(boolean enabled, ValueCallback onToggle, Composer composer, int changed) {
        // changed is passed through untouched, so the caller's bits for enabled and onToggle are
        // OR-ed with the comparisons made there.
        showAdultContentToggle(enabled, onToggle, composer, changed);
    }

    /** The plan row: the plan's name with the expiry line (its text and colour) under it. */
    public static final void subscriptionBlock(String planLabel, Channel expiry, long maxConnections, ComposableContent trailing, Composer composer, int changed) {
        // expiry is passed as the value and is also dereferenced for its color, so a null expiry
        // throws NullPointerException before showPlanRow is entered.
        showPlanRow(planLabel, expiry, expiry.color, trailing, composer, changed);
    }
}
