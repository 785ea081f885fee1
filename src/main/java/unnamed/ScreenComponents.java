/*
 * Compose screens for browsing a ChannelState's content. ScreenWithViewModel gets a ChannelState
 * through LibraryComposables.viewModelOf using the owner from TvHomeLocals.viewModelStoreOwner, gives z to PointerEnabledLocal, and passes everything
 * to a MainScreenContent content lambda. MainScreen shows one of three things: a setup view, a full-screen
 * DownloadScreenCalls.loadingScreen view, or a column with an optional topBar over a content box. That box holds DownloadScreenCalls.loadingScreen,
 * searchResults, home rows, TvLiveTab.screen, or a category list next to a grid. Each function computes
 * per-argument change flags, skips its body when every checked input reads unchanged, and caches
 * handlers in composer slots, rebuilding them only on the ComposerEmptyMarker.EMPTY empty marker or a changed input.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.paging.compose.LazyPagingItems;

import com.evbenex.app.Category;
import com.evbenex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Abstract and made only of static members, so it is used as a namespace of functions plus the
 * PointerEnabledLocal field.
 */
public abstract class ScreenComponents {
    // Whether pointer (mouse/touch) clicks are handled in addition to D-pad focus.
    public static final LocalWithDefault PointerEnabledLocal;

    static {
        // The default is a PointerDisabledDefault built with byte 0, wrapped in a LocalWithDefault with byte 1.
        // ScreenWithViewModel supplies the per-screen value through PointerEnabledLocal.provides(z), and
        // pointerClick and categoryList read it back with composer.j.
        PointerDisabledDefault defaultValue = new PointerDisabledDefault((byte) 0);
        PointerEnabledLocal = new LocalWithDefault(defaultValue, (byte) 1);
    }

    /**
     * Focus-highlighted back button: an icon in a row, followed by label text when label is
     * non-empty. Only icon and onClick are compared here, so label's change bits come solely from
     * the caller's changed value. An empty label gives a 24-size icon described as "Back";
     * otherwise the icon is 18, described by the label, and the label text follows it.
     */
    public static final void BackTopBar(String label, IconImage icon, Callback0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-54455612);
        // Each argument owns a three-bit group. icon adds 32 when composer.f reports a change and
        // 16 when not; onClick adds 256 or 128. For example, an unchanged icon and a changed
        // onClick give changed | 16 | 256.
        int dirty = changed | (composer.changed(icon) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // The second argument is false only when (dirty & 0x93) equals 146: bit 0 clear and bits
        // 1, 4 and 7 set. Then the else branch skips drawing. With changed = 6 from topBar and
        // both handlers unchanged, dirty = 6|16|128 = 150, and 150 & 0x93 = 146, so the body is
        // skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The focus flag is created as false only while the slot still holds the empty marker.
            // Later passes reuse the same MutableState and keep whatever value it has been given.
            Object focusedSlot = composer.rememberedValueOrEmpty();
            EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
            if (focusedSlot == empty) {
                focusedSlot = TvStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedSlot);
            }
            MutableState focused = (MutableState) focusedSlot;
            ComposeShape shape = TvShapes.rounded(4.0F);
            // Focused buttons draw icon and label in TvHomeColors.accent, unfocused ones in RawColor.WHITE. The border
            // below switches between TvHomeColors.accent and RawColor.TRANSPARENT on the same flag.
            long contentColor = ((Boolean) focused.getValue()).booleanValue() ? TvHomeColors.accent : RawColor.WHITE;
            Object focusHandlerSlot = composer.rememberedValueOrEmpty();
            if (focusHandlerSlot == empty) {
                // FocusFlagUpdater variant 3 wraps the focused state and goes to FocusAndClickModifiers.onFocusChanged as its handler. It is
                // cached once because the MutableState it captures never leaves its slot.
                focusHandlerSlot = new FocusFlagUpdater(focused, (byte) 3);
                composer.updateRememberedValue(focusHandlerSlot);
            }
            Callback1 onFocusChanged = (Callback1) focusHandlerSlot;
            Modifier companion = Modifier.Companion;
            // The modifier is built from the inside out: the FocusFlagUpdater handler on companion, clipping
            // through TvScreenModifiers.clip with the 4.0 shape, then a 2.0 border through TvScreenModifiers.border, then FocusAndClickModifiers.clickable with
            // onClick. pointerClick then adds the same onClick for pointer input, and PaddingModifiers.paddingSymmetric pads
            // it with 10.0 and 8.0.
            Modifier clickable = FocusAndClickModifiers.clickable(15, onClick,
                    TvScreenModifiers.border(TvScreenModifiers.clip(FocusAndClickModifiers.onFocusChanged(companion, onFocusChanged), shape), 2.0F,
                            ((Boolean) focused.getValue()).booleanValue() ? TvHomeColors.accent : RawColor.TRANSPARENT, shape),
                    null, false);
            // Shifting right by three moves every flag group down one slot. onClick's group at
            // bits 7–9 lands at bits 4–6, where pointerClick reads its second parameter; for
            // example, 256 becomes 32.
            int shifted = dirty >> 3;
            Modifier padded = PaddingModifiers.paddingSymmetric(pointerClick(clickable, onClick, composer, shifted & 0x70), 10.0F, 8.0F);
            Alignment.Vertical centerVertically = LayoutAlignments.CENTER_VERTICALLY;
            // Row measure with 8.0 spacing from SpacedByArrangement and vertical alignment LayoutAlignments.CENTER_VERTICALLY; the constant 54 is
            // passed as TvWidgets.rowMeasurePolicy's flags.
            RowMeasure rowMeasure = TvWidgets.rowMeasurePolicy(new SpacedByArrangement(8.0F, true, new SpacedByAlignment((byte) 1)), centerVertically, composer, 54);
            // The row node is opened in a fixed order. First the composite key, locals and
            // materialized modifier are gathered. Then a0 runs, followed by k(ComposeUiNodeHooks.CONSTRUCTOR) when
            // composer.inserting is true or k0() otherwise. Finally measure policy, locals, key, reusable
            // hook and modifier are applied through NodeValueUpdates. The node stays open until the p(true)
            // after the label.
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerModifiers.materialize(composer, padded);
            UiNodeFactory nodeFactory = ComposeUiNodeHooks.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_MEASURE_POLICY, composer, rowMeasure);
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS, composer, locals);
            NodeValueUpdates.set(composer, compositeKey, ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH);
            NodeValueUpdates.init(composer, ComposeUiNodeHooks.NODE_HOOK);
            NodeValueUpdates.setValue(ComposeUiNodeHooks.SET_MODIFIER, composer, materialized);
            TvWidgets.icon(icon, label.length() == 0 ? "Back" : label, ModifierSizes.size(companion, label.length() == 0 ? 24.0F : 18.0F),
                    contentColor, composer, shifted & 0xe);
            // Both branches open a group with different keys and share the p(false) below. The
            // label text and its absence therefore sit in separate groups.
            if (label.length() > 0) {
                composer.startReplaceGroup(-608769701);
                TvWidgets.text(label, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((TvTypography) composer.consume(TvHomeLocals.typography)).bodyMedium, composer, 6, 0, 65530);
            } else {
                composer.startReplaceGroup(-639211422);
            }
            composer.end(false);
            // Closes the row node opened by a0; the p(false) just before it closes the label
            // group.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached on both the drawn and the skipped path. The BackBarOrResultsContent stored in d keeps label, icon,
        // onClick and the caller's original changed, not dirty.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new BackBarOrResultsContent(label, icon, onClick, changed, (byte) 12);
        }
    }

    /**
     * Top-level screen body, run after TvHomeSections.refreshCatalog, in a fixed order. If vm.needsDownload() is true it shows DownloadScreenCalls.downloadScreen
     * with a CatalogDownloadAction action and returns. Else, if vm.loadingTypes() contains LIVE, it shows DownloadScreenCalls.loadingScreen and returns.
     * Otherwise it lays out the optional topBar and a content box chosen by tab and query, then
     * the TvHomeSections.accountDialog dialog when dialogVisible is true. Every return path closes its open groups and
     * registers a MainScreenContent restart object with its own variant byte.
     */
    public static final void MainScreen(Callback2 onOpenItem, Callback0 onAccount, Callback0 onRestart, Callback0 onLeave, ChannelState vm, boolean z,
            Composer composer, int changed) {
        composer.startRestartGroup(-750725809);
        // The flags are onOpenItem 4/2, onAccount 32/16, onRestart 256/128, onLeave 2048/1024, vm 16384/8192
        // and z 131072/65536, each group three bits above the last. Callee flags below are
        // produced by shifting and masking these groups.
        int dirty = changed | (composer.changedInstance(onOpenItem) ? 4 : 2) | (composer.changedInstance(onAccount) ? 32 : 16)
                | (composer.changedInstance(onRestart) ? 256 : 128) | (composer.changedInstance(onLeave) ? 2048 : 1024)
                | (composer.changedInstance(vm) ? 16384 : 8192) | (composer.changed(z) ? 131072 : 65536);
        // Mask 0x12493 takes bit 0 and the low bit of all six groups. The body is skipped only
        // when bit 0 is clear and every group reads unchanged, so any changed argument runs it.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The cache directory is read on every pass, then handed to TvHomeSections.refreshCatalog and captured by the
            // CatalogDownloadAction and CatalogueReloadAction handlers below. Each of those handlers rebuilds when composer.h reports
            // cacheDir changed.
            Context context = (Context) composer.consume(TvHomeLocals.context);
            File cacheDir = context.getCacheDir();
            // vmShifted drops vm's flags from bits 13–15 to bits 1–3, and vmBits keeps only that
            // group, so 16384 becomes 4 and 8192 becomes 2. The result fits callees whose first
            // parameter is vm. onRestartBits stays in place because TvHomeSections.refreshCatalog also takes onRestart as its
            // third argument.
            int vmShifted = dirty >> 12;
            int vmBits = vmShifted & 0xe;
            int onRestartBits = dirty & 0x380;
            TvHomeSections.refreshCatalog(vm, cacheDir, onRestart, composer, vmBits | onRestartBits);
            // Kept as holders, not values; getValue on them is called only inside the two DownloadScreenCalls.loadingScreen
            // branches.
            State labelState = vm.loadingStatus;
            State countsState = vm.loadedCounts;
            MutableIntState indexState = vm.loadedCount;
            State typeState = vm.loadingType;
            boolean showSetup = vm.needsDownload();
            EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
            if (showSetup) {
                composer.startReplaceGroup(-977092288);
                // The CatalogDownloadAction action rebuilds when context, vm or cacheDir change, or when onRestartBits
                // is 256, meaning onRestart changed. If onRestartBits is 128 and the others are
                // unchanged, the cached CatalogDownloadAction is reused.
                boolean setupInvalid = composer.changedInstance(context) | composer.changedInstance(vm) | composer.changedInstance(cacheDir) | onRestartBits == 256;
                Object setupSlot = composer.rememberedValueOrEmpty();
                if (setupInvalid || setupSlot == empty) {
                    CatalogDownloadAction setupAction = new CatalogDownloadAction(context, vm, cacheDir, onRestart, null, (byte) 1);
                    composer.updateRememberedValue(setupAction);
                    setupSlot = setupAction;
                }
                // onRestartBits | 6 sets both bits of group 0 for the literal true and keeps onRestart
                // in group 2, matching DownloadScreenCalls.downloadScreen's third parameter.
                DownloadScreenCalls.downloadScreen(true, (Callback1) setupSlot, onRestart, composer, onRestartBits | 6);
                // Closes the setup group and registers MainScreenContent variant 3 before returning, so nothing
                // below runs while vm.needsDownload() is true.
                composer.end(false);
                ScopeUpdate restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new MainScreenContent(onOpenItem, onAccount, onRestart, onLeave, vm, z, changed, (byte) 3);
                }
                return;
            }
            // An empty group is opened and closed for the non-setup case, so this path's group
            // layout differs from the setup path's.
            composer.startReplaceGroup(-985913741);
            composer.end(false);
            // This check runs before any of the main layout. If vm.loadingTypes() contains LIVE, only DownloadScreenCalls.loadingScreen
            // is composed and the function returns, so the top bar, the content box and the dialog
            // are never reached on that path.
            if (vm.loadingTypes().contains(StreamType.LIVE)) {
                composer.startReplaceGroup(-976728751);
                StreamType type = (StreamType) typeState.getValue();
                int index = indexState.getIntValue();
                Map counts = (Map) countsState.getValue();
                Set enabledTypes = vm.loadingTypes();
                String labelValue = (String) labelState.getValue();
                // CatalogueReloadAction variant 6 rebuilds when vm or cacheDir change. The in-box DownloadScreenCalls.loadingScreen call uses
                // variant 4, so the two sites keep separate cached handlers.
                boolean playerInvalid = composer.changedInstance(vm) | composer.changedInstance(cacheDir);
                Object playerSlot = composer.rememberedValueOrEmpty();
                if (playerInvalid || playerSlot == empty) {
                    playerSlot = new CatalogueReloadAction(vm, cacheDir, (byte) 6);
                    composer.updateRememberedValue(playerSlot);
                }
                // Here DownloadScreenCalls.loadingScreen gets null for the argument that the in-box call fills with vm.screen().
                DownloadScreenCalls.loadingScreen(true, type, index, counts, enabledTypes, labelValue, (Callback0) playerSlot, null, composer, 6, 128);
                composer.end(false);
                ScopeUpdate restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new MainScreenContent(onOpenItem, onAccount, onRestart, onLeave, vm, z, changed, (byte) 1);
                }
                return;
            }
            composer.startReplaceGroup(-985913741);
            composer.end(false);
            // TvHomeSections.playbackPositions(context) runs only while the slot is empty. The map is never replaced
            // afterwards, even if context changes, because no input is compared.
            Object localCacheSlot = composer.rememberedValueOrEmpty();
            if (localCacheSlot == empty) {
                localCacheSlot = TvHomeSections.playbackPositions(context);
                composer.updateRememberedValue(localCacheSlot);
            }
            Map localCache = (Map) localCacheSlot;
            // LibraryComposables.rememberSaved receives an empty input array and an InitialFlagState variant 28 initializer cached once.
            // The resulting MutableState decides whether TvHomeSections.accountDialog is composed at the end.
            Object[] noInputs = new Object[0];
            Object dialogInit = composer.rememberedValueOrEmpty();
            if (dialogInit == empty) {
                dialogInit = new InitialFlagState((byte) 28);
                composer.updateRememberedValue(dialogInit);
            }
            MutableState dialogVisible = (MutableState) LibraryComposables.rememberSaved(noInputs, (Callback0) dialogInit, composer, 48);
            Object contentFocusSlot = composer.rememberedValueOrEmpty();
            // When the slot is empty, FocusRequesterSlots.newInSlot(composer) supplies the FocusRequesterRef; otherwise the slot's value
            // is reused. FocusAndClickModifiers.focusRequester attaches it to the content box, and the CloseSearchAction effect below captures
            // it.
            FocusRequesterRef contentFocus = (FocusRequesterRef) (contentFocusSlot == empty ? FocusRequesterSlots.newInSlot(composer) : contentFocusSlot);
            // The CloseSearchAction callback captures vm and contentFocus and is rebuilt only when vm changes.
            // TvEffects.backHandler receives it together with vm.isMenuOpen(), which is read again on the next line rather
            // than reused.
            boolean searching = vm.isMenuOpen();
            boolean vmChanged = composer.changedInstance(vm);
            Object searchEffectSlot = composer.rememberedValueOrEmpty();
            if (vmChanged || searchEffectSlot == empty) {
                searchEffectSlot = new CloseSearchAction(vm, contentFocus, (byte) 2);
                composer.updateRememberedValue(searchEffectSlot);
            }
            TvEffects.backHandler(searching, (Callback0) searchEffectSlot, composer, 0, 0);
            boolean searchingNow = vm.isMenuOpen();
            NavTab home = NavTab.HOME;
            // True only when vm.isMenuOpen() is false and the tab is not HOME. Searching on any tab gives
            // false, and so does being on HOME.
            boolean awayFromHome = !searchingNow && vm.screen() != home;
            boolean vmChanged2 = composer.changedInstance(vm);
            Object backEffectSlot = composer.rememberedValueOrEmpty();
            if (vmChanged2 || backEffectSlot == empty) {
                backEffectSlot = new HomeViewModelAction(vm, (byte) 6);
                composer.updateRememberedValue(backEffectSlot);
            }
            TvEffects.backHandler(awayFromHome, (Callback0) backEffectSlot, composer, 0, 0);
            Object topBarFocusSlot = composer.rememberedValueOrEmpty();
            // Second focus handle. It is passed to topBar as its listState argument, and the RequestFocusAction
            // variant 0 handler given to categoryList captures it.
            FocusRequesterRef topBarFocus = (FocusRequesterRef) (topBarFocusSlot == empty ? FocusRequesterSlots.newInSlot(composer) : topBarFocusSlot);
            Object[] noInputs2 = new Object[0];
            Object selectedInit = composer.rememberedValueOrEmpty();
            if (selectedInit == empty) {
                selectedInit = new InitialFlagState((byte) 29);
                composer.updateRememberedValue(selectedInit);
            }
            // selectedItem starts from InitialFlagState variant 29 with no inputs. detailsVisible is seeded
            // once from whether selectedItem held a non-null string at that moment and is never
            // re-derived here. openDetails is rebuilt every pass from both states.
            MutableState selectedItem = (MutableState) LibraryComposables.rememberSaved(noInputs2, (Callback0) selectedInit, composer, 48);
            Object detailsVisibleSlot = composer.rememberedValueOrEmpty();
            if (detailsVisibleSlot == empty) {
                detailsVisibleSlot = TvStates.mutableStateOf((String) selectedItem.getValue() != null);
                composer.updateRememberedValue(detailsVisibleSlot);
            }
            MutableState detailsVisible = (MutableState) detailsVisibleSlot;
            ReturnFocusOrLiveCard openDetails = new ReturnFocusOrLiveCard(detailsVisible, selectedItem, (byte) 4);
            // Built only on the first pass: one new FocusRequesterRef per NavTab.all entry, inserted in iteration
            // order. The capacity is MapsKt.mapCapacity's result but never less than 16. topBar reads this map
            // through MapValues.getValue, and both CurrentTabFocusEnter restorers capture it.
            Object tabFocusSlot = composer.rememberedValueOrEmpty();
            if (tabFocusSlot == empty) {
                List tabs = NavTab.all;
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(tabs, 10));
                LinkedHashMap createdFocus = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                tabFocusSlot = createdFocus;
                Iterator iterator = tabs.iterator();
                while (iterator.hasNext()) {
                    Object tab = iterator.next();
                    createdFocus.put(tab, new FocusRequesterRef());
                }
                composer.updateRememberedValue(tabFocusSlot);
            }
            Map tabFocus = (Map) tabFocusSlot;
            // CurrentTabFocusEnter variant 0 over tabFocus and vm rebuilds when either changes and is given to
            // TvScreenModifiers.focusProperties with companion.
            boolean restorerInvalid = composer.changedInstance(tabFocus) | composer.changedInstance(vm);
            Object restorerSlot = composer.rememberedValueOrEmpty();
            if (restorerInvalid || restorerSlot == empty) {
                restorerSlot = new CurrentTabFocusEnter(tabFocus, vm, (byte) 0);
                composer.updateRememberedValue(restorerSlot);
            }
            Callback1 focusRestorer = (Callback1) restorerSlot;
            Modifier companion = Modifier.Companion;
            TvScreenModifiers.focusProperties(companion, focusRestorer);
            rememberPixelSpacing(40.0F, 48.0F, composer);
            rememberPixelSpacing(84.0F, 40.0F, composer);
            // LibraryComposables.producedList combines the local cache, the current type, vm.items's category list and a RecentItemsProducer
            // loader that rebuilds when vm or localCache change. The grid branch reads the
            // resulting list's size for its toggle count and header.
            LazyPagingItems listState = TvStates.collectAsLazyPagingItems(vm.channels, composer);
            StreamType currentType = vm.selectedType();
            List categories = (List) vm.items.getValue();
            boolean recentInvalid = composer.changedInstance(vm) | composer.changedInstance(localCache);
            Object recentLoaderSlot = composer.rememberedValueOrEmpty();
            if (recentInvalid || recentLoaderSlot == empty) {
                recentLoaderSlot = new RecentItemsProducer(vm, localCache, null, (byte) 2);
                composer.updateRememberedValue(recentLoaderSlot);
            }
            State recentItems = LibraryComposables.producedList(localCache, currentType, categories, (Callback2) recentLoaderSlot, composer);
            // The content lambdas are made through LibraryComposables.rememberLambda with fixed keys. GridItemCardContent and ProgressCardContent are passed
            // into the grid builder, and ProgressCardContent also to searchResults. Each captures onOpenItem together
            // with openDetails and selectedItem.
            ComposableContent posterContent = LibraryComposables.rememberLambda(1378005116, new GridItemCardContent(openDetails, selectedItem, onOpenItem), composer);
            ComposableContent searchContent = LibraryComposables.rememberLambda(837393126, new ProgressCardContent(localCache, openDetails, selectedItem, context, onOpenItem),
                    composer);
            LibraryComposables.rememberLambda(1533975418, new RecentCardContent(localCache, openDetails, selectedItem, onOpenItem, (byte) 1), composer);
            Modifier fillMax = ModifierSizes.FILL_MAX_SIZE;
            Modifier insetModifier;
            // When z is true, the insets from TvWidgets.windowInsets(composer).safeDrawing go into the root modifier through
            // HorizontalTopInsets; otherwise companion adds nothing. Both branches open and close a group so that
            // X and p(false) stay balanced.
            if (z) {
                composer.startReplaceGroup(107198007);
                WindowInsetsRef insets = TvWidgets.windowInsets(composer).safeDrawing;
                insetModifier = PaddingModifiers.windowInsetsPadding(new HorizontalTopInsets(insets, 0xf | 0x10));
                composer.end(false);
            } else {
                composer.startReplaceGroup(107201815);
                composer.end(false);
                insetModifier = companion;
            }
            // The root modifier is fillMax (ModifierSizes.FILL_MAX_SIZE) combined with the inset choice.
            Modifier rootModifier = fillMax.then(insetModifier);
            // The root column node is opened in the same order as BackTopBar's row. The applier
            // objects are kept in locals because every nested node below reuses them, and the
            // column is closed by the second p(true) after the content box.
            Arrangement.Vertical verticalArrangement = ArrangementValues.TOP;
            Alignment.Horizontal horizontalAlignment = LayoutAlignments.START;
            MeasurePolicy columnMeasure = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composer, 0);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerModifiers.materialize(composer, rootModifier);
            UiNodeFactory nodeFactory = ComposeUiNodeHooks.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiNodeSetter applyMeasure = ComposeUiNodeHooks.SET_MEASURE_POLICY;
            NodeValueUpdates.setValue(applyMeasure, composer, columnMeasure);
            UiNodeSetter applyLocals = ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeValueUpdates.setValue(applyLocals, composer, locals);
            Integer keyValue = compositeKey;
            UiNodeSetter applyKey = ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH;
            NodeValueUpdates.set(composer, keyValue, applyKey);
            UiNodeHook applyReusable = ComposeUiNodeHooks.NODE_HOOK;
            NodeValueUpdates.init(composer, applyReusable);
            UiNodeSetter applyModifier = ComposeUiNodeHooks.SET_MODIFIER;
            NodeValueUpdates.setValue(applyModifier, composer, materialized);
            // topBar is composed only away from HOME; on HOME the column starts directly with the
            // content box. SelectTabAction variant 2 becomes topBar's onSelectTab.
            if (vm.screen() != home) {
                composer.startReplaceGroup(-154680940);
                boolean vmChanged3 = composer.changedInstance(vm);
                Object clearSlot = composer.rememberedValueOrEmpty();
                if (vmChanged3 || clearSlot == empty) {
                    clearSlot = new SelectTabAction(vm, (byte) 2);
                    composer.updateRememberedValue(clearSlot);
                }
                // vmBits fills group 0. 0x180 sets both bits of group 2, so topBar does not
                // compare topBarFocus itself. dirty >> 3 & 0xe000 moves z from bits 16–18 to
                // 13–15, topBar's fifth group; for example, 131072 becomes 16384. tabFocus and
                // onSelectTab get no bits, so topBar compares them.
                topBar(vm, tabFocus, topBarFocus, (Callback1) clearSlot, z, composer, vmBits | 0x180 | dirty >> 3 & 0xe000);
            } else {
                composer.startReplaceGroup(-514410615);
            }
            composer.end(false);
            // The content box takes TvHomeModifiers.weight() plus contentFocus through FocusAndClickModifiers.focusRequester, which is the same
            // handle the CloseSearchAction effect captures.
            Modifier contentModifier = FocusAndClickModifiers.focusRequester(TvHomeModifiers.weight(), contentFocus);
            MeasurePolicy boxMeasure = MeasurePolicies.box(LayoutAlignments.TOP_START, false);
            int compositeKey1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentCompositionLocalMap();
            Modifier materialized1 = ComposerModifiers.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeValueUpdates.setValue(applyMeasure, composer, boxMeasure);
            NodeValueUpdates.setValue(applyLocals, composer, locals1);
            NodeValueUpdates.setKeyHashAndInit(compositeKey1, composer, applyKey, composer, applyReusable);
            NodeValueUpdates.setValue(applyModifier, composer, materialized1);
            // The content is chosen in priority order. DownloadScreenCalls.isTabLoading on the tab and enabled types comes
            // first, then a non-blank query shows searchResults, and last the tab ordinal picks
            // the home rows, TvLiveTab.screen or the category grid.
            if (DownloadScreenCalls.isTabLoading(vm.screen(), vm.loadingTypes())) {
                composer.startReplaceGroup(-564926145);
                StreamType type = (StreamType) typeState.getValue();
                int index = indexState.getIntValue();
                Map counts = (Map) countsState.getValue();
                Set enabledTypes = vm.loadingTypes();
                String labelValue = (String) labelState.getValue();
                boolean playerInvalid = composer.changedInstance(vm) | composer.changedInstance(cacheDir);
                Object playerSlot = composer.rememberedValueOrEmpty();
                if (playerInvalid || playerSlot == empty) {
                    playerSlot = new CatalogueReloadAction(vm, cacheDir, (byte) 4);
                    composer.updateRememberedValue(playerSlot);
                }
                DownloadScreenCalls.loadingScreen(true, type, index, counts, enabledTypes, labelValue, (Callback0) playerSlot, vm.screen(), composer, 6, 0);
                composer.end(false);
            } else if (!kotlin.text.StringsKt.isBlank(vm.query())) {
                composer.startReplaceGroup(-564720026);
                // 0x1b0 sets both bits of groups 1 and 2, so searchResults skips its own checks of
                // the 10.0 spacing and of artContent. vmBits carries vm's flags.
                searchResults(vm, searchContent, composer, vmBits | 0x1b0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-564434795);
                // Ordinal 0 gives the home rows, 1 gives TvLiveTab.screen, and 2 and 3 share the category
                // grid.
                int ordinal = vm.screen().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2 && ordinal != 3) {
                            composer.startReplaceGroup(-988038899);
                            composer.end(false);
                            WhenBranches.noMatch();
                            return;
                        }
                        composer.startReplaceGroup(-563477732);
                        // showRecent comes from LibraryComposables.rememberSaved with vm.selectedType() as its only input and InitialFlagState
                        // variant 27 as initializer.
                        Object[] typeInputs = {vm.selectedType()};
                        Object showRecentInit = composer.rememberedValueOrEmpty();
                        if (showRecentInit == empty) {
                            showRecentInit = new InitialFlagState((byte) 27);
                            composer.updateRememberedValue(showRecentInit);
                        }
                        MutableState showRecent = (MutableState) LibraryComposables.rememberSaved(typeInputs, (Callback0) showRecentInit, composer, 48);
                        LazyGridState gridState = TvStates.rememberLazyGridState(composer);
                        // lastQuery is seeded once with a Triple made of the type, the selected
                        // category's a (or null) and showRecent's value. Only the GridScrollReset handler
                        // receives it afterwards.
                        Object lastQuerySlot = composer.rememberedValueOrEmpty();
                        if (lastQuerySlot == empty) {
                            Category selected;
                            lastQuerySlot = TvStates.mutableStateOf(new Triple(vm.selectedType(), (selected = vm.selectedCategory()) != null ? selected.id : null,
                                    unwrapBoolean(showRecent)));
                            composer.updateRememberedValue(lastQuerySlot);
                        }
                        MutableState lastQuery = (MutableState) lastQuerySlot;
                        StreamType queryType = vm.selectedType();
                        Category category = vm.selectedCategory();
                        String categoryId = category != null ? category.id : null;
                        Boolean recent = unwrapBoolean(showRecent);
                        // The GridScrollReset handler rebuilds when vm, showRecent or gridState change, but not
                        // for lastQuery, whose slot never changes. TvEffects.launchedEffect receives the current type,
                        // category id and recent flag with it.
                        boolean scrollInvalid = composer.changedInstance(vm) | composer.changed(showRecent) | composer.changed(gridState);
                        Object scrollSlot = composer.rememberedValueOrEmpty();
                        if (scrollInvalid || scrollSlot == empty) {
                            scrollSlot = new GridScrollReset(vm, gridState, showRecent, lastQuery, null, (byte) 9);
                            composer.updateRememberedValue(scrollSlot);
                        }
                        TvEffects.launchedEffect(queryType, categoryId, recent, (Callback2) scrollSlot, composer);
                        TvShapes.rounded(22.0F);
                        Modifier rowModifier = PaddingModifiers.paddingEachOrZero(fillMax, 10.0F, 0.0F, 10.0F, 18.0F, 2);
                        RowMeasure rowMeasure = TvWidgets.rowMeasurePolicy(ArrangementValues.START, LayoutAlignments.TOP, composer, 0);
                        int compositeKey2 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals2 = composer.currentCompositionLocalMap();
                        Modifier materialized2 = ComposerModifiers.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeValueUpdates.setValue(applyMeasure, composer, rowMeasure);
                        NodeValueUpdates.setValue(applyLocals, composer, locals2);
                        NodeValueUpdates.setKeyHashAndInit(compositeKey2, composer, applyKey, composer, applyReusable);
                        NodeValueUpdates.setValue(applyModifier, composer, materialized2);
                        // Both values are read now and passed to categoryList by value; only the
                        // handlers keep live references to showRecent.
                        int recentCount = ((List) recentItems.getValue()).size();
                        boolean recentShown = (Boolean) showRecent.getValue();
                        boolean toggleInvalid = composer.changed(showRecent) | composer.changedInstance(vm);
                        Object toggleSlot = composer.rememberedValueOrEmpty();
                        if (toggleInvalid || toggleSlot == empty) {
                            // Callbacks rebuild only when what they capture changes. ToggleRecentAction variant 1
                            // depends on showRecent and vm, BooleanFlagAction variant 27 on showRecent, and HomeViewModelAction
                            // variant 5 on vm. RequestFocusAction variant 0 over topBarFocus is cached once
                            // because topBarFocus comes from a slot.
                            toggleSlot = new ToggleRecentAction(vm, showRecent, (byte) 1);
                            composer.updateRememberedValue(toggleSlot);
                        }
                        Callback0 onToggleRecent = (Callback0) toggleSlot;
                        boolean showRecentChanged = composer.changed(showRecent);
                        Object hideRecentSlot = composer.rememberedValueOrEmpty();
                        if (showRecentChanged || hideRecentSlot == empty) {
                            hideRecentSlot = new BooleanFlagAction(showRecent, (byte) 27);
                            composer.updateRememberedValue(hideRecentSlot);
                        }
                        Callback0 onHideRecent = (Callback0) hideRecentSlot;
                        boolean vmChanged4 = composer.changedInstance(vm);
                        Object refreshSlot = composer.rememberedValueOrEmpty();
                        if (vmChanged4 || refreshSlot == empty) {
                            refreshSlot = new HomeViewModelAction(vm, (byte) 5);
                            composer.updateRememberedValue(refreshSlot);
                        }
                        Callback0 onRefresh = (Callback0) refreshSlot;
                        Object focusTopBarSlot = composer.rememberedValueOrEmpty();
                        if (focusTopBarSlot == empty) {
                            focusTopBarSlot = new RequestFocusAction(topBarFocus, (byte) 0);
                            composer.updateRememberedValue(focusTopBarSlot);
                        }
                        // Arguments go in by position; the top-bar focus callback lands in
                        // categoryList's onFocusTopBar. The width is 200.0 when z is true and 229.0
                        // otherwise.
                        categoryList(vm, recentCount, recentShown, onToggleRecent, onHideRecent, onRefresh,
                                (Callback0) focusTopBarSlot, ModifierSizes.fillMaxHeight(ModifierSizes.width(companion, z ? 200.0F : 229.0F), 1.0F), composer,
                                vmBits);
                        MeasurePolicy gridColumnMeasure = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composer, 0);
                        int compositeKey3 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals3 = composer.currentCompositionLocalMap();
                        Modifier materialized3 = ComposerModifiers.materialize(composer, fillMax);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeValueUpdates.setValue(applyMeasure, composer, gridColumnMeasure);
                        NodeValueUpdates.setValue(applyLocals, composer, locals3);
                        NodeValueUpdates.setKeyHashAndInit(compositeKey3, composer, applyKey, composer, applyReusable);
                        NodeValueUpdates.setValue(applyModifier, composer, materialized3);
                        // num is the recent list's size only while showRecent is true, which makes
                        // categoryHeader title the section "Recently Viewed". null lets it take
                        // the count from the selected category instead.
                        categoryHeader(vm, ((Boolean) showRecent.getValue()).booleanValue()
                                ? Integer.valueOf(((List) recentItems.getValue()).size()) : null, composer, vmBits);
                        // AdaptiveGridCells gets 100.0 when z is true and 118.0 otherwise; the grid padding and
                        // the two spacings are fixed.
                        AdaptiveGridCells cells = new AdaptiveGridCells(z ? 100.0F : 118.0F);
                        SpacedByArrangement wideSpacing = new SpacedByArrangement(16.0F, true, new SpacedByAlignment((byte) 1));
                        SpacedByArrangement narrowSpacing = new SpacedByArrangement(12.0F, true, new SpacedByAlignment((byte) 1));
                        PaddingRef gridPadding = new PaddingRef(20.0F, 10.0F, 8.0F, 32.0F);
                        Modifier gridModifier = TvHomeModifiers.weight();
                        // The GridCellsContent grid content holds listState, showRecent, recentItems and both
                        // content lambdas. It rebuilds when showRecent, recentItems or listState
                        // change.
                        boolean gridInvalid = composer.changed(showRecent) | composer.changed(recentItems) | composer.changedInstance(listState);
                        Object gridContentSlot = composer.rememberedValueOrEmpty();
                        if (gridInvalid || gridContentSlot == empty) {
                            gridContentSlot = new GridCellsContent(listState, showRecent, recentItems, posterContent, searchContent,
                                    (byte) 6);
                            composer.updateRememberedValue(gridContentSlot);
                        }
                        LibraryComposables.lazyVerticalGrid(cells, gridModifier, gridState, gridPadding, narrowSpacing, wideSpacing, null, false, null,
                                (Callback1) gridContentSlot, composer, 1769472, 912);
                        // These close the grid column, then the row, then the group for ordinals 2
                        // and 3.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-987893364);
                        // vmShifted & 0x70 moves z from bits 16–18 down to 4–6, TvLiveTab.screen's second
                        // group. dirty << 9 & 0x1c00 moves onOpenItem's bits 1–3 up to 10–12.
                        TvLiveTab.screen(vm, z, onOpenItem, composer, vmBits | 0x180 | vmShifted & 0x70 | dirty << 9 & 0x1c00);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(-564345298);
                    // LibraryComposables.producedState receives null, vm.updating's current value and a HomeRowsProducer loader that rebuilds
                    // when vm, localCache or context change. Its value may be null, and then rows
                    // falls back to kotlin.collections.CollectionsKt.emptyList().
                    Boolean updating = (Boolean) vm.updating.getValue();
                    boolean loaderInvalid = composer.changedInstance(vm) | composer.changedInstance(localCache) | composer.changedInstance(context);
                    Object loaderSlot = composer.rememberedValueOrEmpty();
                    if (loaderInvalid || loaderSlot == empty) {
                        HomeRowsProducer loader = new HomeRowsProducer(vm, localCache, context, null, (byte) 8);
                        composer.updateRememberedValue(loader);
                        loaderSlot = loader;
                    }
                    HomeRowList homeData = (HomeRowList) LibraryComposables.producedState(null, updating, (Callback2) loaderSlot, composer, 6).getValue();
                    Activity activity = (Activity) composer.consume(TvHomeLocals.activity);
                    List rows;
                    if (homeData != null) {
                        rows = homeData.rows;
                    } else {
                        rows = null;
                    }
                    if (rows == null) {
                        rows = kotlin.collections.CollectionsKt.emptyList();
                    }
                    boolean vmChanged4 = composer.changedInstance(vm);
                    Object selectTabSlot = composer.rememberedValueOrEmpty();
                    if (vmChanged4 || selectTabSlot == empty) {
                        selectTabSlot = new SelectTabAction(vm, (byte) 3);
                        composer.updateRememberedValue(selectTabSlot);
                    }
                    Callback1 onSelectTab = (Callback1) selectTabSlot;
                    boolean dialogChanged = composer.changed(dialogVisible);
                    Object showDialogSlot = composer.rememberedValueOrEmpty();
                    if (dialogChanged || showDialogSlot == empty) {
                        showDialogSlot = new BooleanFlagAction(dialogVisible, (byte) 26);
                        composer.updateRememberedValue(showDialogSlot);
                    }
                    Callback0 onShowDialog = (Callback0) showDialogSlot;
                    // Equal to 4 only when onOpenItem's group reported a change, so the PlayItemAction handler is
                    // rebuilt for a new onOpenItem.
                    boolean contentChanged = (dirty & 0xe) == 4;
                    Object openSlot = composer.rememberedValueOrEmpty();
                    if (contentChanged || openSlot == empty) {
                        openSlot = new PlayItemAction(onOpenItem, (byte) 3);
                        composer.updateRememberedValue(openSlot);
                    }
                    Callback1 onOpen = (Callback1) openSlot;
                    boolean reloadInvalid = composer.changedInstance(vm) | composer.changedInstance(cacheDir);
                    Object reloadSlot = composer.rememberedValueOrEmpty();
                    if (reloadInvalid || reloadSlot == empty) {
                        reloadSlot = new CatalogueReloadAction(vm, cacheDir, (byte) 5);
                        composer.updateRememberedValue(reloadSlot);
                    }
                    Callback0 onReload = (Callback0) reloadSlot;
                    boolean activityChanged = composer.changedInstance(activity);
                    Object exitSlot = composer.rememberedValueOrEmpty();
                    if (activityChanged || exitSlot == empty) {
                        exitSlot = new FinishActivityAction(activity, (byte) 2);
                        composer.updateRememberedValue(exitSlot);
                    }
                    // vmShifted & 0x70 puts z into group 1. dirty & 0x1c00 leaves onLeave at bits
                    // 10–12, which matches onLeave as TvHomeSections.homeRows's fourth parameter, so 2048 stays 2048.
                    TvHomeSections.homeRows(rows, z, onSelectTab, onLeave, onShowDialog, onOpen, onReload, (Callback0) exitSlot, composer,
                            vmShifted & 0x70 | dirty & 0x1c00);
                    composer.end(false);
                }
                composer.end(false);
            }
            // The first p(true) closes the content box and the second the root column, so the
            // dialog below is composed outside both.
            composer.end(true);
            composer.end(true);
            // Composed after the column whenever dialogVisible holds true. In the shown code, only
            // the home branch's BooleanFlagAction variant 26 handler is built around dialogVisible to open it.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(-966265693);
                // vm.lastUpdated's value is cast to Number and converted to long before it goes to TvHomeSections.accountDialog.
                long lastUpdated = ((Number) vm.lastUpdated.getValue()).longValue();
                boolean confirmInvalid = composer.changedInstance(vm) | composer.changedInstance(cacheDir);
                Object confirmSlot = composer.rememberedValueOrEmpty();
                if (confirmInvalid || confirmSlot == empty) {
                    confirmSlot = new CatalogueReloadAction(vm, cacheDir, (byte) 7);
                    composer.updateRememberedValue(confirmSlot);
                }
                Callback0 onConfirm = (Callback0) confirmSlot;
                // (dirty & 0x70) == 32 means onAccount changed. CloseDialogAction variant 3 combines onAccount with
                // dialogVisible and rebuilds on either.
                boolean secondaryInvalid = composer.changed(dialogVisible) | (dirty & 0x70) == 32;
                Object secondarySlot = composer.rememberedValueOrEmpty();
                if (secondaryInvalid || secondarySlot == empty) {
                    secondarySlot = new CloseDialogAction(onAccount, dialogVisible, (byte) 3);
                    composer.updateRememberedValue(secondarySlot);
                }
                Callback0 onSecondary = (Callback0) secondarySlot;
                boolean dialogChanged = composer.changed(dialogVisible);
                Object dismissSlot = composer.rememberedValueOrEmpty();
                if (dialogChanged || dismissSlot == empty) {
                    dismissSlot = new BooleanFlagAction(dialogVisible, (byte) 28);
                    composer.updateRememberedValue(dismissSlot);
                }
                TvHomeSections.accountDialog(true, lastUpdated, onConfirm, onSecondary, onRestart, (Callback0) dismissSlot, composer,
                        dirty << 6 & 0xe000 | 6);
            } else {
                composer.startReplaceGroup(-985913741);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached after the full layout and after a skip; MainScreenContent variant 0 stores the original
        // changed.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new MainScreenContent(onOpenItem, onAccount, onRestart, onLeave, vm, z, changed, (byte) 0);
        }
    }

    /**
     * The value is cast to Boolean and auto-unboxed, so a null value throws a NullPointerException
     * and a non-Boolean value throws a ClassCastException.
     */
    public static final boolean unwrapBoolean(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Gets the ChannelState, provides z through PointerEnabledLocal and composes a MainScreenContent lambda
     * over all six values. Bit 5 of defaults marks z as defaulted, and z is then set to false on
     * the path that looks up the ChannelState.
     */
    public static final void ScreenWithViewModel(Callback2 onOpenItem, Callback0 onAccount, Callback0 onRestart, Callback0 onLeave, ChannelState channelState,
            boolean z, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-898770508);
        int dirty = changed | (composer.changedInstance(onOpenItem) ? 4 : 2) | (composer.changedInstance(onAccount) ? 32 : 16)
                | (composer.changedInstance(onRestart) ? 256 : 128) | (composer.changedInstance(onLeave) ? 2048 : 1024);
        // channelState's group always gets 0x2000, its unchanged bit, so a different channelState
        // object never triggers the body on its own.
        int dirtyAll = dirty | 0x2000;
        // When z is defaulted, both z bits (0x30000) are set along with 0x2000 without comparing
        // z. Otherwise z is compared only when the caller left its bits clear, adding 131072 or
        // 65536.
        int zDefaulted = defaults & 0x20;
        if (zDefaulted != 0) {
            dirtyAll = 0x32000 | dirty;
        } else if ((changed & 0x30000) == 0) {
            dirtyAll |= composer.changed(z) ? 131072 : 65536;
        }
        ChannelState resolved;
        // Same mask as MainScreen: the body is skipped only when bit 0 is clear and all six groups
        // read unchanged.
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            composer.startDefaults();
            // The given channelState is used as-is only when bit 0 of changed is set and
            // composer.defaultsInvalid() is false.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                resolved = channelState;
            } else {
                // On every other path channelState is replaced. The owner comes from TvHomeLocals.viewModelStoreOwner, and
                // LibraryComposables.viewModelOf looks up a ChannelState with JvmClassMappingKt.getKotlinClass's class key and CreationExtrasLookup.defaultCreationExtras's extras.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(TvHomeLocals.viewModelStoreOwner);
                // With no owner, IllegalStateThrower.fail receives the message and the function returns before any
                // restart object is registered.
                if (owner == null) {
                    IllegalStateThrower.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = CreationExtrasLookup.defaultCreationExtras(owner);
                resolved = (ChannelState) LibraryComposables.viewModelOf(JvmClassMappingKt.getKotlinClass(ChannelState.class), owner, null, extras, composer);
                // z becomes false only here, on the lookup path, and only when its default bit was
                // set.
                if (zDefaulted != 0) {
                    z = false;
                }
            }
            composer.endDefaults();
            // LibraryComposables.provideLocal receives PointerEnabledLocal paired with z and the MainScreenContent lambda, so the z that
            // selects sizes in MainScreen is also the value that pointerClick and categoryList
            // read.
            LibraryComposables.provideLocal(PointerEnabledLocal.provides(z),
                    LibraryComposables.rememberLambda(-291680652, new MainScreenContent(onOpenItem, onAccount, onRestart, onLeave, resolved, z), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            resolved = channelState;
        }
        // ScreenWithViewModelRestart stores defaults next to changed, so the default bit for z is kept with the other
        // arguments.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScreenWithViewModelRestart(onOpenItem, onAccount, onRestart, onLeave, resolved, z, changed, defaults);
        }
    }

    /**
     * Side list for the current type. vm.categoriesCopy() is split into pinned categories (e true) and the
     * rest, and both lists go with the callbacks and a selection state to the SideListContent builder that
     * TvWidgets.lazyColumn lays out. The callbacks toggle and hide the recently viewed list, refresh
     * the catalogue and move the focus to the top bar.
     */
    public static final void categoryList(ChannelState vm, int recentCount, boolean recentShown, Callback0 onToggleRecent, Callback0 onHideRecent,
            Callback0 onRefresh, Callback0 onFocusTopBar, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1570508305);
        int dirty;
        // Each group is compared here only when the caller left both of its bits clear. MainScreen
        // passes vmBits, so vm's group already reads 4 or 2 and composer.changedInstance(vm) is not called; the
        // other seven groups are compared locally.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(recentCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(recentShown) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onToggleRecent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onHideRecent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onRefresh) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onFocusTopBar) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        // Mask 0x492493 covers bit 0 and the low bit of all eight groups (bits 1, 4, 7 up to 22).
        // Any changed group runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            // The split keeps vm.categoriesCopy()'s order within each list. An empty vm.categoriesCopy() gives two empty
            // lists, and both new lists are passed to SideListContent.
            ArrayList categories = vm.categoriesCopy();
            ArrayList pinned = new ArrayList<>();
            ArrayList others = new ArrayList<>();
            int size = categories.size();
            int index = 0;
            while (index < size) {
                Object category = categories.get(index);
                index++;
                if (TvPins.isPinned((Category) category)) {
                    pinned.add(category);
                } else {
                    others.add(category);
                }
            }
            // selection comes from LibraryComposables.rememberSaved with vm.selectedType() as its only input and HomeViewModelAction variant 7, which
            // rebuilds when vm changes, as initializer.
            Object[] typeInputs = {vm.selectedType()};
            boolean vmChanged = composer.changedInstance(vm);
            Object selectionInit = composer.rememberedValueOrEmpty();
            EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
            if (vmChanged || selectionInit == empty) {
                selectionInit = new HomeViewModelAction(vm, (byte) 7);
                composer.updateRememberedValue(selectionInit);
            }
            MutableState selection = (MutableState) LibraryComposables.rememberSaved(typeInputs, (Callback0) selectionInit, composer, 0);
            LazyListState listState = TvStates.rememberLazyListState(0, composer, 3);
            Object listFocusSlot = composer.rememberedValueOrEmpty();
            // listFocus (from FocusRequesterSlots.newInSlot when the slot is empty) and a coroutine scope from TvEffects.newScope are
            // cached once. TvScreenModifiers.focusProperties then attaches them with listState to the list through SideListFocusEnter.
            FocusRequesterRef listFocus = (FocusRequesterRef) (listFocusSlot == empty ? FocusRequesterSlots.newInSlot(composer) : listFocusSlot);
            Object coroutineScopeSlot = composer.rememberedValueOrEmpty();
            if (coroutineScopeSlot == empty) {
                coroutineScopeSlot = TvEffects.newScope(composer);
                composer.updateRememberedValue(coroutineScopeSlot);
            }
            RememberedCoroutineScope coroutineScope = (RememberedCoroutineScope) coroutineScopeSlot;
            // pointerEnabled is read from PointerEnabledLocal. The FocusOrImeEffect effect over it and
            // listFocus is rebuilt when it flips, and TvEffects.launchedEffect receives it with the current type.
            boolean pointerEnabled = (Boolean) composer.consume(PointerEnabledLocal);
            StreamType type = vm.selectedType();
            boolean pointerChanged = composer.changed(pointerEnabled);
            Object focusEffectSlot = composer.rememberedValueOrEmpty();
            if (pointerChanged || focusEffectSlot == empty) {
                focusEffectSlot = new FocusOrImeEffect(pointerEnabled, listFocus, null);
                composer.updateRememberedValue(focusEffectSlot);
            }
            TvEffects.launchedEffect((Callback2) focusEffectSlot, composer, type);
            // The background comes from ComposeBasics.background with TvLiveTab.SIDE_LIST_BACKGROUND, modifier and TvShapes.rectangle, then goes through
            // TvShapes.clipToBounds before SideListFocusEnter is added.
            Modifier background = TvShapes.clipToBounds(ComposeBasics.background(TvLiveTab.SIDE_LIST_BACKGROUND, modifier, TvShapes.rectangle));
            Modifier listModifier = TvScreenModifiers.focusProperties(background, new SideListFocusEnter(coroutineScope, listState, listFocus));
            PaddingRef padding = new PaddingRef(0.0F, 4.0F, 0.0F, 12.0F);
            SpacedByArrangement spacing = new SpacedByArrangement(2.0F, true, new SpacedByAlignment((byte) 1));
            // SideListContent rebuilds when vm, others, pinned or selection change, or when a group reads
            // changed: onRefresh 131072, onFocusTopBar 1048576, recentCount 32, recentShown 256, onToggleRecent 2048,
            // onHideRecent 16384. modifier is not tested because SideListContent does not capture it.
            boolean itemsInvalid = composer.changedInstance(vm) | (0x70000 & dirty) == 131072 | (0x380000 & dirty) == 1048576
                    | (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | (dirty & 0xe000) == 16384 | composer.changedInstance(others) | composer.changedInstance(pinned) | composer.changed(selection);
            Object itemsSlot = composer.rememberedValueOrEmpty();
            if (itemsInvalid || itemsSlot == empty) {
                SideListContent items = new SideListContent(others, pinned, vm, onRefresh, onFocusTopBar, recentCount, recentShown, onToggleRecent, listFocus,
                        onHideRecent, selection);
                composer.updateRememberedValue(items);
                itemsSlot = items;
            }
            TvWidgets.lazyColumn(listModifier, listState, padding, spacing, null, null, false, null, (Callback1) itemsSlot, composer, 24576,
                    488);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CategoryListRestart(vm, recentCount, recentShown, onToggleRecent, onHideRecent, onRefresh, onFocusTopBar, modifier, changed);
        }
    }

    /**
     * Header row above the grid: an "Order by" button only when recentCount is null, then a spacer and the
     * title. A non-null recentCount stands for the recent list and is also the count shown.
     */
    public static final void categoryHeader(ChannelState vm, Integer recentCount, Composer composer, int changed) {
        composer.startRestartGroup(897372873);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(vm) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(recentCount) ? 32 : 16;
        }
        // The body is skipped only when bit 0 is clear and the unchanged bits of vm (2) and recentCount
        // (16) are both set.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Category category = vm.selectedCategory();
            boolean queryBlank = kotlin.text.StringsKt.isBlank(vm.query());
            int count;
            // count comes from recentCount when present, else from vm.categoryCounts() keyed by the category's a, else
            // from vm.channelCountRef.getIntValue(). A category with no stored entry counts 0; for example, a category
            // whose a maps to 12 gives 12.
            if (recentCount != null) {
                count = recentCount;
            } else if (category != null) {
                Integer stored = (Integer) vm.categoryCounts().get(category.id);
                if (stored != null) {
                    count = stored;
                } else {
                    count = 0;
                }
            } else {
                count = vm.channelCountRef.getIntValue();
            }
            String title;
            // title is "Recently Viewed" for a non-null recentCount, then the query from kotlin.text.StringsKt.trim in curly
            // quotes when the query is not blank, then the category's b. It falls back to "All"
            // when b is null or no category is selected.
            if (recentCount != null) {
                title = "Recently Viewed";
            } else if (!queryBlank) {
                title = StringJoins.join("\u201c", kotlin.text.StringsKt.trim(vm.query()).toString(), "\u201d");
            } else if (category != null) {
                title = category.name;
                if (title == null) {
                    title = "All";
                }
            } else {
                title = "All";
            }
            Modifier companion = Modifier.Companion;
            Modifier rowModifier = PaddingModifiers.paddingEachOrZero(ModifierSizes.fillMaxWidth(companion, 1.0F), 20.0F, 4.0F, 8.0F, 0.0F, 8);
            Alignment.Vertical centerVertically = LayoutAlignments.CENTER_VERTICALLY;
            Arrangement.Horizontal start = ArrangementValues.START;
            RowMeasure rowMeasure = TvWidgets.rowMeasurePolicy(start, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerModifiers.materialize(composer, rowModifier);
            UiNodeFactory nodeFactory = ComposeUiNodeHooks.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiNodeSetter applyMeasure = ComposeUiNodeHooks.SET_MEASURE_POLICY;
            NodeValueUpdates.setValue(applyMeasure, composer, rowMeasure);
            UiNodeSetter applyLocals = ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeValueUpdates.setValue(applyLocals, composer, locals);
            Integer keyValue = compositeKey;
            UiNodeSetter applyKey = ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH;
            NodeValueUpdates.set(composer, keyValue, applyKey);
            UiNodeHook applyReusable = ComposeUiNodeHooks.NODE_HOOK;
            NodeValueUpdates.init(composer, applyReusable);
            UiNodeSetter applyModifier = ComposeUiNodeHooks.SET_MODIFIER;
            NodeValueUpdates.setValue(applyModifier, composer, materialized);
            // The sort button exists only when recentCount is null; both branches open a group and share
            // the p(false) below.
            if (recentCount == null) {
                composer.startReplaceGroup(560828958);
                Object focusedSlot = composer.rememberedValueOrEmpty();
                EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
                if (focusedSlot == empty) {
                    focusedSlot = TvStates.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(focusedSlot);
                }
                MutableState focused = (MutableState) focusedSlot;
                ComposeShape shape = TvShapes.rounded(4.0F);
                Object focusHandlerSlot = composer.rememberedValueOrEmpty();
                if (focusHandlerSlot == empty) {
                    focusHandlerSlot = new FocusFlagUpdater(focused, (byte) 2);
                    composer.updateRememberedValue(focusHandlerSlot);
                }
                Modifier shaped = TvScreenModifiers.clip(FocusAndClickModifiers.onFocusChanged(companion, (Callback1) focusHandlerSlot), shape);
                // The fill is TvHomeColors.rowFocused when focused and TvHomeColors.row when not; the 2.0 border is TvHomeColors.accent or
                // RawColor.TRANSPARENT. FocusFlagUpdater variant 2 is this button's own handler, separate from BackTopBar's
                // variant 3.
                Modifier bordered = TvScreenModifiers.border(ComposeBasics.background(((Boolean) focused.getValue()).booleanValue() ? TvHomeColors.rowFocused : TvHomeColors.row, shaped, TvShapes.rectangle),
                        2.0F, ((Boolean) focused.getValue()).booleanValue() ? TvHomeColors.accent : RawColor.TRANSPARENT, shape);
                // Two click paths: HomeViewModelAction variant 8 goes through FocusAndClickModifiers.clickable and HomeViewModelAction variant 9 through
                // pointerClick. Each rebuilds when vm changes.
                boolean vmChanged = composer.changedInstance(vm);
                Object sortClickSlot = composer.rememberedValueOrEmpty();
                if (vmChanged || sortClickSlot == empty) {
                    sortClickSlot = new HomeViewModelAction(vm, (byte) 8);
                    composer.updateRememberedValue(sortClickSlot);
                }
                Modifier clickable = FocusAndClickModifiers.clickable(15, (Callback0) sortClickSlot, bordered, null, false);
                boolean vmChanged2 = composer.changedInstance(vm);
                Object sortPointerSlot = composer.rememberedValueOrEmpty();
                if (vmChanged2 || sortPointerSlot == empty) {
                    sortPointerSlot = new HomeViewModelAction(vm, (byte) 9);
                    composer.updateRememberedValue(sortPointerSlot);
                }
                Modifier padded = PaddingModifiers.paddingEach(pointerClick(clickable, (Callback0) sortPointerSlot, composer, 0), 10.0F, 4.0F, 6.0F, 4.0F);
                RowMeasure buttonMeasure = TvWidgets.rowMeasurePolicy(start, centerVertically, composer, 48);
                int compositeKey1 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals1 = composer.currentCompositionLocalMap();
                Modifier materialized1 = ComposerModifiers.materialize(composer, padded);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeValueUpdates.setValue(applyMeasure, composer, buttonMeasure);
                NodeValueUpdates.setValue(applyLocals, composer, locals1);
                NodeValueUpdates.setKeyHashAndInit(compositeKey1, composer, applyKey, composer, applyReusable);
                NodeValueUpdates.setValue(applyModifier, composer, materialized1);
                // The label is "Order by " followed by vm.gridOrder().k, placed in a 140.0-wide text in
                // RawColor.WHITE and followed by a 22.0 icon from ListIcons.list().
                String orderLabel = "Order by ".concat(vm.gridOrder().label);
                TextStyleHolder labelStyle = ((TvTypography) composer.consume(TvHomeLocals.typography)).bodyMedium;
                long labelColor = RawColor.WHITE;
                TvWidgets.text(orderLabel, ModifierSizes.width(companion, 140.0F), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 432, 0, 65528);
                TvWidgets.icon(ListIcons.list(), null, ModifierSizes.size(companion, 22.0F), labelColor, composer, 3504);
                composer.end(true);
            } else {
                composer.startReplaceGroup(529446077);
            }
            composer.end(false);
            // TvWidgets.spacer with LayoutWeightModifier(1.0F, true) sits between the optional button and the heading.
            TvWidgets.spacer(composer, new LayoutWeightModifier(1.0F, true));
            // The count is appended only while the query is blank, with no space before it.
            // "Sports" with count 12 gives "Sports(12)", and a recent list of 5 gives "Recently
            // Viewed(5)". A quoted search title is left bare.
            String heading = !queryBlank ? title
                    : new StringBuilder(title).append("(").append(count).append(")").toString();
            TextStyleHolder headingStyle = TextStyleHolder.copy(((TvTypography) composer.consume(TvHomeLocals.typography)).titleMedium, 0L, PackedTextUnits.sp(18), null, null, 0L, 0L, null, null,
                    16777213);
            TvWidgets.text(heading, null, TvHomeColors.heading, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, headingStyle, composer, 384, 3120,
                    55290);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // HeaderOrResultsRestart variant 9 holds changed, vm and recentCount; searchResults uses the same class with
            // variant 8.
            restartScope.block = new HeaderOrResultsRestart((byte) 9, changed, vm, recentCount);
        }
    }

    /**
     * Top bar as a column holding a row, plus an optional error line. The row starts with a back
     * button while searching, or with a tab row while not. Then come a spacer, searchField, a
     * spacer, an optional "Updating…" text and, when not searching, the logo. tabFocus must contain
     * a FocusRequesterRef for every NavTab, as MainScreen's map does.
     */
    public static final void topBar(ChannelState vm, Map tabFocus, FocusRequesterRef topBarFocus, Callback1 onSelectTab, boolean z, Composer composer,
            int changed) {
        composer.startRestartGroup(410916297);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(tabFocus) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(topBarFocus) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSelectTab) ? 2048 : 1024;
        }
        // z's group at bits 13–15 is compared only when the caller left it clear; MainScreen fills
        // it from its own z bits.
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.changed(z) ? 16384 : 8192) : dirty;
        // Mask 0x2493 covers bit 0 and the low bits of groups 0 to 4. The body is skipped only
        // when all of them read unchanged.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // queryBlank switches the back button, the tab row, the logo and the widths of the
            // spacer and search field.
            boolean queryBlank = kotlin.text.StringsKt.isBlank(vm.query());
            boolean searching = !queryBlank;
            FocusManager focusManager = (FocusManager) composer.consume(TvScreenLocals.focusManager);
            Modifier companion = Modifier.Companion;
            // z picks 6.0 and 4.0 for the column's padding values instead of 14.0 and 6.0.
            Modifier columnModifier = PaddingModifiers.paddingEachOrZero(ModifierSizes.fillMaxWidth(companion, 1.0F), 0.0F, z ? 6.0F : 14.0F, 0.0F, z ? 4.0F : 6.0F, 5);
            MeasurePolicy columnMeasure = MeasurePolicies.column(ArrangementValues.TOP, LayoutAlignments.START, composer, 0);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerModifiers.materialize(composer, columnModifier);
            UiNodeFactory nodeFactory = ComposeUiNodeHooks.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiNodeSetter applyMeasure = ComposeUiNodeHooks.SET_MEASURE_POLICY;
            NodeValueUpdates.setValue(applyMeasure, composer, columnMeasure);
            UiNodeSetter applyLocals = ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeValueUpdates.setValue(applyLocals, composer, locals);
            Integer keyValue = compositeKey;
            UiNodeSetter applyKey = ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH;
            NodeValueUpdates.set(composer, keyValue, applyKey);
            UiNodeHook applyReusable = ComposeUiNodeHooks.NODE_HOOK;
            NodeValueUpdates.init(composer, applyReusable);
            UiNodeSetter applyModifier = ComposeUiNodeHooks.SET_MODIFIER;
            NodeValueUpdates.setValue(applyModifier, composer, materialized);
            Modifier rowModifier = PaddingModifiers.paddingSymmetricOrZero(ModifierSizes.fillMaxWidth(companion, 1.0F), 16.0F, 0.0F, 2);
            Alignment.Vertical centerVertically = LayoutAlignments.CENTER_VERTICALLY;
            Arrangement.Horizontal start = ArrangementValues.START;
            RowMeasure rowMeasure = TvWidgets.rowMeasurePolicy(start, centerVertically, composer, 48);
            int compositeKey1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentCompositionLocalMap();
            Modifier materialized1 = ComposerModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeValueUpdates.setValue(applyMeasure, composer, rowMeasure);
            NodeValueUpdates.setValue(applyLocals, composer, locals1);
            NodeValueUpdates.setKeyHashAndInit(compositeKey1, composer, applyKey, composer, applyReusable);
            NodeValueUpdates.setValue(applyModifier, composer, materialized1);
            EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
            // While searching, the row begins with BackTopBar with an empty label, so it shows the
            // 24-size icon described as "Back". changed = 6 marks that literal in group 0, and HomeViewModelAction
            // variant 10, rebuilt when vm changes, is its click.
            if (!queryBlank) {
                composer.startReplaceGroup(1936381962);
                IconImage backIcon = TvScreenIcons.arrowBack();
                boolean vmChanged = composer.changedInstance(vm);
                Object backSlot = composer.rememberedValueOrEmpty();
                if (vmChanged || backSlot == empty) {
                    backSlot = new HomeViewModelAction(vm, (byte) 10);
                    composer.updateRememberedValue(backSlot);
                }
                BackTopBar("", backIcon, (Callback0) backSlot, composer, 6);
            } else {
                composer.startReplaceGroup(-122705153);
            }
            composer.end(false);
            // Tabs appear only while the query is blank. CurrentTabFocusEnter variant 1 over tabFocus and vm goes
            // through TvScreenModifiers.focusProperties and TvScreenModifiers.focusGroup to become the tab row's modifier.
            if (queryBlank) {
                composer.startReplaceGroup(1936387665);
                boolean restorerInvalid = composer.changedInstance(tabFocus) | composer.changedInstance(vm);
                Object restorerSlot = composer.rememberedValueOrEmpty();
                if (restorerInvalid || restorerSlot == empty) {
                    restorerSlot = new CurrentTabFocusEnter(tabFocus, vm, (byte) 1);
                    composer.updateRememberedValue(restorerSlot);
                }
                Modifier tabsModifier = TvScreenModifiers.focusGroup(TvScreenModifiers.focusProperties(companion, (Callback1) restorerSlot));
                RowMeasure tabsMeasure = TvWidgets.rowMeasurePolicy(start, centerVertically, composer, 48);
                int compositeKey2 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals2 = composer.currentCompositionLocalMap();
                Modifier materialized2 = ComposerModifiers.materialize(composer, tabsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeValueUpdates.setValue(applyMeasure, composer, tabsMeasure);
                NodeValueUpdates.setValue(applyLocals, composer, locals2);
                NodeValueUpdates.setKeyHashAndInit(compositeKey2, composer, applyKey, composer, applyReusable);
                NodeValueUpdates.setValue(applyModifier, composer, materialized2);
                composer.startReplaceGroup(-1277002243);
                List tabs = NavTab.all;
                Iterator iterator = tabs.iterator();
                int index = 0;
                // Walks NavTab.all in order with a running index. A divider of width 1.0 and height
                // 18.0 in RawColor.WHITE at 0.25 alpha goes before every tab but the first, so n tabs get
                // n−1 dividers.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        ComposeBasics.throwIndexOverflow();
                        throw null;
                    }
                    NavTab tab = (NavTab) next;
                    if (index > 0) {
                        composer.startReplaceGroup(775251825);
                        Modifier divider = ModifierSizes.height(ModifierSizes.width(companion, 1.0F), 18.0F);
                        LibraryComposables.box(ComposeBasics.background(RawColor.withAlpha(0.25F, RawColor.WHITE), divider, TvShapes.rectangle), composer, 6);
                    } else {
                        composer.startReplaceGroup(-1758479548);
                    }
                    composer.end(false);
                    // Compared by identity with vm.screen(), the current tab.
                    boolean selected = tab == vm.screen();
                    Modifier tabPadding = PaddingModifiers.paddingSymmetricOrZero(companion, 6.0F, 0.0F, 2);
                    // onSelectTabBits == 2048 means onSelectTab changed in the caller's flags. Comparing
                    // the ordinal also rebuilds the ChooseTabAction when a different tab lands at this loop
                    // position.
                    int onSelectTabBits = dirtyAll & 0x1c00;
                    boolean pointerInvalid = onSelectTabBits == 2048 | composer.changed(tab.ordinal());
                    Object pointerSlot = composer.rememberedValueOrEmpty();
                    if (pointerInvalid || pointerSlot == empty) {
                        pointerSlot = new ChooseTabAction(onSelectTab, tab, (byte) 0);
                        composer.updateRememberedValue(pointerSlot);
                    }
                    // Modifiers apply in order: tabPadding, pointer handling that runs ChooseTabAction variant
                    // 0, then FocusAndClickModifiers.focusRequester with the FocusRequesterRef that MapValues.getValue supplies for this tab from tabFocus.
                    Modifier focusable = FocusAndClickModifiers.focusRequester(pointerClick(tabPadding, (Callback0) pointerSlot, composer, 6),
                            (FocusRequesterRef) MapValues.getValue(tab, tabFocus));
                    boolean focusManagerChanged = composer.changedInstance(focusManager);
                    Object keySlot = composer.rememberedValueOrEmpty();
                    // TabDownKeyHandler over focusManager rebuilds when focusManager changes and is added
                    // through TvScreenModifiers.onPreviewKeyEvent.
                    if (focusManagerChanged || keySlot == empty) {
                        keySlot = new TabDownKeyHandler(focusManager, (byte) 0);
                        composer.updateRememberedValue(keySlot);
                    }
                    Modifier tabModifier = TvScreenModifiers.onPreviewKeyEvent(focusable, (Callback1) keySlot);
                    ComposeShape shape = TvShapes.rounded(6.0F);
                    SurfaceShapes shapes = new SurfaceShapes(shape, shape, shape, shape, shape);
                    long transparent = RawColor.TRANSPARENT;
                    // A selected tab uses TvHomeColors.accent for content whether focused or not; the others use
                    // RawColor.WHITE. The container is RawColor.TRANSPARENT unfocused and TvHomeColors.rowFocused focused.
                    long contentColor = selected ? TvHomeColors.accent : RawColor.WHITE;
                    long focusedContainer = TvHomeColors.rowFocused;
                    long focusedContent = selected ? TvHomeColors.accent : RawColor.WHITE;
                    long accent = TvHomeColors.accent;
                    SurfaceColors colors = TvClickableSurfaces.colors(transparent, contentColor, focusedContainer, focusedContent, 0L, accent, composer,
                            196998, 208);
                    SurfaceBorders border = TvClickableSurfaces.border(new TvBorder(BorderStrokes.solid(2.0F, accent), TvShapes.rounded(6.0F), 2), composer, 29);
                    SurfaceScale scale = TvClickableSurfaces.scale();
                    // TvClickableSurfaces.surface's click runs ChooseTabAction variant 1, while the pointer path runs variant 0;
                    // both capture onSelectTab and the tab and rebuild on the same test. The TabLabelContent
                    // content gets the tab and z.
                    boolean clickInvalid = onSelectTabBits == 2048 | composer.changed(tab.ordinal());
                    Object clickSlot = composer.rememberedValueOrEmpty();
                    if (clickInvalid || clickSlot == empty) {
                        clickSlot = new ChooseTabAction(onSelectTab, tab, (byte) 1);
                        composer.updateRememberedValue(clickSlot);
                    }
                    TvClickableSurfaces.surface((Callback0) clickSlot, tabModifier, false, shapes, colors, scale, border, null, null,
                            LibraryComposables.rememberLambda(1721821119, new TabLabelContent(tab, z, (byte) 1), composer), composer, 0, 48, 1564);
                    index = nextIndex;
                }
                composer.end(false);
                composer.end(true);
            } else {
                composer.startReplaceGroup(-122705153);
            }
            composer.end(false);
            // The spacer is 140.0 while searching and 20.0 otherwise. On the same switch, the
            // search field below is 515.0 versus 235.0 wide.
            TvWidgets.spacer(composer, ModifierSizes.width(companion, !queryBlank ? 140.0F : 20.0F));
            String query = vm.query();
            boolean vmChanged = composer.changedInstance(vm);
            Object queryHandlerSlot = composer.rememberedValueOrEmpty();
            if (vmChanged || queryHandlerSlot == empty) {
                // queryHandler is a reference to ChannelState.onQueryChange(String) bound to vm. It is built
                // only when vm changes, so searchField otherwise receives the same handler object.
                QueryChangeReference queryHandler = new QueryChangeReference(1, vm, ChannelState.class, "onQueryChange", "onQueryChange(Ljava/lang/String;)V",
                        0, (byte) 7);
                composer.updateRememberedValue(queryHandler);
                queryHandlerSlot = queryHandler;
            }
            Callback1 onQueryChange = (Callback1) queryHandlerSlot;
            int ordinal = vm.screen().ordinal();
            // By tab ordinal: 1 gives "Search channels", 2 gives "Search films", and every other
            // ordinal, 0 and 3 included, gives "Search series".
            String placeholder = ordinal != 1 ? ordinal != 2 ? "Search series" : "Search films" : "Search channels";
            // 0xe000 & dirtyAll keeps z at bits 13–15, searchField's fifth group. dirtyAll << 9 &
            // 0x70000 moves topBarFocus from bits 7–9 to 16–18, its sixth group; for example, 256
            // becomes 131072.
            searchField(query, onQueryChange, placeholder, ModifierSizes.width(companion, !queryBlank ? 515.0F : 235.0F), z,
                    topBarFocus, searching, composer, 0xe000 & dirtyAll | dirtyAll << 9 & 0x70000);
            TvWidgets.spacer(composer, new LayoutWeightModifier(1.0F, true));
            // "Updating…" appears while vm.updating holds true, coloured by the s colour from TvHomeLocals.colorScheme.
            if ((Boolean) vm.updating.getValue()) {
                composer.startReplaceGroup(-98277060);
                TextStyleHolder statusStyle = ((TvTypography) composer.consume(TvHomeLocals.typography)).labelLarge;
                long statusColor = ((RawColor) ((TvColorScheme) composer.consume(TvHomeLocals.colorScheme)).onSurfaceVariant.getValue()).bits;
                TvWidgets.text("Updating\u2026", PaddingModifiers.paddingSymmetricOrZero(companion, 12.0F, 0.0F, 2), statusColor, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, statusStyle, composer, 54, 0, 65528);
            } else {
                composer.startReplaceGroup(-122705153);
            }
            composer.end(false);
            // The logo_mark drawable is shown only while the query is blank, sized 44.0 when z is
            // true and 52.0 otherwise.
            if (queryBlank) {
                composer.startReplaceGroup(1936499623);
                LibraryComposables.image(LibraryComposables.painter(R.drawable.logo_mark, composer, 0), "StreamBox",
                        ModifierSizes.size(PaddingModifiers.paddingEachOrZero(companion, 16.0F, 0.0F, 0.0F, 0.0F, 14), z ? 44.0F : 52.0F), null, null, 0.0F,
                        null, composer, 56, 120);
            } else {
                composer.startReplaceGroup(-122705153);
            }
            composer.end(false);
            // Closes the row; the error text below sits under it in the column.
            composer.end(true);
            // A non-null vm.statusMessage is shown in the w colour from TvHomeLocals.colorScheme. Null composes an empty group
            // with its own key.
            String error = (String) vm.statusMessage.getValue();
            if (error == null) {
                composer.startReplaceGroup(1882517476);
            } else {
                composer.startReplaceGroup(1882517477);
                long errorColor = ((RawColor) ((TvColorScheme) composer.consume(TvHomeLocals.colorScheme)).error.getValue()).bits;
                TvWidgets.text(error, PaddingModifiers.paddingSymmetricOrZero(companion, 16.0F, 0.0F, 2), errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 48, 0, 131064);
            }
            composer.end(false);
            // Closes the column opened at the top of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TopBarRestart(vm, tabFocus, topBarFocus, onSelectTab, z, changed);
        }
    }

    /**
     * One card for a CatalogueStream entry, drawn through TvContainers.card in one of three styles: non-live with z,
     * non-live without z, and live. All three share one interaction source and its focused state.
     * Each branch registers its own ItemCardRestart variant (0, 1, 2), and the first two return right after.
     */
    public static final void itemCard(CatalogueStream channel, float progress, Modifier imageMod, Modifier titleMod, boolean z, Callback0 onClick,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(718419036);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(channel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(progress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(imageMod) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(titleMod) ? 2048 : 1024;
        }
        // Bit 4 of defaults marks z as defaulted. Its group is then filled with 0x6000 and z
        // becomes false inside the body.
        int zDefaulted = defaults & 0x10;
        if (zDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(z) ? 16384 : 8192;
        }
        // onClick's group at bits 16–18 is compared only when the caller left it clear.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onClick) ? 131072 : 65536) : dirty;
        ScopeUpdate restartScope;
        // Mask 0x12493: the body is skipped only when bit 0 is clear and all six groups read
        // unchanged.
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (zDefaulted != 0) {
                z = false;
            }
            // Only live entries compute nowPlaying, from firstOrNull of what TvHomeSections.nowPlaying returns for
            // channel.j; non-live entries keep null. Both branches open a group, so the TvHomeSections.nowPlaying call
            // lives only on the live path.
            boolean live = channel.type == StreamType.LIVE;
            Programme nowPlaying;
            if (live) {
                composer.startReplaceGroup(-1089032311);
                nowPlaying = (Programme) kotlin.collections.CollectionsKt.firstOrNull(TvHomeSections.nowPlaying(channel.epgChannelId, 1, composer, 48));
                composer.end(false);
            } else {
                composer.startReplaceGroup(599755297);
                composer.end(false);
                nowPlaying = null;
            }
            // The MutableInteractionSource is created once and passed to TvContainers.card. LibraryComposables.isFocusedState turns it into the focused state
            // that every branch reads.
            Object interactionSlot = composer.rememberedValueOrEmpty();
            if (interactionSlot == ComposerEmptyMarker.EMPTY) {
                interactionSlot = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
            State focused = LibraryComposables.isFocusedState(interactionSource, composer, 6);
            ((Boolean) focused.getValue()).booleanValue();
            ((Boolean) focused.getValue()).booleanValue();
            long accent = TvHomeColors.accent;
            new TvBorder(BorderStrokes.solid(3.0F, accent), null, 6);
            ComposeShape largeShape = TvShapes.rounded(12.0F);
            TvBorder focusedBorder = new TvBorder(new BorderStrokeSpec(2.0F, TvHomeColors.focusBorderBrush), largeShape, 2);
            float fullAlpha = 1.0F;
            // Non-live with z uses the 12.0 shape with a 2.0 TvHomeColors.focusBorderBrush border. ZIndexModifier gets 1.0 while
            // focused and 0.0 otherwise, applied after imageMod.then(titleMod), and LayerModifiers.graphicsLayer with a FocusScaleLayer
            // of the focused flag wraps it.
            if (!live && z) {
                composer.startReplaceGroup(600362650);
                Modifier combined = imageMod.then(titleMod);
                float alpha = !((Boolean) focused.getValue()).booleanValue() ? 0.0F : fullAlpha;
                Modifier withAlpha = combined.then(new ZIndexModifier(alpha));
                boolean isFocused = (Boolean) focused.getValue();
                // dirtyAll >> 12 & 0x70 moves onClick from bits 16–18 to 4–6 for pointerClick.
                // dirtyAll >> 15 & 0xe moves it to bits 1–3 for TvContainers.card's first parameter. For
                // example, 131072 becomes 32 and 4.
                Modifier clickable = pointerClick(LayerModifiers.graphicsLayer(withAlpha, new FocusScaleLayer((byte) 1, isFocused)), onClick, composer,
                        dirtyAll >> 12 & 0x70);
                TvContainers.card(onClick, clickable, TvCardDefaults.shape(largeShape, 6), null, TvCardDefaults.scale(5), TvCardDefaults.border(null, focusedBorder, composer, 5),
                        null, interactionSource, LibraryComposables.rememberLambda(-1597717333, new PosterCardContent(channel, progress, (byte) 0), composer), composer,
                        dirtyAll >> 15 & 0xe | 0x36000000, 148);
                composer.end(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new ItemCardRestart(channel, progress, imageMod, titleMod, z, onClick, changed, defaults, (byte) 0);
                }
                return;
            }
            composer.startReplaceGroup(559138726);
            composer.end(false);
            // Non-live without z uses the 4.0 shape, TvCardDefaults.colors colours TvHomeColors.row and TvHomeColors.rowFocused, a 2.0 RawColor.WHITE
            // border for focus, and TvScreenModifiers.scaleWhenFocused with the focused flag around the same ZIndexModifier-wrapped
            // modifier.
            if (!live) {
                composer.startReplaceGroup(601116167);
                ComposeShape smallShape = TvShapes.rounded(4.0F);
                Modifier combined = imageMod.then(titleMod);
                float alpha = !((Boolean) focused.getValue()).booleanValue() ? 0.0F : fullAlpha;
                Modifier clickable = pointerClick(TvScreenModifiers.scaleWhenFocused(combined.then(new ZIndexModifier(alpha)), (Boolean) focused.getValue()), onClick,
                        composer, dirtyAll >> 12 & 0x70);
                TvContainers.card(onClick, clickable, TvCardDefaults.shape(smallShape, 6), TvCardDefaults.colors(TvHomeColors.row, TvHomeColors.rowFocused, composer, 390, 58), TvCardDefaults.scale(5),
                        TvCardDefaults.border(null, new TvBorder(BorderStrokes.solid(2.0F, RawColor.WHITE), smallShape, 2), composer, 5), null, interactionSource,
                        LibraryComposables.rememberLambda(-503724012, new PosterCardContent(channel, progress, (byte) 1), composer), composer,
                        dirtyAll >> 15 & 0xe | 0x36000000, 132);
                composer.end(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new ItemCardRestart(channel, progress, imageMod, titleMod, z, onClick, changed, defaults, (byte) 1);
                }
                return;
            }
            composer.startReplaceGroup(559138726);
            composer.end(false);
            // Live entries leave out ZIndexModifier. They add a faint 1.0 border of RawColor.WHITE at 0.06 alpha
            // unfocused and a 2.0 TvHomeColors.accent border focused, and their content is ReturnFocusOrLiveCard with the channel
            // and nowPlaying.
            Modifier clickable = pointerClick(TvScreenModifiers.scaleWhenFocused(imageMod.then(titleMod), (Boolean) focused.getValue()), onClick, composer,
                    dirtyAll >> 12 & 0x70);
            TvContainers.card(onClick, clickable, TvCardDefaults.shape(TvShapes.rounded(4.0F), 6), TvCardDefaults.colors(TvHomeColors.row, TvHomeColors.rowFocused, composer, 390, 58), TvCardDefaults.scale(5),
                    TvCardDefaults.border(new TvBorder(BorderStrokes.solid(1.0F, RawColor.withAlpha(0.06F, RawColor.WHITE)), TvShapes.rounded(4.0F), 2),
                            new TvBorder(BorderStrokes.solid(2.0F, accent), TvShapes.rounded(4.0F), 2), composer, 4),
                    null, interactionSource, LibraryComposables.rememberLambda(-1914690650, new ReturnFocusOrLiveCard(channel, nowPlaying, (byte) 5), composer),
                    composer, dirtyAll >> 15 & 0xe | 0x36000000, 132);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached by the live path and by the skipped path; the other two branches registered
        // their variants and returned.
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartScope.block = new ItemCardRestart(channel, progress, imageMod, titleMod, z, onClick, changed, defaults, (byte) 2);
    }

    /**
     * Builds one Pair section per ContentType, in StreamType.allTypes order, each with its own list
     * state. BackBarOrResultsContent variant 1 then composes them with cardContent and vm, while LibraryComposables.provideLocal gives TvHomeLocals.searchSpacing the
     * rememberPixelSpacing(40.0, 24.0) result.
     */
    public static final void searchResults(ChannelState vm, ComposableContent cardContent, Composer composer, int changed) {
        composer.startRestartGroup(-455563658);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Group 1 is checked against the constant 10.0F rather than a parameter. MainScreen's call
        // fills it through 0x1b0, so that call does not compare it here.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(10.0F) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(cardContent) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startReplaceGroup(289995548);
            List types = StreamType.allTypes;
            ArrayList sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            Iterator iterator = types.iterator();
            while (iterator.hasNext()) {
                StreamType type = (StreamType) iterator.next();
                // MapValues.getValue(type, vm.searchResultRefs) supplies the Flow that TvStates.collectAsLazyPagingItems turns into each section's own list
                // state.
                LazyPagingItems listState = TvStates.collectAsLazyPagingItems((kotlinx.coroutines.flow.Flow) MapValues.getValue(type, vm.searchResultRefs), composer);
                sections.add(new Pair(type, listState));
            }
            composer.end(false);
            LibraryComposables.provideLocal(TvHomeLocals.searchSpacing.provides(rememberPixelSpacing(40.0F, 24.0F, composer)),
                    LibraryComposables.rememberLambda(815618486, new BackBarOrResultsContent(sections, cardContent, vm, (byte) 1), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new HeaderOrResultsRestart(vm, cardContent, changed, (byte) 8);
        }
    }

    /**
     * Search box. A click runs RequestFocusAction over fieldFocus, and the SearchInputContent content gets the query, handler,
     * focus manager, fieldFocus, editing state, searching, title and highlight. It is highlighted while
     * focused or editing. Two effects connect editing and IME visibility to boxFocus.
     */
    public static final void searchField(String query, Callback1 onQueryChange, String title, Modifier modifier, boolean z,
            FocusRequesterRef boxFocus, boolean searching, Composer composer, int changed) {
        composer.startRestartGroup(2049896123);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onQueryChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(boxFocus) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(searching) ? 1048576 : 524288;
        }
        // Mask 0x90493 covers bit 0 and groups 0, 1, 2, 3, 5 and 6. Group 4, for z, is neither set
        // above nor tested.
        if (composer.shouldExecute(dirty & 1, (0x90493 & dirty) != 590994)) {
            Object fieldFocusSlot = composer.rememberedValueOrEmpty();
            EmptySlotMarker empty = ComposerEmptyMarker.EMPTY;
            FocusRequesterRef fieldFocus = (FocusRequesterRef) (fieldFocusSlot == empty ? FocusRequesterSlots.newInSlot(composer) : fieldFocusSlot);
            FocusManager focusManager = (FocusManager) composer.consume(TvScreenLocals.focusManager);
            Object editingSlot = composer.rememberedValueOrEmpty();
            if (editingSlot == empty) {
                editingSlot = TvStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(editingSlot);
            }
            MutableState editing = (MutableState) editingSlot;
            boolean editingValue = (Boolean) editing.getValue();
            // boxFocusBits == 131072 means boxFocus changed. Only then, or on an empty slot, is RequestFocusAction
            // variant 1 over boxFocus rebuilt before TvEffects.backHandler gets it with editing's current value.
            int boxFocusBits = dirty & 0x70000;
            boolean boxFocusChanged = boxFocusBits == 131072;
            Object backSlot = composer.rememberedValueOrEmpty();
            if (boxFocusChanged || backSlot == empty) {
                backSlot = new RequestFocusAction(boxFocus, (byte) 1);
                composer.updateRememberedValue(backSlot);
            }
            TvEffects.backHandler(editingValue, (Callback0) backSlot, composer, 0, 0);
            // IME visibility comes from TvWidgets.windowInsets(composer).ime.visible. The FocusOrImeEffect effect over it, boxFocus
            // and editing rebuilds when visibility flips or boxFocus changes, and TvEffects.launchedEffect receives
            // the Boolean.
            Boolean imeVisible = (Boolean) TvWidgets.windowInsets(composer).ime.visible.getValue();
            boolean imeVisibleValue = imeVisible;
            boolean imeEffectInvalid = composer.changed(imeVisibleValue) | boxFocusBits == 131072;
            Object imeEffectSlot = composer.rememberedValueOrEmpty();
            if (imeEffectInvalid || imeEffectSlot == empty) {
                imeEffectSlot = new FocusOrImeEffect(imeVisibleValue, boxFocus, editing, null);
                composer.updateRememberedValue(imeEffectSlot);
            }
            TvEffects.launchedEffect((Callback2) imeEffectSlot, composer, imeVisible);
            Object interactionSlot = composer.rememberedValueOrEmpty();
            if (interactionSlot == empty) {
                interactionSlot = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
            // True when LibraryComposables.isFocusedState reports the interaction source focused or when editing is true, so
            // editing keeps the highlight even after focus moves.
            boolean highlighted = (Boolean) LibraryComposables.isFocusedState(interactionSource, composer, 6).getValue()
                    || (Boolean) editing.getValue();
            ComposeShape shape = TvShapes.circle();
            Modifier shaped = TvScreenModifiers.clip(TvScreenModifiers.scaleWhenFocused(modifier, highlighted), shape);
            // Highlighted: TvHomeColors.rowFocused fill with a 2.0 TvHomeColors.accent border. Otherwise: RawColor.BLACK at 0.25 fill with
            // a 1.5 border of RawColor.WHITE at 0.35. boxFocus is attached last through FocusAndClickModifiers.focusRequester.
            Modifier styled = FocusAndClickModifiers.focusRequester(TvScreenModifiers.border(ComposeBasics.background(highlighted ? TvHomeColors.rowFocused : RawColor.withAlpha(0.25F, RawColor.BLACK), shaped, TvShapes.rectangle),
                    highlighted ? 2.0F : 1.5F, highlighted ? TvHomeColors.accent : RawColor.withAlpha(0.35F, RawColor.WHITE), shape), boxFocus);
            SurfaceShapes shapes = new SurfaceShapes(shape, shape, shape, shape, shape);
            long transparent = RawColor.TRANSPARENT;
            long focusedContainer = TvHomeColors.tile;
            long contentColor = RawColor.WHITE;
            SurfaceColors colors = TvClickableSurfaces.colors(transparent, focusedContainer, transparent, contentColor, transparent, contentColor,
                    composer, 224694, 192);
            SurfaceScale scale = TvClickableSurfaces.scale();
            // The click handler RequestFocusAction variant 2 over fieldFocus is cached once, because fieldFocus
            // comes from a slot.
            Object requestFocusSlot = composer.rememberedValueOrEmpty();
            if (requestFocusSlot == empty) {
                requestFocusSlot = new RequestFocusAction(fieldFocus, (byte) 2);
                composer.updateRememberedValue(requestFocusSlot);
            }
            TvClickableSurfaces.surface((Callback0) requestFocusSlot, styled, false, shapes, colors, scale, null, null, interactionSource,
                    LibraryComposables.rememberLambda(-1128709606,
                            new SearchInputContent(focusManager, fieldFocus, query, onQueryChange, editing, searching, title, highlighted),
                            composer),
                    composer, 6, 54, 796);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SearchFieldRestart(query, onQueryChange, title, modifier, z, boxFocus, searching, changed);
        }
    }

    // Adds pointer click handling when pointer input is enabled; otherwise returns the modifier unchanged.
    public static final Modifier pointerClick(Modifier modifier, Callback0 onClick, Composer composer, int changed) {
        // The group is opened first and closed on both return paths, so it wraps the call whether
        // or not pointer input is on.
        composer.startReplaceGroup(-924429020);
        if (!(Boolean) composer.consume(PointerEnabledLocal)) {
            composer.end(false);
            return modifier;
        }
        // onClick itself is not compared. The LatestClickTapHandler handler captures latestOnClick, the MutableState from
        // TvStates.rememberUpdatedState, and is rebuilt only when composer.f reports that object changed.
        MutableState latestOnClick = TvStates.rememberUpdatedState(onClick, composer);
        boolean stateChanged = composer.changed(latestOnClick);
        Object handlerSlot = composer.rememberedValueOrEmpty();
        if (stateChanged || handlerSlot == ComposerEmptyMarker.EMPTY) {
            handlerSlot = new LatestClickTapHandler(latestOnClick, (byte) 7);
            composer.updateRememberedValue(handlerSlot);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
        // TvHomeModifiers.pointerInput combines modifier, kotlin.Unit.INSTANCE and the LatestClickTapHandler handler into the returned modifier.
        Modifier result = TvHomeModifiers.pointerInput(modifier, kotlin.Unit.INSTANCE, handler);
        composer.end(false);
        return result;
    }

    // Converts both dp values to pixels with the current density; note the constructor takes them in reverse order.
    public static final PixelSpacing rememberPixelSpacing(float first, float second, Composer composer) {
        // The result is recomputed only when the density object changes or the slot is empty.
        // first and second are not compared, so a call site that later passes other dp values
        // keeps the first result.
        DensityRef density = (DensityRef) composer.consume(TvScreenLocals.density);
        boolean densityChanged = composer.changed(density);
        Object spacingSlot = composer.rememberedValueOrEmpty();
        if (densityChanged || spacingSlot == ComposerEmptyMarker.EMPTY) {
            float firstPx = density.toPx(first);
            float secondPx = density.toPx(second);
            spacingSlot = new PixelSpacing(secondPx, firstPx);
            composer.updateRememberedValue(spacingSlot);
        }
        return (PixelSpacing) spacingSlot;
    }

    /** BackTopBar with its click as ContentLambda holds it (a ComposableSlot). */
    public static final void BackTopBar(String label, IconImage icon, ComposableSlot onClick, Composer composer, int changed) {
        BackTopBar(label, icon, (Callback0) onClick::invoke, Composer.wrap(composer), changed);
    }
}
