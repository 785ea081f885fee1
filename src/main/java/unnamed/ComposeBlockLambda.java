/*
 * Packs three captured objects and a variant byte into one two-argument function, whose invoke
 * casts the fields and inputs to the types that variant expects. Variants 0 to 2 build UI nodes
 * directly through the Composer: a full-screen upgrade or renewal prompt with a QR code, a lazy
 * list, and a box around supplied content. Variants 3, 4, 6, 9, 10 and the default re-call another
 * composable with the captured arguments and fixed changed flags. Variants 5, 7, 8 and 11 are
 * plain callbacks that update state, push a route, launch a scroll effect or dispatch a scroll
 * delta.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.evbenex.app.Category;
import com.evbenex.app.Episode;
import com.evbenex.app.R;
import com.evbenex.app.RouteFactory;
import com.evbenex.app.Routes;
import com.evbenex.app.SeriesRoute;

import java.util.ArrayList;

// Several lambda bodies share this class; the variant picks the one to run.
public final class ComposeBlockLambda implements ComposableFunction2 {
    /**
     * Selects the case in invoke: 0 through 11 have their own bodies, and any other value runs the
     * default toggle case.
     */
    public final byte variant;
    public final Object first;
    /**
     * The first constructor puts its MutableState argument here rather than a plain object, and
     * each variant casts this field to its own type.
     */
    public final Object third;
    public final Object second;

    /**
     * Stores state in third, so callers of this form pass the remaining captures as first and
     * second.
     */
    public ComposeBlockLambda(byte variant, MutableState state, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.third = state;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input1, Object input2) {
        byte variant = this.variant;
        Object empty = ComposerKeys.EMPTY;
        boolean off = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    FocusRequesterHolder focusTarget = (FocusRequesterHolder) first;
                    ComposableSlot onClose = (ComposableSlot) second;
                    MutableState qrContent = (MutableState) third;
                    Composer composer = (Composer) input1;
                    int intValue = (Integer) input2;
                    // The low two bits of the changed flags decide whether the body runs: any
                    // value other than 2 there runs it, while 2 leaves the choice to the composer,
                    // with bit 0 passed as its integer argument. A skipped body calls
                    // skipToGroupEnd so the slot table stays aligned.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        FillModifier fill = AppUiKt.BothFullScale;
                        // Black at 72 percent alpha fills the whole screen behind the prompt.
                        long scrim = Color2.withAlpha(0.72F, Color2.black);
                        ShapeValue rectangle = Shapes.rectangle;
                        Modifier backgroundModifier = ComposeWidgets.background(scrim, fill, rectangle);
                        BoxAlign center = Alignments.center;
                        LayoutPolicy boxPolicy = Composables.boxPolicy(center, false);
                        // The compound key hash, the locals and the materialized modifier are read
                        // before the node starts, then written into the node by the setters below.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposerKeys.materialize(composer, backgroundModifier);
                        UiNode.Companion.getClass();
                        NodeFactory factory = ComposerFunctions.nodeFactory;
                        // Each node opened with startReusableNode is created when the composer is
                        // inserting and reused otherwise. Four are opened here (outer box, column,
                        // row, icon box), and each must be closed by its own end(true), which
                        // happens in reverse order further down.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter measurePolicySetter = ComposerFunctions.measurePolicySetter;
                        // The setters run in a fixed order: measure policy, locals, key hash,
                        // initializer, modifier. The later nodes fold the key hash and initializer
                        // steps into a single setKeyHashAndInit call.
                        NodeUpdater.setValue(measurePolicySetter, composer, boxPolicy);
                        NodeSetter localsSetter = ComposerFunctions.localsSetter;
                        NodeUpdater.setValue(localsSetter, composer, locals);
                        Integer keyHash = hashCode;
                        NodeSetter keyHashSetter = ComposerFunctions.keyHashSetter;
                        NodeUpdater.setValueBoxed(composer, keyHash, keyHashSetter);
                        NodeInitializer initializer = ComposerFunctions.nodeInitializer;
                        NodeUpdater.setModifier(composer, initializer);
                        NodeSetter modifierSetter = ComposerFunctions.modifierSetter;
                        NodeUpdater.setValue(modifierSetter, composer, materialized);
                        Modifier.Companion modifier = Modifier.Companion;
                        // The column gets wrap-content sizing, padding of 28 and a remembered
                        // vertical scroll state, so tall content can scroll inside the overlay.
                        Modifier columnModifier = Scrolling.verticalScroll(
                                Padding.padding(Wrapping.wrapContent(AppUiKt.paddingAll(modifier, 0.0F, 400.0F, 1), null, 0L, 3),
                                        28.0F),
                                Scrolling.rememberScrollState(composer));
                        HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
                        // Children are spaced 18 apart and centred horizontally.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(
                                new SpacedArrangement(18.0F, true, new AlignCallback((byte) 1)), centerHorizontally, composer, 54);
                        int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals1 = composer.currentCompositionLocalMap();
                        Modifier materialized1 = ComposerKeys.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.setValue(measurePolicySetter, composer, columnPolicy);
                        NodeUpdater.setValue(localsSetter, composer, locals1);
                        StringUtils.setKeyHashAndInit(hashCode1, composer, keyHashSetter, composer, initializer);
                        NodeUpdater.setValue(modifierSetter, composer, materialized1);
                        SubscriptionInfo subscription = ViewUtils.subscription;
                        long white;
                        // The renewal wording appears only when a subscription exists and is
                        // inactive; a null subscription or an active one shows the upgrade
                        // wording. The white colour is kept in a local so the Close button can
                        // reuse it below.
                        ComposeWidgets.text(subscription != null && !subscription.active ? "Renew subscription" : "Upgrade to premium", null,
                                new TextStyleSpec(white = Color2.white, AppUtils.packInt(20), FontWeights.bold, 0L, null, 3, 0L, 16744440), null, 0,
                                false, 0, 0, composer, 0, 1018);
                        SubscriptionInfo subscription1 = ViewUtils.subscription;
                        // Applies the same subscription test as the title, reading
                        // ViewUtils.subscription again.
                        ComposeWidgets.text(subscription1 != null && !subscription1.active ? "Scan with your phone to renew this subscription."
                                : "Scan with your phone to upgrade.", null,
                                new TextStyleSpec(ColorScheme2.secondaryText, AppUtils.packInt(14), null, 0L, null, 3, 0L, 16744444), null, 0, false,
                                0, 0, composer, 0, 1018);
                        // Reading qrContent during composition ties this body to that state, so a
                        // new QR value triggers recomposition; the value is cast to String and
                        // drawn at size 190.
                        AppUiKt.qrCode((String) qrContent.getValue(), 190.0F, composer, 48);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        // The row holds a small circular icon and a text label, spaced 8 apart and
                        // centred vertically.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignCallback((byte) 1)),
                                centerVertically, composer, 54);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals2 = composer.currentCompositionLocalMap();
                        Modifier materialized2 = ComposerKeys.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.setValue(measurePolicySetter, composer, rowPolicy);
                        NodeUpdater.setValue(localsSetter, composer, locals2);
                        StringUtils.setKeyHashAndInit(hashCode2, composer, keyHashSetter, composer, initializer);
                        NodeUpdater.setValue(modifierSetter, composer, materialized2);
                        // The icon background is a 22-unit circle, and the icon inside it is 14
                        // units and tinted.
                        Modifier clipped = Clipping.clip(AppUiKt.size(modifier, 22.0F), RoundShapes.circle);
                        Modifier iconBox = ComposeWidgets.background(ColorScheme2.iconBackground, clipped, rectangle);
                        LayoutPolicy iconPolicy = Composables.boxPolicy(center, false);
                        int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals3 = composer.currentCompositionLocalMap();
                        Modifier materialized3 = ComposerKeys.materialize(composer, iconBox);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.setValue(measurePolicySetter, composer, iconPolicy);
                        NodeUpdater.setValue(localsSetter, composer, locals3);
                        StringUtils.setKeyHashAndInit(hashCode3, composer, keyHashSetter, composer, initializer);
                        NodeUpdater.setValue(modifierSetter, composer, materialized3);
                        ImagePainter painter = Images.load(R.drawable.ic_public, composer, 0);
                        long tint = ColorScheme2.iconTint;
                        TintFilter tintFilter = new TintFilter(tint, 5);
                        AppUiKt.icon(painter, null, AppUiKt.size(modifier, 14.0F), null, null, 0.0F, tintFilter, composer, 1573304, 56);
                        // Closes the icon box.
                        composer.end(true);
                        long textColor;
                        // textColor aliases white, so the Close button text matches the title
                        // colour.
                        ComposeWidgets.text("streaming.example", null,
                                new TextStyleSpec(textColor = white, AppUtils.packInt(16), FontWeights.medium, 0L, null, 0, 0L, 16777208), null, 0,
                                false, 0, 0, composer, 390, 1018);
                        // Closes the row.
                        composer.end(true);
                        // The Close button spans the full width and receives focusTarget and
                        // onClose.
                        AppUiKt.actionButton("Close", ColorScheme2.accent, textColor, AppUiKt.fillWidth(modifier, 1.0F), focusTarget, onClose,
                                composer, 28086, 0);
                        // Closes the column, then the outer box on the next line.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ArrayList list = (ArrayList) first;
                    ContentLambda content = (ContentLambda) second;
                    ItemState itemState = (ItemState) third;
                    Composer composer = (Composer) input1;
                    int intValue = (Integer) input2;
                    // Uses the same skip rule as variant 0; off is always false, so the ternary
                    // equals the plain comparison.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : off)) {
                        ContentPadding padding = Padding.paddingValues(0.0F, 4.0F, 0.0F, 32.0F, 5);
                        SpacedArrangement arrangement = new SpacedArrangement(10.0F, true, new AlignCallback((byte) 1));
                        FillModifier fill = AppUiKt.BothFullScale;
                        // The non-short-circuit | makes every changed call run, so the composer
                        // records each input on every pass. The item lambda is rebuilt only when
                        // an input changed or nothing was remembered yet.
                        boolean invalid = composer.changed(list) | composer.changed(10.0F) | composer.changedInstance(content)
                                | composer.changed(itemState);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new ListLambda(list, content, itemState, (byte) 17);
                            composer.updateRememberedValue(remembered);
                        }
                        // The list's item content comes from the remembered ListLambda, which
                        // captures the list, the content and the item state.
                        LazyLists.list(fill, null, padding, arrangement, null, null, false, null, (Action) remembered, composer, 24966, 490);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) first;
                    MutableState state = (MutableState) third;
                    ContentLambda content = (ContentLambda) second;
                    Composer composer = (Composer) input1;
                    int intValue = (Integer) input2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Object remembered = composer.rememberedValue();
                        // The callback is remembered with no keys, so it is built once on first
                        // composition and reused afterwards.
                        if (remembered == empty) {
                            remembered = new StateCallback(state, (byte) 3);
                            composer.updateRememberedValue(remembered);
                        }
                        // Wraps the caller's modifier with the remembered callback before it is
                        // materialized into the box node.
                        Modifier observed = NodeUtils.observe(modifier, (Action) remembered);
                        LayoutPolicy boxPolicy = Composables.boxPolicy(Alignments.topStart, true);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposerKeys.materialize(composer, observed);
                        UiNode.Companion.getClass();
                        NodeFactory factory = ComposerFunctions.nodeFactory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.setValue(ComposerFunctions.measurePolicySetter, composer, boxPolicy);
                        NodeUpdater.setValue(ComposerFunctions.localsSetter, composer, locals);
                        NodeUpdater.setValueBoxed(composer, hashCode, ComposerFunctions.keyHashSetter);
                        NodeUpdater.setModifier(composer, ComposerFunctions.nodeInitializer);
                        NodeUpdater.setValue(ComposerFunctions.modifierSetter, composer, materialized);
                        // Content is emitted inside the box with zero changed flags, before the
                        // node is closed.
                        content.invoke(composer, 0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ItemState itemState = (ItemState) first;
                    ComposableSlot onSelect = (ComposableSlot) second;
                    ComposableSlot onFocus = (ComposableSlot) third;
                    Composer composer = (Composer) input1;
                    ((Integer) input2).getClass();
                    // Apart from the unboxing null check, the incoming flags are ignored; the row
                    // is re-called with the captured arguments and flags derived from 1.
                    ItemViews.row(itemState, onSelect, onFocus, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    ItemState itemState = (ItemState) first;
                    Action onSelect = (Action) second;
                    Action onFocus = (Action) third;
                    Composer composer = (Composer) input1;
                    ((Integer) input2).getClass();
                    // Re-calls the tile the same way, with flags derived from 1.
                    ItemViews.tile(itemState, onSelect, onFocus, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    ItemState itemState = (ItemState) first;
                    MutableState selectionState = (MutableState) third;
                    MutableState openState = (MutableState) second;
                    // Here the inputs are a category and a selection rather than a composer and
                    // flags.
                    Category category = (Category) input1;
                    Selection selection = (Selection) input2;
                    selection.getClass();
                    // Runs in a fixed order: the selection is stored, then the item is selected,
                    // then the open flag is set to true.
                    selectionState.setValue(selection);
                    itemState.select(category);
                    openState.setValue(Boolean.TRUE);
                    return unit;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) first;
                    PanelStyle style = (PanelStyle) second;
                    ContentLambda content = (ContentLambda) third;
                    Composer composer = (Composer) input1;
                    ((Integer) input2).getClass();
                    // Re-calls the panel with flags derived from 385.
                    ComposeWidgets.panel(modifier, style, content, composer, ComposeUtils.updateChangedFlags(385));
                    return unit;
                }
            case 7:
                {
                    Sink sink = (Sink) first;
                    SeriesRoute route = (SeriesRoute) second;
                    Context context = (Context) third;
                    Episode episode = (Episode) input1;
                    boolean booleanValue = (Boolean) input2;
                    episode.getClass();
                    // Builds an episode route from the captured series route, the episode and the
                    // boolean input, resolves it against the context and pushes it to the sink.
                    Sink.push(sink, Routes.resolve(RouteFactory.episodeRoute(route, episode, booleanValue), context));
                    return unit;
                }
            case 8:
                {
                    Progress scope = (Progress) first;
                    ScrollController controller = (ScrollController) second;
                    ScrollAnimation animation = (ScrollAnimation) third;
                    float floatValue = (Float) input1;
                    ((Float) input2).getClass();
                    // Only the first float is used; the second is just null-checked. The effect is
                    // launched in the captured scope.
                    Launcher.launch(scope, null, null, new Effect(floatValue, controller, animation, null), 3);
                    return unit;
                }
            case 9:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) third;
                    ComposableSlot onClick = (ComposableSlot) second;
                    Composer composer = (Composer) input1;
                    ((Integer) input2).getClass();
                    // Re-calls the clickable text with flags derived from 55.
                    AppUiKt.clickableText(text, modifier, onClick, composer, ComposeUtils.updateChangedFlags(55));
                    return unit;
                }
            case 10:
                {
                    ItemState itemState = (ItemState) first;
                    Action action = (Action) second;
                    ComposableFunction2 content = (ComposableFunction2) third;
                    Composer composer = (Composer) input1;
                    ((Integer) input2).getClass();
                    // Re-calls renderItem with flags derived from 1.
                    Shapes.renderItem(itemState, action, content, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 11:
                {
                    Scroller scroller = (Scroller) first;
                    Tracker tracker = (Tracker) second;
                    Axis axis = (Axis) third;
                    float floatValue = (Float) input1;
                    ((Float) input2).getClass();
                    // Requests the part of the new total that is not yet consumed: for example, a
                    // total of 100 with 30 consumed sends 70. reverseIfNeeded is applied on the
                    // way out and on the way back, so any direction flip cancels out.
                    long offset = tracker.toOffset(tracker.reverseIfNeeded(floatValue - scroller.consumed));
                    Tracker target = axis.tracker;
                    float delta = tracker.reverseIfNeeded(tracker.toFloat(target.dispatchScroll(target.scope, offset, 1)));
                    // Adds what the target actually consumed: if it took 50 of the 70, consumed
                    // becomes 80 and the next call asks only for the remainder.
                    scroller.consumed += delta;
                    return unit;
                }
            default:
                {
                    // Covers variant 12 and any other unmatched value, re-calling the labeled
                    // toggle with flags derived from 7.
                    String label = (String) first;
                    ToggleCallback callback = (ToggleCallback) third;
                    ComposableSlot onClick = (ComposableSlot) second;
                    Composer composer = (Composer) input1;
                    ((Integer) input2).getClass();
                    Toggles.labeledToggle(label, callback, onClick, composer, ComposeUtils.updateChangedFlags(7));
                    return unit;
                }
        }
    }

    public ComposeBlockLambda(Object first, Object second, SlotLambda third, int mask, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ComposeBlockLambda(Object first, Object second, Object third, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Unlike the other constructors, the second parameter goes to third and the ComposableSlot
     * goes to second.
     */
    public ComposeBlockLambda(String first, Object third, ComposableSlot second, int mask, byte variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
