/*
 * Composes the account settings panel as nested layout nodes: a full-screen box with a 45% black
 * scrim centres a rounded, vertically scrolling column. The column holds a header row, a fading
 * divider, the subscription block, two settings rows, a switch row and a footer row. Shown text is
 * worked out on each composition from the subscription, session, liveFormat value, a stored
 * preference and the catalogue timestamp. Click actions are remembered in the composer and write
 * to MutableValue holders that the caller owns. Each startReusableNode and startReplaceGroup is
 * closed by a matching composer.end, so the call nesting must be kept.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.internal.Intrinsics;

/**
 * Body of the "Account" card: header (title + optional "Update app" button),
 * the subscription/expiry block, the Live TV format row, a toggle row, the
 * catalogue row, and the help / sign-out footer.
 */
public final class AccountSettingsContent implements ComposableFunction2 {
    /**
     * Selects between two layouts. Wide leaves the scrim and the footer link without click
     * handlers and passes 580 and 16 to the panel sizing. Narrow makes the scrim call onDismiss,
     * makes the link clickable and passes 460 and 20.
     */
    public final boolean wideLayout;
    /**
     * Invoked by a scrim click in narrow layout only, and also handed to CatalogueActions in both
     * layouts.
     */
    public final Action onDismiss;
    public final SubscriptionInfo subscription;
    public final Session session;
    public final Context context;
    /**
     * Epoch milliseconds, because it is compared with System.currentTimeMillis. Zero or less means
     * the catalogue was never downloaded.
     */
    public final long catalogueUpdatedAt;
    public final boolean updateAvailable;
    /**
     * Handed to the StateAction behind the "Update app" button, which is shown only while
     * updateAvailable is true.
     */
    public final MutableValue updateDialogVisible;
    public final Action accountAction;
    public final FocusRequesterHolder focusRequester;
    public final ContextHolder coroutineScope;
    public final AccountLinkOpener linkOpener;
    public final MutableValue message;
    public final MutableValue messageVisible;
    /**
     * Read through State.getValue as a String. Only "m3u8" and "ts" get their own labels.
     */
    public final MutableValue liveFormat;
    public final Action onRefreshCatalogue;
    /**
     * Handed to the StateAction behind the "Sign out" button.
     */
    public final MutableValue signOutDialogVisible;

    /**
     * Only stores the captures and checks nothing. session must be non-null, because invoke reads
     * session.expiresAt and session.maxConnections without a null check. subscription may be null.
     */
    public AccountSettingsContent(boolean wideLayout, Action onDismiss, SubscriptionInfo subscription, Session session,
            Context context, long catalogueUpdatedAt, boolean updateAvailable, MutableValue updateDialogVisible,
            Action accountAction, FocusRequesterHolder focusRequester, ContextHolder coroutineScope,
            AccountLinkOpener linkOpener, MutableValue message, MutableValue messageVisible,
            MutableValue liveFormat, Action onRefreshCatalogue, MutableValue signOutDialogVisible) {
        this.wideLayout = wideLayout;
        this.onDismiss = onDismiss;
        this.subscription = subscription;
        this.session = session;
        this.context = context;
        this.catalogueUpdatedAt = catalogueUpdatedAt;
        this.updateAvailable = updateAvailable;
        this.updateDialogVisible = updateDialogVisible;
        this.accountAction = accountAction;
        this.focusRequester = focusRequester;
        this.coroutineScope = coroutineScope;
        this.linkOpener = linkOpener;
        this.message = message;
        this.messageVisible = messageVisible;
        this.liveFormat = liveFormat;
        this.onRefreshCatalogue = onRefreshCatalogue;
        this.signOutDialogVisible = signOutDialogVisible;
    }

    /**
     * Unboxes the composer and the changed flags, then passes bit 0 and whether the low two bits
     * differ from 2 to composer.shouldExecute. When it declines, skipToGroupEnd keeps the previous
     * output and the whole tree below is not rebuilt.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier modifier = Modifier.Companion;
            boolean wide = this.wideLayout;
            Action dismiss = this.onDismiss;
            // In wide layout the scrim gets no click, so tapping outside the panel does not
            // dismiss it.
            Modifier scrimClick = wide ? modifier : Padding.clickable(modifier, dismiss);
            Object empty = ComposerKeys.EMPTY;
            Modifier panelClick;
            // Each branch opens a replace group with its own key, so switching between wide and
            // narrow layout replaces the remembered slot contents instead of reusing them.
            if (wide) {
                composer.startReplaceGroup(-1081898856);
                composer.end(false);
                panelClick = modifier;
            } else {
                composer.startReplaceGroup(-1081898071);
                // ComposerKeys.EMPTY means nothing is stored in this slot yet. The action is then
                // created once and reused on later compositions.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // swallows clicks on the panel so they don't reach the scrim
                    remembered = new ConsumeClickAction((byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                panelClick = Padding.clickable(modifier, (Action) remembered);
                composer.end(false);
            }
            FillPolicy fillPolicy = AppUiKt.BothFullScale;
            // The scrim colour and shape are applied first and the click second, so the click
            // covers the whole dimmed area.
            Modifier scrim = ComposeUi.background(Color2.withAlpha(0.45F, Color2.black), fillPolicy, Shapes.rectangle)
                    .then(scrimClick);
            BoxPolicy boxPolicy = BoxKit.boxPolicy(Alignments.boxCenter, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues boxLocals = composer.currentCompositionLocalMap();
            Modifier boxModifier = ComposeInternals.materialize(composer, scrim);
            NodeFactory factory = UiNodeSetters.factory;
            // On first composition composer.inserting is true and a node is built from factory. On
            // recomposition the existing node is reused. The setters then push the measure policy,
            // composition locals, key hash and modifier onto it, and this box stays open until the
            // last composer.end.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, boxLocals);
            Integer boxKeyHashValue = boxKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, boxKeyHashValue, setKeyHash);
            NodeHook attachHook = UiNodeSetters.attachHook;
            NodeUpdater.runHook(composer, attachHook);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, boxModifier);
            // The first size value depends on the layout (580 wide, 460 narrow), and the outer
            // padding is 16 wide or 20 narrow.
            Modifier panelSize = Padding.paddingAll(
                    AppUiKt.paddingHorizontalDefault(modifier, 0.0F, wide ? 580.0F : 460.0F, 1), wide ? 16.0F : 20.0F);
            Shape corner = RoundedCorners.create(8.0F);
            // panelClick is chained after the surface background and before the inner 20 by 18 or
            // 22 padding, so clicks anywhere on the panel reach it. The scroll state is remembered
            // by the composer so the position survives recomposition.
            Modifier panel = ScrollAndInsets.verticalScroll(
                    Padding.paddingSymmetric(Backgrounds.background(ColorScheme2.surface, panelSize, corner).then(panelClick),
                            20.0F, wide ? 18.0F : 22.0F),
                    ScrollAndInsets.rememberScrollState(composer));
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(
                    new RoundedShape(6.0F, true, new ShapeParams((byte) 1)), Alignments.columnStart, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues columnLocals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposeInternals.materialize(composer, panel);
            // The column node follows the same create-or-reuse and setter order as the box. It is
            // closed by the second-to-last composer.end.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            KeyHashSupport.apply(columnKeyHash, composer, setKeyHash, composer, attachHook);
            NodeUpdater.set(setModifier, composer, columnModifier);
            Modifier headerSize = AppUiKt.horizontalFill(modifier, 1.0F);
            VerticalAlignment rowAlignment = Alignments.rowCenterVertically;
            Arrangement.Horizontal rowArrangement = ComposableLambdas.rowStart;
            RowPolicy headerPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues headerLocals = composer.currentCompositionLocalMap();
            Modifier headerModifier = ComposeInternals.materialize(composer, headerSize);
            // Header row holding the title and the optional update button. It is closed by the
            // end(true) right after the update group.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, headerPolicy);
            NodeUpdater.set(setLocals, composer, headerLocals);
            KeyHashSupport.apply(headerKeyHash, composer, setKeyHash, composer, attachHook);
            NodeUpdater.set(setModifier, composer, headerModifier);
            TextAppearance titleStyle = new TextAppearance(Color2.white, AppUtils.packInt(22), FontWeights.semiBold, 0L,
                    null, 0, 0L, 16777208);
            // The weight is the constant 1, so the check passes and the clamp to Float.MAX_VALUE
            // leaves it at 1. The title fills the row width left after the button.
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            ComposeUi.text("Account", new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                    titleStyle, null, 0, false, 0, 0, composer, 390, 1016);
            // Both branches open a replace group with different keys so that composer.end(false)
            // below closes either one. Without the else group the end call would close the header
            // row instead.
            if (updateAvailable) {
                composer.startReplaceGroup(-1219867373);
                Object updateClick = composer.rememberedValue();
                if (updateClick == empty) {
                    // Remembered without a key, so the action keeps the updateDialogVisible it was first
                    // built with.
                    updateClick = new StateAction(updateDialogVisible, (byte) 0);
                    composer.updateRememberedValue(updateClick);
                }
                Action updateAction = (Action) updateClick;
                ContentSections.actionButton("Update app", ButtonStyle.Primary, null, updateAction, composer, 3126, 4);
            } else {
                composer.startReplaceGroup(832039666);
            }
            composer.end(false);
            composer.end(true);
            // A divider 1 high that spans the full width, with 8 padding on one side.
            Modifier dividerModifier = AppUiKt.fixedHeight(
                    Padding.paddingEach(AppUiKt.horizontalFill(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7), 1.0F);
            Color2[] colors = new Color2[2];
            long dividerColor = ColorScheme2.outline;
            colors[0] = new Color2(dividerColor);
            // The gradient goes from the outline colour to the same colour at zero alpha, so the
            // divider fades out along its height.
            long fadedColor = Color2.withAlpha(0.0F, dividerColor);
            colors[1] = new Color2(fadedColor);
            BoxKit.box(ComposeUi.backgroundBrush(dividerModifier, VerticalGradients.gradientBrush(ComposeUi.listOf(colors))),
                    composer, 6);
            SubscriptionInfo subscription = this.subscription;
            String planLabel;
            // A trial is labelled "Free trial" whatever planName holds. A paid plan with a null
            // planName falls back to "Subscription". A null subscription passes a null label.
            if (subscription != null) {
                if (subscription.trial) {
                    planLabel = "Free trial";
                } else {
                    planLabel = subscription.planName;
                    if (planLabel == null) {
                        planLabel = "Subscription";
                    }
                }
            } else {
                planLabel = null;
            }
            Session session = this.session;
            long expiresAt = session.expiresAt;
            Channel expiry;
            // Zero or negative expiresAt is treated as an account without an end date.
            if (expiresAt <= 0L) {
                expiry = new Channel("No expiry", ColorScheme2.success, (byte) 5);
            } else {
                // expiresAt is in seconds, because it is scaled by 1000 before the clock in
                // milliseconds is subtracted.
                long remainingMillis = expiresAt * 1000L - System.currentTimeMillis();
                if (remainingMillis <= 0L) {
                    expiry = new Channel("Expired", ColorScheme2.error, (byte) 5);
                } else {
                    // Integer division rounds down. For example, 23 hours left gives 0 ("Expires
                    // today"), and 200,000,000 ms gives 2 ("2 days left").
                    long days = remainingMillis / 86400000L;
                    String expiryText = days == 0L ? "Expires today" : days == 1L ? "1 day left" : days + " days left";
                    // Fewer than 7 whole days left shows the warning colour. 7 days or more shows
                    // the success colour.
                    expiry = new Channel(expiryText, days < 7L ? ColorScheme2.warning : ColorScheme2.success, (byte) 5);
                }
            }
            FocusRequesterHolder focusRequester = this.focusRequester;
            AccountLinkOpener linkOpener = this.linkOpener;
            // The action slot is a composable lambda keyed by a fixed id, wrapping
            // SubscriptionActions with the focus requester, coroutine scope, link opener and
            // message holders it needs.
            ContentSections.subscriptionBlock(planLabel, expiry, session.maxConnections,
                    ComposableLambdas.composableLambda(1612867529,
                            new SubscriptionActions(this.accountAction, subscription, focusRequester, coroutineScope, wide,
                                    linkOpener, message, this.messageVisible),
                            composer),
                    composer, 3072);
            State formatState = this.liveFormat;
            String format = (String) formatState.getValue();
            Context context = this.context;
            // Intrinsics.areEqual accepts null. A null format, or any value other than "m3u8" or
            // "ts", shows "Fastest start for this server".
            ContentSections.settingsRow("Live TV format",
                    Intrinsics.areEqual(format, "m3u8") ? "Always HLS"
                    : Intrinsics.areEqual(format, "ts") ? "Always TS" : "Fastest start for this server", 0L,
                    null,
                    ComposableLambdas.composableLambda(-997754457,
                            new LiveFormatPicker(subscription, focusRequester, context, formatState, (byte) 0), composer),
                    composer, 24582, 12);
            // Read from stored preferences on every composition, not from composer state.
            boolean enabled = AccountSettingsPrefs.isAdultContentShown();
            // The handler is rebuilt when a different Context instance arrives, so it never keeps
            // a stale context.
            boolean contextChanged = composer.changedInstance(context);
            Object toggleHandler = composer.rememberedValue();
            if (contextChanged || toggleHandler == empty) {
                toggleHandler = new ToggleChangeHandler(context, (byte) 0);
                composer.updateRememberedValue(toggleHandler);
            }
            ContentSections.switchRow(enabled, (ValueCallback) toggleHandler, composer, 0);
            long updatedAt = this.catalogueUpdatedAt;
            // A future timestamp makes the difference negative, so it also reads "Updated just
            // now". Older values use minute resolution, for example "Updated 5 minutes ago".
            ContentSections.settingsRow("Catalogue",
                    updatedAt <= 0L ? "Not downloaded yet"
                    : System.currentTimeMillis() - updatedAt < DateUtils.MINUTE_IN_MILLIS ? "Updated just now"
                    : "Updated " + DateUtils.getRelativeTimeSpanString(updatedAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS),
                    0L, null,
                    ComposableLambdas.composableLambda(430674654,
                            new CatalogueActions(onRefreshCatalogue, dismiss, (byte) 0), composer),
                    composer, 24582, 12);
            // The footer row stays open until three ends before the final one. The help row inside
            // it takes weight 1 and pushes the sign-out button to the end.
            Modifier footerSize = Padding.paddingEach(AppUiKt.horizontalFill(modifier, 1.0F), 4.0F, 8.0F, 0.0F, 0.0F,
                    12);
            RowPolicy footerPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, composer, 48);
            int footerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues footerLocals = composer.currentCompositionLocalMap();
            Modifier footerModifier = ComposeInternals.materialize(composer, footerSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, footerPolicy);
            NodeUpdater.set(setLocals, composer, footerLocals);
            KeyHashSupport.apply(footerKeyHash, composer, setKeyHash, composer, attachHook);
            NodeUpdater.set(setModifier, composer, footerModifier);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier helpWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            RowPolicy helpPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, composer, 48);
            int helpKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues helpLocals = composer.currentCompositionLocalMap();
            Modifier helpModifier = ComposeInternals.materialize(composer, helpWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, helpPolicy);
            NodeUpdater.set(setLocals, composer, helpLocals);
            KeyHashSupport.apply(helpKeyHash, composer, setKeyHash, composer, attachHook);
            NodeUpdater.set(setModifier, composer, helpModifier);
            ComposeUi.text("Help & account  ", null,
                    new TextAppearance(ColorScheme2.muted, AppUtils.packInt(13), null, 0L, null, 0, 0L, 16777212), null,
                    0, false, 0, 0, composer, 390, 1018);
            TextAppearance linkStyle = new TextAppearance(ColorScheme2.accent, AppUtils.packInt(13), FontWeights.medium,
                    0L, null, 0, 0L, 16777208);
            // Replace groups keyed per layout keep the remembered link click only in narrow
            // layout.
            if (wide) {
                composer.startReplaceGroup(-1891340813);
            } else {
                composer.startReplaceGroup(-1891340017);
                // The click is rebuilt when the linkOpener instance changes.
                boolean actionsChanged = composer.changedInstance(linkOpener);
                Object linkClick = composer.rememberedValue();
                if (actionsChanged || linkClick == empty) {
                    linkClick = new LinkClickAction(linkOpener, (byte) 0);
                    composer.updateRememberedValue(linkClick);
                }
                // From here on modifier carries the link click in narrow layout. Later elements
                // that need a plain modifier must use Modifier.Companion again.
                modifier = Padding.clickableWith(15, (Action) linkClick, modifier, null, false);
            }
            composer.end(false);
            ComposeUi.text("streamportal.example", modifier, linkStyle, null, 0, false, 0, 0, composer, 390, 1016);
            // Closes the help row, leaving the footer row open for the sign-out button.
            composer.end(true);
            // The same EMPTY check as above, but with no replace group, so this slot is part of
            // the footer row's slots.
            Object signOutClick = composer.rememberedValue();
            // Remembered without a key, so the action keeps the signOutDialogVisible it was first built
            // with.
            if (signOutClick == empty) {
                signOutClick = new StateAction(signOutDialogVisible, (byte) 1);
                composer.updateRememberedValue(signOutClick);
            }
            Action signOutAction = (Action) signOutClick;
            ContentSections.actionButton("Sign out", ButtonStyle.Danger, null, signOutAction, composer, 3126, 4);
            // These three ends close the footer row, the column and the box, in that order.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Compose functions return Unit. The value is only there to satisfy the
        // ComposableFunction2 signature.
        return UnitValue.instance;
    }
}
