/*
 * Holds three captured values and a kind byte, and renders one of three composable bodies from
 * them, each casting first, second and third to its own types. Kind 0 lays out a header area
 * around two composable slots, choosing either a column with two weighted children or a padded row
 * with a size-limited box, by comparing maxHeightDp with the constraint maximum. Kind 1 draws a
 * full-width row with a tinted tile image chosen by media type, next to a column of Back and
 * Search bars that use the two slots. Any other kind totals category counts and renders one
 * "Adult" channel list item. Every layout node is emitted by the same fixed sequence of composer
 * calls, and each node or group a body starts is closed by a matching end.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.evbenex.app.Category;
import com.evbenex.app.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

public final class ContentLambda implements ComposableFunction3 {
    /**
     * What these hold depends on kind: header and two lambdas for 0; channel state and two slots
     * for 1; category list, channel state and a Boolean state for the rest.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ContentLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (b) {
            case 0:
                HeaderContent header = (HeaderContent) obj6;
                ComposableLambda composableLambda = (ComposableLambda) obj5;
                ComposableLambda composableLambda2 = (ComposableLambda) obj4;
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                BiasPosition boxAlignment = AlignmentValues.boxAlignment;
                HorizontalBias horizontalAlignment = AlignmentValues.horizontalAlignment;
                boxWithConstraintsScope.getClass();
                // Bits under mask 6 at zero mean the caller gave no change information for the
                // scope, so the composer is asked here: 4 marks it changed, 2 unchanged.
                int i3 = intValue & 6;
                if (i3 == 0) {
                    intValue |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
                }
                // The second argument is false only when the masked bits equal exactly 18, for
                // example intValue 18 (unchanged 2 plus 16); a changed scope gives 4 plus 16,
                // which masks to 20, so the body must run.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    float a = boxWithConstraintsScope.maxHeightDp();
                    PixelDensity density = boxWithConstraintsScope.density;
                    long j = boxWithConstraintsScope.constraints;
                    // Compares maxHeightDp() with the maximum from the packed constraints j, passed through
                    // density.pxToDp. When hasBoundedWidth reports no bound, the right side is positive
                    // infinity, so a finite maxHeightDp() falls to the second branch. Example: maxHeightDp() of 800
                    // against a maximum of 450 takes the first branch.
                    if (MathUtils.compare(a, ConstraintBits.hasBoundedWidth(j) ? density.pxToDp(ConstraintBits.maxWidth(j)) : Float.POSITIVE_INFINITY) > 0) {
                        // Each branch opens its own replace group with a distinct key and closes
                        // it with composer.end(false), so switching branches replaces the other
                        // branch's nodes instead of reusing them.
                        composer.startReplaceGroup(-1099253718);
                        // This branch uses fixed padding on the full-size modifier, while the row
                        // branch below pads by the system safe-drawing insets.
                        Modifier modifier = FocusUtils.paddingHV(AppUiKt.BothFullScale, 48.0f, 27.0f);
                        ColumnMeasure columnMeasure = ColumnLayout.policy(new RoundedShape(48.0f, true, new ShapeParams((byte) 1)), horizontalAlignment, composer, 54);
                        // The key hash and locals map are read before the node starts and are
                        // written onto it by the update calls that follow.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap localMap = composer.currentCompositionLocalMap();
                        Modifier wrapped = ComposerKeys.materialize(composer, modifier);
                        UiNode.companion.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        composer.startReusableNode();
                        // A node is created only while the composer is inserting; during
                        // recomposition the existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Every node in this file is set up in the same order: measure policy,
                        // locals map, key hash with keyHook, then the modifier.
                        NodeUpdater.update(ComposeNodeFactory.setMeasurePolicy, composer, columnMeasure);
                        NodeUpdater.update(ComposeNodeFactory.setLocalMap, composer, localMap);
                        // The first node of each body writes its key through updateKey and
                        // runHook, nested nodes through updateKeyAndHook; both are given the same
                        // setKeyHash setter and keyHook.
                        NodeUpdater.updateKey(composer, Integer.valueOf(keyHash), ComposeNodeFactory.setKeyHash);
                        NodeUpdater.runHook(composer, ComposeNodeFactory.keyHook);
                        NodeUpdater.update(ComposeNodeFactory.setModifier, composer, wrapped);
                        // The weight is the constant 1.0, so the zero check always passes and the
                        // Float.MAX_VALUE clamp never changes it; both children get weight 1.0.
                        float f = 1.0f;
                        if (!(1.0f > 0.0d)) {
                            Checks.illegalArgument("invalid weight; must be greater than zero");
                        }
                        if (1.0f <= Float.MAX_VALUE) {
                            f = 1.0f;
                        }
                        WeightedModifier weightedModifier = new WeightedModifier(f, true);
                        // The row is measured with the first weight modifier and holds only the
                        // first lambda.
                        LayoutMeasure layoutMeasure = RowLayout.policy(new RoundedShape(20.0f, true, new ShapeParams((byte) 1)), AlignmentValues.rowAlignment, composer, 6);
                        int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap localMap2 = composer.currentCompositionLocalMap();
                        Modifier wrapped2 = ComposerKeys.materialize(composer, weightedModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(ComposeNodeFactory.setMeasurePolicy, composer, layoutMeasure);
                        NodeUpdater.update(ComposeNodeFactory.setLocalMap, composer, localMap2);
                        NodeUpdateHelper.updateKeyAndHook(keyHash2, composer, ComposeNodeFactory.setKeyHash, composer, ComposeNodeFactory.keyHook);
                        NodeUpdater.update(ComposeNodeFactory.setModifier, composer, wrapped2);
                        // The first lambda gets Boolean.FALSE in this branch and Boolean.TRUE in
                        // the row branch, so it can tell which of the two layouts it is placed in.
                        composableLambda.invoke(Boolean.FALSE, composer, 54);
                        // Closes the row, so the weighted box that follows is its sibling inside
                        // the column, not its child.
                        composer.end(true);
                        if (!(1.0f > 0.0d)) {
                            Checks.illegalArgument("invalid weight; must be greater than zero");
                        }
                        float f2 = 1.0f <= Float.MAX_VALUE ? 1.0f : Float.MAX_VALUE;
                        WeightedModifier weightedModifier2 = new WeightedModifier(f2, true);
                        BoxMeasure boxMeasure = BoxUtils.measurePolicy(boxAlignment, false);
                        int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap localMap3 = composer.currentCompositionLocalMap();
                        Modifier wrapped3 = ComposerKeys.materialize(composer, weightedModifier2);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(ComposeNodeFactory.setMeasurePolicy, composer, boxMeasure);
                        NodeUpdater.update(ComposeNodeFactory.setLocalMap, composer, localMap3);
                        NodeUpdateHelper.updateKeyAndHook(keyHash3, composer, ComposeNodeFactory.setKeyHash, composer, ComposeNodeFactory.keyHook);
                        NodeUpdater.update(ComposeNodeFactory.setModifier, composer, wrapped3);
                        composableLambda2.invoke(composer, 6);
                        composer.end(true);
                        // Closes the column, then the replace group, in reverse order of opening;
                        // the box was closed on the line before.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1098807659);
                        // Padding follows the safe-drawing insets plus 24 and a second value of 16
                        // when header is non-null or 40 when it is null; header is read only for
                        // this choice.
                        Modifier modifier = FocusUtils.paddingHV(WindowInsetsPaddingKt.windowInsetsPadding(AppUiKt.BothFullScale, ScrollAndInsets.safeDrawing(composer)), 24.0f, header != null ? 16.0f : 40.0f);
                        VerticalBias rowAlignment = AlignmentValues.verticalAlignment;
                        LayoutMeasure layoutMeasure = RowLayout.policy(new RoundedShape(20.0f, false, new AlignmentAdapter(horizontalAlignment, (byte) 2)), rowAlignment, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap localMap = composer.currentCompositionLocalMap();
                        Modifier wrapped = ComposerKeys.materialize(composer, modifier);
                        UiNode.companion.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(ComposeNodeFactory.setMeasurePolicy, composer, layoutMeasure);
                        NodeUpdater.update(ComposeNodeFactory.setLocalMap, composer, localMap);
                        NodeUpdater.updateKey(composer, Integer.valueOf(keyHash), ComposeNodeFactory.setKeyHash);
                        NodeUpdater.runHook(composer, ComposeNodeFactory.keyHook);
                        NodeUpdater.update(ComposeNodeFactory.setModifier, composer, wrapped);
                        composableLambda.invoke(Boolean.TRUE, composer, 54);
                        // The second lambda's box is bounded by limitSize at 460 and given an
                        // extra 8 of padding, unlike the weighted box in the column branch.
                        Modifier limited = AppUiKt.limitSize(modifierCompanion, 0.0f, 460.0f, 1);
                        Modifier padded = FocusUtils.paddingSides(limited, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        BoxMeasure boxMeasure = BoxUtils.measurePolicy(boxAlignment, false);
                        int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap localMap2 = composer.currentCompositionLocalMap();
                        Modifier wrapped2 = ComposerKeys.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(ComposeNodeFactory.setMeasurePolicy, composer, boxMeasure);
                        NodeUpdater.update(ComposeNodeFactory.setLocalMap, composer, localMap2);
                        NodeUpdateHelper.updateKeyAndHook(keyHash2, composer, ComposeNodeFactory.setKeyHash, composer, ComposeNodeFactory.keyHook);
                        NodeUpdater.update(ComposeNodeFactory.setModifier, composer, wrapped2);
                        composableLambda2.invoke(composer, 6);
                        // Closes the box, then the row, then the replace group, in reverse order
                        // of opening.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    }
                } else {
                    // Skipping passes over this whole group, so neither branch's nodes are touched
                    // on this pass.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ChannelState channelState = (ChannelState) obj6;
                ComposableSlot composableSlot = (ComposableSlot) obj5;
                ComposableSlot composableSlot2 = (ComposableSlot) obj4;
                ContentScope contentScope = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                contentScope.getClass();
                // Mask 17 combines the scope bit 16 with the force bit 1: intValue 16 gives false
                // and lets the composer skip, while 17 gives true and forces the body to run.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    VerticalBias rowAlignment = AlignmentValues.verticalAlignment;
                    Modifier fullWidth = AppUiKt.fillFraction(modifierCompanion, 1.0f);
                    // A full-width row whose children are the tile image followed by the column of
                    // bars.
                    LayoutMeasure layoutMeasure = RowLayout.policy(MiscUtils.rowArrangement, rowAlignment, composer2, 48);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap localMap = composer2.currentCompositionLocalMap();
                    Modifier wrapped = ComposerKeys.materialize(composer2, fullWidth);
                    UiNode.companion.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.update(ComposeNodeFactory.setMeasurePolicy, composer2, layoutMeasure);
                    NodeUpdater.update(ComposeNodeFactory.setLocalMap, composer2, localMap);
                    NodeUpdater.updateKey(composer2, Integer.valueOf(keyHash), ComposeNodeFactory.setKeyHash);
                    NodeUpdater.runHook(composer2, ComposeNodeFactory.keyHook);
                    NodeUpdater.update(ComposeNodeFactory.setModifier, composer2, wrapped);
                    // SERIES gets the series tile; any other value returned by mediaType(), null
                    // included, gets the movies tile.
                    LoadedPainter painter = PainterLoader.load(channelState.mediaType() == MediaType.SERIES ? R.drawable.tile_series : R.drawable.tile_movies, composer2, 0);
                    long tint = ColorScheme2.tint;
                    // The tile is tinted with ColorScheme2.tint and drawn at a fixed 80 by 60
                    // after a small padding.
                    TintFilter tintFilter = new TintFilter(tint, 5);
                    AppUiKt.image(painter, null, AppUiKt.fixedSize(FocusUtils.paddingHVDefaults(modifierCompanion, 0.0f, 4.0f, 1), 80.0f, 60.0f), null, null, 0.0f, tintFilter, composer2, 1573304, 56);
                    Modifier paddedRow = FocusUtils.paddingHVDefaults(AppUiKt.fillFraction(modifierCompanion, 1.0f), 0.0f, 4.0f, 1);
                    ColumnMeasure columnMeasure = ColumnLayout.policy(MiscUtils.columnArrangement, AlignmentValues.columnAlignment, composer2, 6);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap localMap2 = composer2.currentCompositionLocalMap();
                    Modifier wrapped2 = ComposerKeys.materialize(composer2, paddedRow);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.update(ComposeNodeFactory.setMeasurePolicy, composer2, columnMeasure);
                    NodeUpdater.update(ComposeNodeFactory.setLocalMap, composer2, localMap2);
                    NodeUpdateHelper.updateKeyAndHook(keyHash2, composer2, ComposeNodeFactory.setKeyHash, composer2, ComposeNodeFactory.keyHook);
                    NodeUpdater.update(ComposeNodeFactory.setModifier, composer2, wrapped2);
                    // composableSlot drives the Back bar and composableSlot2 the Search bar, so
                    // swapping the captured values swaps their actions.
                    ScreenComponents.BackTopBar("Back", Clip.backIcon(), composableSlot, composer2, 6);
                    ScreenComponents.BackTopBar("Search", TvScreenIcons.search(), composableSlot2, composer2, 6);
                    // Closes the column, then the row; this kind opens no replace group, so no
                    // end(false) follows.
                    composer2.end(true);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                ArrayList arrayList = (ArrayList) obj6;
                ChannelState channelState2 = (ChannelState) obj5;
                MutableState mutableState = (MutableState) obj4;
                ContentScope contentScope2 = (ContentScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                contentScope2.getClass();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Sums categoryCounts for every category in the list, counting 0 for ids with
                    // no entry: counts 3 and 5 for two ids and none for a third give 8.
                    Integer valueOf = 0;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Category category2 = (Category) it.next();
                        Integer num = (Integer) channelState2.categoryCounts().get(category2.id);
                        valueOf = Integer.valueOf(valueOf.intValue() + (num != null ? num.intValue() : 0));
                    }
                    Category selected;
                    boolean z = false;
                    // z becomes true only when the state is false, a category is selected and that
                    // category is adult; a true state or no selection leaves it false.
                    if (!((Boolean) mutableState.getValue()).booleanValue() && (selected = channelState2.selectedCategory()) != null && selected.isAdult) {
                        z = true;
                    }
                    Boolean bool = (Boolean) mutableState.getValue();
                    bool.getClass();
                    // The slot is rebuilt when composer.changed reports mutableState as changed or
                    // nothing has been remembered yet; otherwise the stored DerivedStateBlock is
                    // reused across recompositions.
                    boolean f3 = composer3.changed(mutableState);
                    Object remembered = composer3.rememberedValueOrEmpty();
                    if (f3 || remembered == ComposerKeys.EMPTY) {
                        remembered = new DerivedStateBlock(mutableState, (byte) 29);
                        composer3.updateRememberedValue(remembered);
                    }
                    // The item shows the sum computed above and receives the raw state Boolean
                    // alongside the derived flag z.
                    ChannelUi.ChannelListItem("Adult", valueOf, z, null, null, false, bool, false, null, null, (ComposableSlot) remembered, composer3, 6, 952);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }

    /** As ComposeBlockLambda's box calls it: without a scope. */
    public final Object invoke(Object composer, Object changed) {
        return invoke(null, composer, changed);
    }
}
