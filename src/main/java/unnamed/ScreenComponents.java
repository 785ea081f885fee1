/*
 * Compose screens for browsing a ChannelState's content. ScreenWithViewModel gets a ChannelState
 * through el1.T using the owner from TvHomeLocals.viewModelStoreOwner, gives z to PointerEnabledLocal, and passes everything
 * to a MainScreenContent content lambda. MainScreen shows one of three things: a setup view, a full-screen
 * dh1.f view, or a column with an optional topBar over a content box. That box holds dh1.f,
 * searchResults, home rows, iu3.h, or a category list next to a grid. Each function computes
 * per-argument change flags, skips its body when every checked input reads unchanged, and caches
 * handlers in composer slots, rebuilding them only on the h50.a empty marker or a changed input.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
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
    public static final void BackTopBar(String label, IconImage icon, o21 onClick, x31 composer, int changed) {
        composer.Y(-54455612);
        // Each argument owns a three-bit group. icon adds 32 when composer.f reports a change and
        // 16 when not; onClick adds 256 or 128. For example, an unchanged icon and a changed
        // onClick give changed | 16 | 256.
        int dirty = changed | (composer.f(icon) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        // The second argument is false only when (dirty & 0x93) equals 146: bit 0 clear and bits
        // 1, 4 and 7 set. Then the else branch skips drawing. With changed = 6 from topBar and
        // both handlers unchanged, dirty = 6|16|128 = 150, and 150 & 0x93 = 146, so the body is
        // skipped.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            // The focus flag is created as false only while the slot still holds the empty marker.
            // Later passes reuse the same n42 and keep whatever value it has been given.
            Object focusedSlot = composer.M();
            mf empty = h50.a;
            if (focusedSlot == empty) {
                focusedSlot = TvStates.mutableStateOf(Boolean.FALSE);
                composer.h0(focusedSlot);
            }
            MutableState focused = (MutableState) focusedSlot;
            ComposeShape shape = TvShapes.rounded(4.0F);
            // Focused buttons draw icon and label in TvHomeColors.accent, unfocused ones in RawColor.WHITE. The border
            // below switches between TvHomeColors.accent and RawColor.TRANSPARENT on the same flag.
            long contentColor = ((Boolean) focused.getValue()).booleanValue() ? TvHomeColors.accent : RawColor.WHITE;
            Object focusHandlerSlot = composer.M();
            if (focusHandlerSlot == empty) {
                // FocusFlagUpdater variant 3 wraps the focused state and goes to jx1.P as its handler. It is
                // cached once because the n42 it captures never leaves its slot.
                focusHandlerSlot = new FocusFlagUpdater(focused, (byte) 3);
                composer.h0(focusHandlerSlot);
            }
            q21 onFocusChanged = (q21) focusHandlerSlot;
            i12 companion = i12.b;
            // The modifier is built from the inside out: the FocusFlagUpdater handler on companion, clipping
            // through k7.j with the 4.0 shape, then a 2.0 border through ei.d, then jx1.r with
            // onClick. pointerClick then adds the same onClick for pointer input, and jx1.S pads
            // it with 10.0 and 8.0.
            l12 clickable = jx1.r(15, onClick,
                    ei.d(k7.j(jx1.P(companion, onFocusChanged), shape), 2.0F,
                            ((Boolean) focused.getValue()).booleanValue() ? TvHomeColors.accent : RawColor.TRANSPARENT, shape),
                    null, false);
            // Shifting right by three moves every flag group down one slot. onClick's group at
            // bits 7–9 lands at bits 4–6, where pointerClick reads its second parameter; for
            // example, 256 becomes 32.
            int shifted = dirty >> 3;
            l12 padded = jx1.S(pointerClick(clickable, onClick, composer, shifted & 0x70), 10.0F, 8.0F);
            Alignment.Vertical centerVertically = e5.v;
            // Row measure with 8.0 spacing from nf and vertical alignment e5.v; the constant 54 is
            // passed as TvWidgets.rowMeasurePolicy's flags.
            RowMeasure rowMeasure = TvWidgets.rowMeasurePolicy(new nf(8.0F, true, new ve((byte) 1)), centerVertically, composer, 54);
            // The row node is opened in a fixed order. First the composite key, locals and
            // materialized modifier are gathered. Then a0 runs, followed by k(a50.b) when
            // composer.S is true or k0() otherwise. Finally measure policy, locals, key, reusable
            // hook and modifier are applied through el1. The node stays open until the p(true)
            // after the label.
            int compositeKey = Long.hashCode(composer.T);
            pj2 locals = composer.l();
            l12 materialized = dh1.N(composer, padded);
            e60 nodeFactory = a50.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            el1.K(a50.f, composer, rowMeasure);
            el1.K(a50.e, composer, locals);
            el1.v(composer, compositeKey, a50.g);
            el1.C(composer, a50.h);
            el1.K(a50.d, composer, materialized);
            TvWidgets.icon(icon, label.length() == 0 ? "Back" : label, mu3.y0(companion, label.length() == 0 ? 24.0F : 18.0F),
                    contentColor, composer, shifted & 0xe);
            // Both branches open a group with different keys and share the p(false) below. The
            // label text and its absence therefore sit in separate groups.
            if (label.length() > 0) {
                composer.X(-608769701);
                TvWidgets.text(label, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((TvTypography) composer.j(TvHomeLocals.typography)).bodyMedium, composer, 6, 0, 65530);
            } else {
                composer.X(-639211422);
            }
            composer.p(false);
            // Closes the row node opened by a0; the p(false) just before it closes the label
            // group.
            composer.p(true);
        } else {
            composer.S();
        }
        // Reached on both the drawn and the skipped path. The BackBarOrResultsContent stored in d keeps label, icon,
        // onClick and the caller's original changed, not dirty.
        yu2 restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new BackBarOrResultsContent(label, icon, onClick, changed, (byte) 12);
        }
    }

    /**
     * Top-level screen body, run after TvHomeSections.refreshCatalog, in a fixed order. If vm.j() is true it shows mu3.j
     * with a CatalogDownloadAction action and returns. Else, if vm.m() contains LIVE, it shows dh1.f and returns.
     * Otherwise it lays out the optional topBar and a content box chosen by tab and query, then
     * the TvHomeSections.accountDialog dialog when dialogVisible is true. Every return path closes its open groups and
     * registers a MainScreenContent restart object with its own variant byte.
     */
    public static final void MainScreen(e31 onOpenItem, o21 onAccount, o21 onRestart, o21 onLeave, ChannelState vm, boolean z,
            x31 composer, int changed) {
        composer.Y(-750725809);
        // The flags are onOpenItem 4/2, onAccount 32/16, onRestart 256/128, onLeave 2048/1024, vm 16384/8192
        // and z 131072/65536, each group three bits above the last. Callee flags below are
        // produced by shifting and masking these groups.
        int dirty = changed | (composer.h(onOpenItem) ? 4 : 2) | (composer.h(onAccount) ? 32 : 16)
                | (composer.h(onRestart) ? 256 : 128) | (composer.h(onLeave) ? 2048 : 1024)
                | (composer.h(vm) ? 16384 : 8192) | (composer.g(z) ? 131072 : 65536);
        // Mask 0x12493 takes bit 0 and the low bit of all six groups. The body is skipped only
        // when bit 0 is clear and every group reads unchanged, so any changed argument runs it.
        if (composer.P(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The cache directory is read on every pass, then handed to TvHomeSections.refreshCatalog and captured by the
            // CatalogDownloadAction and CatalogueReloadAction handlers below. Each of those handlers rebuilds when composer.h reports
            // cacheDir changed.
            Context context = (Context) composer.j(TvHomeLocals.context);
            File cacheDir = context.getCacheDir();
            // vmShifted drops vm's flags from bits 13–15 to bits 1–3, and vmBits keeps only that
            // group, so 16384 becomes 4 and 8192 becomes 2. The result fits callees whose first
            // parameter is vm. onRestartBits stays in place because TvHomeSections.refreshCatalog also takes onRestart as its
            // third argument.
            int vmShifted = dirty >> 12;
            int vmBits = vmShifted & 0xe;
            int onRestartBits = dirty & 0x380;
            TvHomeSections.refreshCatalog(vm, cacheDir, onRestart, composer, vmBits | onRestartBits);
            // Kept as holders, not values; getValue on them is called only inside the two dh1.f
            // branches.
            xh2 labelState = vm.y;
            xh2 countsState = vm.w;
            uh2 indexState = vm.v;
            xh2 typeState = vm.u;
            boolean showSetup = vm.j();
            mf empty = h50.a;
            if (showSetup) {
                composer.X(-977092288);
                // The CatalogDownloadAction action rebuilds when context, vm or cacheDir change, or when onRestartBits
                // is 256, meaning onRestart changed. If onRestartBits is 128 and the others are
                // unchanged, the cached CatalogDownloadAction is reused.
                boolean setupInvalid = composer.h(context) | composer.h(vm) | composer.h(cacheDir) | onRestartBits == 256;
                Object setupSlot = composer.M();
                if (setupInvalid || setupSlot == empty) {
                    CatalogDownloadAction setupAction = new CatalogDownloadAction(context, vm, cacheDir, onRestart, null, (byte) 1);
                    composer.h0(setupAction);
                    setupSlot = setupAction;
                }
                // onRestartBits | 6 sets both bits of group 0 for the literal true and keeps onRestart
                // in group 2, matching mu3.j's third parameter.
                mu3.j(true, (q21) setupSlot, onRestart, composer, onRestartBits | 6);
                // Closes the setup group and registers MainScreenContent variant 3 before returning, so nothing
                // below runs while vm.j() is true.
                composer.p(false);
                yu2 restartScope = composer.s();
                if (restartScope != null) {
                    restartScope.d = new MainScreenContent(onOpenItem, onAccount, onRestart, onLeave, vm, z, changed, (byte) 3);
                }
                return;
            }
            // An empty group is opened and closed for the non-setup case, so this path's group
            // layout differs from the setup path's.
            composer.X(-985913741);
            composer.p(false);
            // This check runs before any of the main layout. If vm.m() contains LIVE, only dh1.f
            // is composed and the function returns, so the top bar, the content box and the dialog
            // are never reached on that path.
            if (vm.m().contains(StreamType.LIVE)) {
                composer.X(-976728751);
                StreamType type = (StreamType) typeState.getValue();
                int index = indexState.g();
                Map counts = (Map) countsState.getValue();
                Set enabledTypes = vm.m();
                String labelValue = (String) labelState.getValue();
                // CatalogueReloadAction variant 6 rebuilds when vm or cacheDir change. The in-box dh1.f call uses
                // variant 4, so the two sites keep separate cached handlers.
                boolean playerInvalid = composer.h(vm) | composer.h(cacheDir);
                Object playerSlot = composer.M();
                if (playerInvalid || playerSlot == empty) {
                    playerSlot = new CatalogueReloadAction(vm, cacheDir, (byte) 6);
                    composer.h0(playerSlot);
                }
                // Here dh1.f gets null for the argument that the in-box call fills with vm.q().
                dh1.f(true, type, index, counts, enabledTypes, labelValue, (o21) playerSlot, null, composer, 6, 128);
                composer.p(false);
                yu2 restartScope = composer.s();
                if (restartScope != null) {
                    restartScope.d = new MainScreenContent(onOpenItem, onAccount, onRestart, onLeave, vm, z, changed, (byte) 1);
                }
                return;
            }
            composer.X(-985913741);
            composer.p(false);
            // TvHomeSections.playbackPositions(context) runs only while the slot is empty. The map is never replaced
            // afterwards, even if context changes, because no input is compared.
            Object localCacheSlot = composer.M();
            if (localCacheSlot == empty) {
                localCacheSlot = TvHomeSections.playbackPositions(context);
                composer.h0(localCacheSlot);
            }
            Map localCache = (Map) localCacheSlot;
            // rk1.v receives an empty input array and an InitialFlagState variant 28 initializer cached once.
            // The resulting n42 decides whether TvHomeSections.accountDialog is composed at the end.
            Object[] noInputs = new Object[0];
            Object dialogInit = composer.M();
            if (dialogInit == empty) {
                dialogInit = new InitialFlagState((byte) 28);
                composer.h0(dialogInit);
            }
            MutableState dialogVisible = (MutableState) rk1.v(noInputs, (o21) dialogInit, composer, 48);
            Object contentFocusSlot = composer.M();
            // When the slot is empty, lv0.d(composer) supplies the FocusRequesterRef; otherwise the slot's value
            // is reused. mu3.W attaches it to the content box, and the CloseSearchAction effect below captures
            // it.
            FocusRequesterRef contentFocus = (FocusRequesterRef) (contentFocusSlot == empty ? lv0.d(composer) : contentFocusSlot);
            // The CloseSearchAction callback captures vm and contentFocus and is rebuilt only when vm changes.
            // TvEffects.backHandler receives it together with vm.k(), which is read again on the next line rather
            // than reused.
            boolean searching = vm.k();
            boolean vmChanged = composer.h(vm);
            Object searchEffectSlot = composer.M();
            if (vmChanged || searchEffectSlot == empty) {
                searchEffectSlot = new CloseSearchAction(vm, contentFocus, (byte) 2);
                composer.h0(searchEffectSlot);
            }
            TvEffects.backHandler(searching, (o21) searchEffectSlot, composer, 0, 0);
            boolean searchingNow = vm.k();
            NavTab home = NavTab.HOME;
            // True only when vm.k() is false and the tab is not HOME. Searching on any tab gives
            // false, and so does being on HOME.
            boolean awayFromHome = !searchingNow && vm.q() != home;
            boolean vmChanged2 = composer.h(vm);
            Object backEffectSlot = composer.M();
            if (vmChanged2 || backEffectSlot == empty) {
                backEffectSlot = new HomeViewModelAction(vm, (byte) 6);
                composer.h0(backEffectSlot);
            }
            TvEffects.backHandler(awayFromHome, (o21) backEffectSlot, composer, 0, 0);
            Object topBarFocusSlot = composer.M();
            // Second focus handle. It is passed to topBar as its listState argument, and the RequestFocusAction
            // variant 0 handler given to categoryList captures it.
            FocusRequesterRef topBarFocus = (FocusRequesterRef) (topBarFocusSlot == empty ? lv0.d(composer) : topBarFocusSlot);
            Object[] noInputs2 = new Object[0];
            Object selectedInit = composer.M();
            if (selectedInit == empty) {
                selectedInit = new InitialFlagState((byte) 29);
                composer.h0(selectedInit);
            }
            // selectedItem starts from InitialFlagState variant 29 with no inputs. detailsVisible is seeded
            // once from whether selectedItem held a non-null string at that moment and is never
            // re-derived here. openDetails is rebuilt every pass from both states.
            MutableState selectedItem = (MutableState) rk1.v(noInputs2, (o21) selectedInit, composer, 48);
            Object detailsVisibleSlot = composer.M();
            if (detailsVisibleSlot == empty) {
                detailsVisibleSlot = TvStates.mutableStateOf((String) selectedItem.getValue() != null);
                composer.h0(detailsVisibleSlot);
            }
            MutableState detailsVisible = (MutableState) detailsVisibleSlot;
            ReturnFocusOrLiveCard openDetails = new ReturnFocusOrLiveCard(detailsVisible, selectedItem, (byte) 4);
            // Built only on the first pass: one new FocusRequesterRef per NavTab.all entry, inserted in iteration
            // order. The capacity is MapsKt.mapCapacity's result but never less than 16. topBar reads this map
            // through MapValues.getValue, and both CurrentTabFocusEnter restorers capture it.
            Object tabFocusSlot = composer.M();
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
                composer.h0(tabFocusSlot);
            }
            Map tabFocus = (Map) tabFocusSlot;
            // CurrentTabFocusEnter variant 0 over tabFocus and vm rebuilds when either changes and is given to
            // a03.t with companion.
            boolean restorerInvalid = composer.h(tabFocus) | composer.h(vm);
            Object restorerSlot = composer.M();
            if (restorerInvalid || restorerSlot == empty) {
                restorerSlot = new CurrentTabFocusEnter(tabFocus, vm, (byte) 0);
                composer.h0(restorerSlot);
            }
            q21 focusRestorer = (q21) restorerSlot;
            i12 companion = i12.b;
            a03.t(companion, focusRestorer);
            rememberPixelSpacing(40.0F, 48.0F, composer);
            rememberPixelSpacing(84.0F, 40.0F, composer);
            // cm1.F combines the local cache, the current type, vm.n's category list and a RecentItemsProducer
            // loader that rebuilds when vm or localCache change. The grid branch reads the
            // resulting list's size for its toggle count and header.
            LazyPagingItems listState = TvStates.collectAsLazyPagingItems(vm.z, composer);
            StreamType currentType = vm.o();
            List categories = (List) vm.n.getValue();
            boolean recentInvalid = composer.h(vm) | composer.h(localCache);
            Object recentLoaderSlot = composer.M();
            if (recentInvalid || recentLoaderSlot == empty) {
                recentLoaderSlot = new RecentItemsProducer(vm, localCache, null, (byte) 2);
                composer.h0(recentLoaderSlot);
            }
            ee3 recentItems = cm1.F(localCache, currentType, categories, (e31) recentLoaderSlot, composer);
            // The content lambdas are made through yk.P with fixed keys. GridItemCardContent and ProgressCardContent are passed
            // into the grid builder, and ProgressCardContent also to searchResults. Each captures onOpenItem together
            // with openDetails and selectedItem.
            x30 posterContent = yk.P(1378005116, new GridItemCardContent(openDetails, selectedItem, onOpenItem), composer);
            x30 searchContent = yk.P(837393126, new ProgressCardContent(localCache, openDetails, selectedItem, context, onOpenItem),
                    composer);
            yk.P(1533975418, new RecentCardContent(localCache, openDetails, selectedItem, onOpenItem, (byte) 1), composer);
            l12 fillMax = mu3.v;
            l12 insetModifier;
            // When z is true, the insets from TvWidgets.windowInsets(composer).safeDrawing go into the root modifier through
            // HorizontalTopInsets; otherwise companion adds nothing. Both branches open and close a group so that
            // X and p(false) stay balanced.
            if (z) {
                composer.X(107198007);
                WindowInsetsRef insets = TvWidgets.windowInsets(composer).safeDrawing;
                insetModifier = jx1.e0(new HorizontalTopInsets(insets, 0xf | 0x10));
                composer.p(false);
            } else {
                composer.X(107201815);
                composer.p(false);
                insetModifier = companion;
            }
            // The root modifier is fillMax (mu3.v) combined with the inset choice.
            l12 rootModifier = fillMax.c(insetModifier);
            // The root column node is opened in the same order as BackTopBar's row. The applier
            // objects are kept in locals because every nested node below reuses them, and the
            // column is closed by the second p(true) after the content box.
            kf verticalArrangement = yk.e;
            mm horizontalAlignment = e5.x;
            x10 columnMeasure = v10.a(verticalArrangement, horizontalAlignment, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            pj2 locals = composer.l();
            l12 materialized = dh1.N(composer, rootModifier);
            e60 nodeFactory = a50.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            hc applyMeasure = a50.f;
            el1.K(applyMeasure, composer, columnMeasure);
            hc applyLocals = a50.e;
            el1.K(applyLocals, composer, locals);
            Integer keyValue = compositeKey;
            hc applyKey = a50.g;
            el1.v(composer, keyValue, applyKey);
            p6 applyReusable = a50.h;
            el1.C(composer, applyReusable);
            hc applyModifier = a50.d;
            el1.K(applyModifier, composer, materialized);
            // topBar is composed only away from HOME; on HOME the column starts directly with the
            // content box. SelectTabAction variant 2 becomes topBar's onSelectTab.
            if (vm.q() != home) {
                composer.X(-154680940);
                boolean vmChanged3 = composer.h(vm);
                Object clearSlot = composer.M();
                if (vmChanged3 || clearSlot == empty) {
                    clearSlot = new SelectTabAction(vm, (byte) 2);
                    composer.h0(clearSlot);
                }
                // vmBits fills group 0. 0x180 sets both bits of group 2, so topBar does not
                // compare topBarFocus itself. dirty >> 3 & 0xe000 moves z from bits 16–18 to
                // 13–15, topBar's fifth group; for example, 131072 becomes 16384. tabFocus and
                // onSelectTab get no bits, so topBar compares them.
                topBar(vm, tabFocus, topBarFocus, (q21) clearSlot, z, composer, vmBits | 0x180 | dirty >> 3 & 0xe000);
            } else {
                composer.X(-514410615);
            }
            composer.p(false);
            // The content box takes TvHomeModifiers.weight() plus contentFocus through mu3.W, which is the same
            // handle the CloseSearchAction effect captures.
            l12 contentModifier = mu3.W(TvHomeModifiers.weight(), contentFocus);
            vx1 boxMeasure = qo.c(e5.l, false);
            int compositeKey1 = Long.hashCode(composer.T);
            pj2 locals1 = composer.l();
            l12 materialized1 = dh1.N(composer, contentModifier);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            el1.K(applyMeasure, composer, boxMeasure);
            el1.K(applyLocals, composer, locals1);
            lv0.r(compositeKey1, composer, applyKey, composer, applyReusable);
            el1.K(applyModifier, composer, materialized1);
            // The content is chosen in priority order. dh1.i0 on the tab and enabled types comes
            // first, then a non-blank query shows searchResults, and last the tab ordinal picks
            // the home rows, iu3.h or the category grid.
            if (dh1.i0(vm.q(), vm.m())) {
                composer.X(-564926145);
                StreamType type = (StreamType) typeState.getValue();
                int index = indexState.g();
                Map counts = (Map) countsState.getValue();
                Set enabledTypes = vm.m();
                String labelValue = (String) labelState.getValue();
                boolean playerInvalid = composer.h(vm) | composer.h(cacheDir);
                Object playerSlot = composer.M();
                if (playerInvalid || playerSlot == empty) {
                    playerSlot = new CatalogueReloadAction(vm, cacheDir, (byte) 4);
                    composer.h0(playerSlot);
                }
                dh1.f(true, type, index, counts, enabledTypes, labelValue, (o21) playerSlot, vm.q(), composer, 6, 0);
                composer.p(false);
            } else if (!rf3.k0(vm.n())) {
                composer.X(-564720026);
                // 0x1b0 sets both bits of groups 1 and 2, so searchResults skips its own checks of
                // the 10.0 spacing and of artContent. vmBits carries vm's flags.
                searchResults(vm, searchContent, composer, vmBits | 0x1b0);
                composer.p(false);
            } else {
                composer.X(-564434795);
                // Ordinal 0 gives the home rows, 1 gives iu3.h, and 2 and 3 share the category
                // grid.
                int ordinal = vm.q().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2 && ordinal != 3) {
                            composer.X(-988038899);
                            composer.p(false);
                            ic0.b();
                            return;
                        }
                        composer.X(-563477732);
                        // showRecent comes from rk1.v with vm.o() as its only input and InitialFlagState
                        // variant 27 as initializer.
                        Object[] typeInputs = {vm.o()};
                        Object showRecentInit = composer.M();
                        if (showRecentInit == empty) {
                            showRecentInit = new InitialFlagState((byte) 27);
                            composer.h0(showRecentInit);
                        }
                        MutableState showRecent = (MutableState) rk1.v(typeInputs, (o21) showRecentInit, composer, 48);
                        LazyGridState gridState = TvStates.rememberLazyGridState(composer);
                        // lastQuery is seeded once with a Triple made of the type, the selected
                        // category's a (or null) and showRecent's value. Only the GridScrollReset handler
                        // receives it afterwards.
                        Object lastQuerySlot = composer.M();
                        if (lastQuerySlot == empty) {
                            Category selected;
                            lastQuerySlot = TvStates.mutableStateOf(new Triple(vm.o(), (selected = vm.p()) != null ? selected.id : null,
                                    unwrapBoolean(showRecent)));
                            composer.h0(lastQuerySlot);
                        }
                        MutableState lastQuery = (MutableState) lastQuerySlot;
                        StreamType queryType = vm.o();
                        Category category = vm.p();
                        String categoryId = category != null ? category.id : null;
                        Boolean recent = unwrapBoolean(showRecent);
                        // The GridScrollReset handler rebuilds when vm, showRecent or gridState change, but not
                        // for lastQuery, whose slot never changes. TvEffects.launchedEffect receives the current type,
                        // category id and recent flag with it.
                        boolean scrollInvalid = composer.h(vm) | composer.f(showRecent) | composer.f(gridState);
                        Object scrollSlot = composer.M();
                        if (scrollInvalid || scrollSlot == empty) {
                            scrollSlot = new GridScrollReset(vm, gridState, showRecent, lastQuery, null, (byte) 9);
                            composer.h0(scrollSlot);
                        }
                        TvEffects.launchedEffect(queryType, categoryId, recent, (e31) scrollSlot, composer);
                        TvShapes.rounded(22.0F);
                        l12 rowModifier = jx1.V(fillMax, 10.0F, 0.0F, 10.0F, 18.0F, 2);
                        RowMeasure rowMeasure = TvWidgets.rowMeasurePolicy(yk.d, e5.u, composer, 0);
                        int compositeKey2 = Long.hashCode(composer.T);
                        pj2 locals2 = composer.l();
                        l12 materialized2 = dh1.N(composer, rowModifier);
                        composer.a0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.k0();
                        }
                        el1.K(applyMeasure, composer, rowMeasure);
                        el1.K(applyLocals, composer, locals2);
                        lv0.r(compositeKey2, composer, applyKey, composer, applyReusable);
                        el1.K(applyModifier, composer, materialized2);
                        // Both values are read now and passed to categoryList by value; only the
                        // handlers keep live references to showRecent.
                        int recentCount = ((List) recentItems.getValue()).size();
                        boolean recentShown = (Boolean) showRecent.getValue();
                        boolean toggleInvalid = composer.f(showRecent) | composer.h(vm);
                        Object toggleSlot = composer.M();
                        if (toggleInvalid || toggleSlot == empty) {
                            // Callbacks rebuild only when what they capture changes. ToggleRecentAction variant 1
                            // depends on showRecent and vm, BooleanFlagAction variant 27 on showRecent, and HomeViewModelAction
                            // variant 5 on vm. RequestFocusAction variant 0 over topBarFocus is cached once
                            // because topBarFocus comes from a slot.
                            toggleSlot = new ToggleRecentAction(vm, showRecent, (byte) 1);
                            composer.h0(toggleSlot);
                        }
                        o21 onToggleRecent = (o21) toggleSlot;
                        boolean showRecentChanged = composer.f(showRecent);
                        Object hideRecentSlot = composer.M();
                        if (showRecentChanged || hideRecentSlot == empty) {
                            hideRecentSlot = new BooleanFlagAction(showRecent, (byte) 27);
                            composer.h0(hideRecentSlot);
                        }
                        o21 onHideRecent = (o21) hideRecentSlot;
                        boolean vmChanged4 = composer.h(vm);
                        Object refreshSlot = composer.M();
                        if (vmChanged4 || refreshSlot == empty) {
                            refreshSlot = new HomeViewModelAction(vm, (byte) 5);
                            composer.h0(refreshSlot);
                        }
                        o21 onRefresh = (o21) refreshSlot;
                        Object focusTopBarSlot = composer.M();
                        if (focusTopBarSlot == empty) {
                            focusTopBarSlot = new RequestFocusAction(topBarFocus, (byte) 0);
                            composer.h0(focusTopBarSlot);
                        }
                        // Arguments go in by position; the top-bar focus callback lands in
                        // categoryList's onFocusTopBar. The width is 200.0 when z is true and 229.0
                        // otherwise.
                        categoryList(vm, recentCount, recentShown, onToggleRecent, onHideRecent, onRefresh,
                                (o21) focusTopBarSlot, mu3.S(mu3.L0(companion, z ? 200.0F : 229.0F), 1.0F), composer,
                                vmBits);
                        x10 gridColumnMeasure = v10.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int compositeKey3 = Long.hashCode(composer.T);
                        pj2 locals3 = composer.l();
                        l12 materialized3 = dh1.N(composer, fillMax);
                        composer.a0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.k0();
                        }
                        el1.K(applyMeasure, composer, gridColumnMeasure);
                        el1.K(applyLocals, composer, locals3);
                        lv0.r(compositeKey3, composer, applyKey, composer, applyReusable);
                        el1.K(applyModifier, composer, materialized3);
                        // num is the recent list's size only while showRecent is true, which makes
                        // categoryHeader title the section "Recently Viewed". null lets it take
                        // the count from the selected category instead.
                        categoryHeader(vm, ((Boolean) showRecent.getValue()).booleanValue()
                                ? Integer.valueOf(((List) recentItems.getValue()).size()) : null, composer, vmBits);
                        // m51 gets 100.0 when z is true and 118.0 otherwise; the grid padding and
                        // the two spacings are fixed.
                        m51 cells = new m51(z ? 100.0F : 118.0F);
                        nf wideSpacing = new nf(16.0F, true, new ve((byte) 1));
                        nf narrowSpacing = new nf(12.0F, true, new ve((byte) 1));
                        le2 gridPadding = new le2(20.0F, 10.0F, 8.0F, 32.0F);
                        l12 gridModifier = TvHomeModifiers.weight();
                        // The GridCellsContent grid content holds listState, showRecent, recentItems and both
                        // content lambdas. It rebuilds when showRecent, recentItems or listState
                        // change.
                        boolean gridInvalid = composer.f(showRecent) | composer.f(recentItems) | composer.h(listState);
                        Object gridContentSlot = composer.M();
                        if (gridInvalid || gridContentSlot == empty) {
                            gridContentSlot = new GridCellsContent(listState, showRecent, recentItems, posterContent, searchContent,
                                    (byte) 6);
                            composer.h0(gridContentSlot);
                        }
                        fk1.b(cells, gridModifier, gridState, gridPadding, narrowSpacing, wideSpacing, null, false, null,
                                (q21) gridContentSlot, composer, 1769472, 912);
                        // These close the grid column, then the row, then the group for ordinals 2
                        // and 3.
                        composer.p(true);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.X(-987893364);
                        // vmShifted & 0x70 moves z from bits 16–18 down to 4–6, iu3.h's second
                        // group. dirty << 9 & 0x1c00 moves onOpenItem's bits 1–3 up to 10–12.
                        iu3.h(vm, z, onOpenItem, composer, vmBits | 0x180 | vmShifted & 0x70 | dirty << 9 & 0x1c00);
                        composer.p(false);
                    }
                } else {
                    composer.X(-564345298);
                    // cm1.G receives null, vm.q's current value and a HomeRowsProducer loader that rebuilds
                    // when vm, localCache or context change. Its value may be null, and then rows
                    // falls back to nq0.k.
                    Boolean updating = (Boolean) vm.q.getValue();
                    boolean loaderInvalid = composer.h(vm) | composer.h(localCache) | composer.h(context);
                    Object loaderSlot = composer.M();
                    if (loaderInvalid || loaderSlot == empty) {
                        HomeRowsProducer loader = new HomeRowsProducer(vm, localCache, context, null, (byte) 8);
                        composer.h0(loader);
                        loaderSlot = loader;
                    }
                    HomeRowList homeData = (HomeRowList) cm1.G(null, updating, (e31) loaderSlot, composer, 6).getValue();
                    Activity activity = (Activity) composer.j(TvHomeLocals.activity);
                    List rows;
                    if (homeData != null) {
                        rows = homeData.rows;
                    } else {
                        rows = null;
                    }
                    if (rows == null) {
                        rows = nq0.k;
                    }
                    boolean vmChanged4 = composer.h(vm);
                    Object selectTabSlot = composer.M();
                    if (vmChanged4 || selectTabSlot == empty) {
                        selectTabSlot = new SelectTabAction(vm, (byte) 3);
                        composer.h0(selectTabSlot);
                    }
                    q21 onSelectTab = (q21) selectTabSlot;
                    boolean dialogChanged = composer.f(dialogVisible);
                    Object showDialogSlot = composer.M();
                    if (dialogChanged || showDialogSlot == empty) {
                        showDialogSlot = new BooleanFlagAction(dialogVisible, (byte) 26);
                        composer.h0(showDialogSlot);
                    }
                    o21 onShowDialog = (o21) showDialogSlot;
                    // Equal to 4 only when onOpenItem's group reported a change, so the PlayItemAction handler is
                    // rebuilt for a new onOpenItem.
                    boolean contentChanged = (dirty & 0xe) == 4;
                    Object openSlot = composer.M();
                    if (contentChanged || openSlot == empty) {
                        openSlot = new PlayItemAction(onOpenItem, (byte) 3);
                        composer.h0(openSlot);
                    }
                    q21 onOpen = (q21) openSlot;
                    boolean reloadInvalid = composer.h(vm) | composer.h(cacheDir);
                    Object reloadSlot = composer.M();
                    if (reloadInvalid || reloadSlot == empty) {
                        reloadSlot = new CatalogueReloadAction(vm, cacheDir, (byte) 5);
                        composer.h0(reloadSlot);
                    }
                    o21 onReload = (o21) reloadSlot;
                    boolean activityChanged = composer.h(activity);
                    Object exitSlot = composer.M();
                    if (activityChanged || exitSlot == empty) {
                        exitSlot = new FinishActivityAction(activity, (byte) 2);
                        composer.h0(exitSlot);
                    }
                    // vmShifted & 0x70 puts z into group 1. dirty & 0x1c00 leaves onLeave at bits
                    // 10–12, which matches onLeave as TvHomeSections.homeRows's fourth parameter, so 2048 stays 2048.
                    TvHomeSections.homeRows(rows, z, onSelectTab, onLeave, onShowDialog, onOpen, onReload, (o21) exitSlot, composer,
                            vmShifted & 0x70 | dirty & 0x1c00);
                    composer.p(false);
                }
                composer.p(false);
            }
            // The first p(true) closes the content box and the second the root column, so the
            // dialog below is composed outside both.
            composer.p(true);
            composer.p(true);
            // Composed after the column whenever dialogVisible holds true. In the shown code, only
            // the home branch's BooleanFlagAction variant 26 handler is built around dialogVisible to open it.
            if ((Boolean) dialogVisible.getValue()) {
                composer.X(-966265693);
                // vm.s's value is cast to Number and converted to long before it goes to TvHomeSections.accountDialog.
                long lastUpdated = ((Number) vm.s.getValue()).longValue();
                boolean confirmInvalid = composer.h(vm) | composer.h(cacheDir);
                Object confirmSlot = composer.M();
                if (confirmInvalid || confirmSlot == empty) {
                    confirmSlot = new CatalogueReloadAction(vm, cacheDir, (byte) 7);
                    composer.h0(confirmSlot);
                }
                o21 onConfirm = (o21) confirmSlot;
                // (dirty & 0x70) == 32 means onAccount changed. CloseDialogAction variant 3 combines onAccount with
                // dialogVisible and rebuilds on either.
                boolean secondaryInvalid = composer.f(dialogVisible) | (dirty & 0x70) == 32;
                Object secondarySlot = composer.M();
                if (secondaryInvalid || secondarySlot == empty) {
                    secondarySlot = new CloseDialogAction(onAccount, dialogVisible, (byte) 3);
                    composer.h0(secondarySlot);
                }
                o21 onSecondary = (o21) secondarySlot;
                boolean dialogChanged = composer.f(dialogVisible);
                Object dismissSlot = composer.M();
                if (dialogChanged || dismissSlot == empty) {
                    dismissSlot = new BooleanFlagAction(dialogVisible, (byte) 28);
                    composer.h0(dismissSlot);
                }
                TvHomeSections.accountDialog(true, lastUpdated, onConfirm, onSecondary, onRestart, (o21) dismissSlot, composer,
                        dirty << 6 & 0xe000 | 6);
            } else {
                composer.X(-985913741);
            }
            composer.p(false);
        } else {
            composer.S();
        }
        // Reached after the full layout and after a skip; MainScreenContent variant 0 stores the original
        // changed.
        yu2 restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new MainScreenContent(onOpenItem, onAccount, onRestart, onLeave, vm, z, changed, (byte) 0);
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
    public static final void ScreenWithViewModel(e31 onOpenItem, o21 onAccount, o21 onRestart, o21 onLeave, ChannelState channelState,
            boolean z, x31 composer, int changed, int defaults) {
        composer.Y(-898770508);
        int dirty = changed | (composer.h(onOpenItem) ? 4 : 2) | (composer.h(onAccount) ? 32 : 16)
                | (composer.h(onRestart) ? 256 : 128) | (composer.h(onLeave) ? 2048 : 1024);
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
            dirtyAll |= composer.g(z) ? 131072 : 65536;
        }
        ChannelState resolved;
        // Same mask as MainScreen: the body is skipped only when bit 0 is clear and all six groups
        // read unchanged.
        if (composer.P(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            composer.U();
            // The given channelState is used as-is only when bit 0 of changed is set and
            // composer.z() is false.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                resolved = channelState;
            } else {
                // On every other path channelState is replaced. The owner comes from TvHomeLocals.viewModelStoreOwner, and
                // el1.T looks up a ChannelState with JvmClassMappingKt.getKotlinClass's class key and gl1.H's extras.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.j(TvHomeLocals.viewModelStoreOwner);
                // With no owner, IllegalStateThrower.fail receives the message and the function returns before any
                // restart object is registered.
                if (owner == null) {
                    IllegalStateThrower.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = gl1.H(owner);
                resolved = (ChannelState) el1.T(JvmClassMappingKt.getKotlinClass(ChannelState.class), owner, null, extras, composer);
                // z becomes false only here, on the lookup path, and only when its default bit was
                // set.
                if (zDefaulted != 0) {
                    z = false;
                }
            }
            composer.q();
            // jx1.c receives PointerEnabledLocal paired with z and the MainScreenContent lambda, so the z that
            // selects sizes in MainScreen is also the value that pointerClick and categoryList
            // read.
            jx1.c(PointerEnabledLocal.provides(z),
                    yk.P(-291680652, new MainScreenContent(onOpenItem, onAccount, onRestart, onLeave, resolved, z), composer), composer, 56);
        } else {
            composer.S();
            resolved = channelState;
        }
        // ScreenWithViewModelRestart stores defaults next to changed, so the default bit for z is kept with the other
        // arguments.
        yu2 restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new ScreenWithViewModelRestart(onOpenItem, onAccount, onRestart, onLeave, resolved, z, changed, defaults);
        }
    }

    /**
     * Side list for the current type. vm.u() is split into pinned categories (e true) and the
     * rest, and both lists go with the callbacks and a selection state to the SideListContent builder that
     * TvWidgets.lazyColumn lays out. The callbacks toggle and hide the recently viewed list, refresh
     * the catalogue and move the focus to the top bar.
     */
    public static final void categoryList(ChannelState vm, int recentCount, boolean recentShown, o21 onToggleRecent, o21 onHideRecent,
            o21 onRefresh, o21 onFocusTopBar, l12 modifier, x31 composer, int changed) {
        composer.Y(-1570508305);
        int dirty;
        // Each group is compared here only when the caller left both of its bits clear. MainScreen
        // passes vmBits, so vm's group already reads 4 or 2 and composer.h(vm) is not called; the
        // other seven groups are compared locally.
        if ((changed & 6) == 0) {
            dirty = (composer.h(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(recentCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(recentShown) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onToggleRecent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onHideRecent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onRefresh) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onFocusTopBar) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(modifier) ? 8388608 : 4194304;
        }
        // Mask 0x492493 covers bit 0 and the low bit of all eight groups (bits 1, 4, 7 up to 22).
        // Any changed group runs the body.
        if (composer.P(dirty & 1, (dirty & 0x492493) != 4793490)) {
            // The split keeps vm.u()'s order within each list. An empty vm.u() gives two empty
            // lists, and both new lists are passed to SideListContent.
            ArrayList categories = vm.u();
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
            // selection comes from rk1.v with vm.o() as its only input and HomeViewModelAction variant 7, which
            // rebuilds when vm changes, as initializer.
            Object[] typeInputs = {vm.o()};
            boolean vmChanged = composer.h(vm);
            Object selectionInit = composer.M();
            mf empty = h50.a;
            if (vmChanged || selectionInit == empty) {
                selectionInit = new HomeViewModelAction(vm, (byte) 7);
                composer.h0(selectionInit);
            }
            MutableState selection = (MutableState) rk1.v(typeInputs, (o21) selectionInit, composer, 0);
            LazyListState listState = TvStates.rememberLazyListState(0, composer, 3);
            Object listFocusSlot = composer.M();
            // listFocus (from lv0.d when the slot is empty) and a coroutine scope from TvEffects.newScope are
            // cached once. k7.A then attaches them with listState to the list through SideListFocusEnter.
            FocusRequesterRef listFocus = (FocusRequesterRef) (listFocusSlot == empty ? lv0.d(composer) : listFocusSlot);
            Object coroutineScopeSlot = composer.M();
            if (coroutineScopeSlot == empty) {
                coroutineScopeSlot = TvEffects.newScope(composer);
                composer.h0(coroutineScopeSlot);
            }
            pa0 coroutineScope = (pa0) coroutineScopeSlot;
            // pointerEnabled is read from PointerEnabledLocal. The FocusOrImeEffect effect over it and
            // listFocus is rebuilt when it flips, and TvEffects.launchedEffect receives it with the current type.
            boolean pointerEnabled = (Boolean) composer.j(PointerEnabledLocal);
            StreamType type = vm.o();
            boolean pointerChanged = composer.g(pointerEnabled);
            Object focusEffectSlot = composer.M();
            if (pointerChanged || focusEffectSlot == empty) {
                focusEffectSlot = new FocusOrImeEffect(pointerEnabled, listFocus, null);
                composer.h0(focusEffectSlot);
            }
            TvEffects.launchedEffect((e31) focusEffectSlot, composer, type);
            // The background comes from cc0.w with iu3.d, modifier and TvShapes.rectangle, then goes through
            // TvShapes.clipToBounds before SideListFocusEnter is added.
            l12 background = TvShapes.clipToBounds(cc0.w(iu3.d, modifier, TvShapes.rectangle));
            l12 listModifier = k7.A(background, new SideListFocusEnter(coroutineScope, listState, listFocus));
            le2 padding = new le2(0.0F, 4.0F, 0.0F, 12.0F);
            nf spacing = new nf(2.0F, true, new ve((byte) 1));
            // SideListContent rebuilds when vm, others, pinned or selection change, or when a group reads
            // changed: onRefresh 131072, onFocusTopBar 1048576, recentCount 32, recentShown 256, onToggleRecent 2048,
            // onHideRecent 16384. modifier is not tested because SideListContent does not capture it.
            boolean itemsInvalid = composer.h(vm) | (0x70000 & dirty) == 131072 | (0x380000 & dirty) == 1048576
                    | (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | (dirty & 0xe000) == 16384 | composer.h(others) | composer.h(pinned) | composer.f(selection);
            Object itemsSlot = composer.M();
            if (itemsInvalid || itemsSlot == empty) {
                SideListContent items = new SideListContent(others, pinned, vm, onRefresh, onFocusTopBar, recentCount, recentShown, onToggleRecent, listFocus,
                        onHideRecent, selection);
                composer.h0(items);
                itemsSlot = items;
            }
            TvWidgets.lazyColumn(listModifier, listState, padding, spacing, null, null, false, null, (q21) itemsSlot, composer, 24576,
                    488);
        } else {
            composer.S();
        }
        yu2 restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new CategoryListRestart(vm, recentCount, recentShown, onToggleRecent, onHideRecent, onRefresh, onFocusTopBar, modifier, changed);
        }
    }

    /**
     * Header row above the grid: an "Order by" button only when recentCount is null, then a spacer and the
     * title. A non-null recentCount stands for the recent list and is also the count shown.
     */
    public static final void categoryHeader(ChannelState vm, Integer recentCount, x31 composer, int changed) {
        composer.Y(897372873);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(vm) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(recentCount) ? 32 : 16;
        }
        // The body is skipped only when bit 0 is clear and the unchanged bits of vm (2) and recentCount
        // (16) are both set.
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            Category category = vm.p();
            boolean queryBlank = rf3.k0(vm.n());
            int count;
            // count comes from recentCount when present, else from vm.i() keyed by the category's a, else
            // from vm.p.getIntValue(). A category with no stored entry counts 0; for example, a category
            // whose a maps to 12 gives 12.
            if (recentCount != null) {
                count = recentCount;
            } else if (category != null) {
                Integer stored = (Integer) vm.i().get(category.id);
                if (stored != null) {
                    count = stored;
                } else {
                    count = 0;
                }
            } else {
                count = vm.p.getIntValue();
            }
            String title;
            // title is "Recently Viewed" for a non-null recentCount, then the query from rf3.z0 in curly
            // quotes when the query is not blank, then the category's b. It falls back to "All"
            // when b is null or no category is selected.
            if (recentCount != null) {
                title = "Recently Viewed";
            } else if (!queryBlank) {
                title = lv0.i("\u201c", rf3.z0(vm.n()).toString(), "\u201d");
            } else if (category != null) {
                title = category.name;
                if (title == null) {
                    title = "All";
                }
            } else {
                title = "All";
            }
            i12 companion = i12.b;
            l12 rowModifier = jx1.V(mu3.T(companion, 1.0F), 20.0F, 4.0F, 8.0F, 0.0F, 8);
            Alignment.Vertical centerVertically = e5.v;
            Arrangement.Horizontal start = yk.d;
            RowMeasure rowMeasure = TvWidgets.rowMeasurePolicy(start, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            pj2 locals = composer.l();
            l12 materialized = dh1.N(composer, rowModifier);
            e60 nodeFactory = a50.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            hc applyMeasure = a50.f;
            el1.K(applyMeasure, composer, rowMeasure);
            hc applyLocals = a50.e;
            el1.K(applyLocals, composer, locals);
            Integer keyValue = compositeKey;
            hc applyKey = a50.g;
            el1.v(composer, keyValue, applyKey);
            p6 applyReusable = a50.h;
            el1.C(composer, applyReusable);
            hc applyModifier = a50.d;
            el1.K(applyModifier, composer, materialized);
            // The sort button exists only when recentCount is null; both branches open a group and share
            // the p(false) below.
            if (recentCount == null) {
                composer.X(560828958);
                Object focusedSlot = composer.M();
                mf empty = h50.a;
                if (focusedSlot == empty) {
                    focusedSlot = TvStates.mutableStateOf(Boolean.FALSE);
                    composer.h0(focusedSlot);
                }
                MutableState focused = (MutableState) focusedSlot;
                ComposeShape shape = TvShapes.rounded(4.0F);
                Object focusHandlerSlot = composer.M();
                if (focusHandlerSlot == empty) {
                    focusHandlerSlot = new FocusFlagUpdater(focused, (byte) 2);
                    composer.h0(focusHandlerSlot);
                }
                l12 shaped = k7.j(jx1.P(companion, (q21) focusHandlerSlot), shape);
                // The fill is TvHomeColors.rowFocused when focused and TvHomeColors.row when not; the 2.0 border is TvHomeColors.accent or
                // RawColor.TRANSPARENT. FocusFlagUpdater variant 2 is this button's own handler, separate from BackTopBar's
                // variant 3.
                l12 bordered = ei.d(cc0.w(((Boolean) focused.getValue()).booleanValue() ? TvHomeColors.rowFocused : TvHomeColors.row, shaped, TvShapes.rectangle),
                        2.0F, ((Boolean) focused.getValue()).booleanValue() ? TvHomeColors.accent : RawColor.TRANSPARENT, shape);
                // Two click paths: HomeViewModelAction variant 8 goes through jx1.r and HomeViewModelAction variant 9 through
                // pointerClick. Each rebuilds when vm changes.
                boolean vmChanged = composer.h(vm);
                Object sortClickSlot = composer.M();
                if (vmChanged || sortClickSlot == empty) {
                    sortClickSlot = new HomeViewModelAction(vm, (byte) 8);
                    composer.h0(sortClickSlot);
                }
                l12 clickable = jx1.r(15, (o21) sortClickSlot, bordered, null, false);
                boolean vmChanged2 = composer.h(vm);
                Object sortPointerSlot = composer.M();
                if (vmChanged2 || sortPointerSlot == empty) {
                    sortPointerSlot = new HomeViewModelAction(vm, (byte) 9);
                    composer.h0(sortPointerSlot);
                }
                l12 padded = jx1.U(pointerClick(clickable, (o21) sortPointerSlot, composer, 0), 10.0F, 4.0F, 6.0F, 4.0F);
                RowMeasure buttonMeasure = TvWidgets.rowMeasurePolicy(start, centerVertically, composer, 48);
                int compositeKey1 = Long.hashCode(composer.T);
                pj2 locals1 = composer.l();
                l12 materialized1 = dh1.N(composer, padded);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.k0();
                }
                el1.K(applyMeasure, composer, buttonMeasure);
                el1.K(applyLocals, composer, locals1);
                lv0.r(compositeKey1, composer, applyKey, composer, applyReusable);
                el1.K(applyModifier, composer, materialized1);
                // The label is "Order by " followed by vm.l().k, placed in a 140.0-wide text in
                // RawColor.WHITE and followed by a 22.0 icon from rk1.m().
                String orderLabel = "Order by ".concat(vm.l().label);
                ao3 labelStyle = ((TvTypography) composer.j(TvHomeLocals.typography)).bodyMedium;
                long labelColor = RawColor.WHITE;
                TvWidgets.text(orderLabel, mu3.L0(companion, 140.0F), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 432, 0, 65528);
                TvWidgets.icon(rk1.m(), null, mu3.y0(companion, 22.0F), labelColor, composer, 3504);
                composer.p(true);
            } else {
                composer.X(529446077);
            }
            composer.p(false);
            // TvWidgets.spacer with qm1(1.0F, true) sits between the optional button and the heading.
            TvWidgets.spacer(composer, new qm1(1.0F, true));
            // The count is appended only while the query is blank, with no space before it.
            // "Sports" with count 12 gives "Sports(12)", and a recent list of 5 gives "Recently
            // Viewed(5)". A quoted search title is left bare.
            String heading = !queryBlank ? title
                    : new StringBuilder(title).append("(").append(count).append(")").toString();
            ao3 headingStyle = ao3.a(((TvTypography) composer.j(TvHomeLocals.typography)).titleMedium, 0L, pm1.G(18), null, null, 0L, 0L, null, null,
                    16777213);
            TvWidgets.text(heading, null, TvHomeColors.heading, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, headingStyle, composer, 384, 3120,
                    55290);
            composer.p(true);
        } else {
            composer.S();
        }
        yu2 restartScope = composer.s();
        if (restartScope != null) {
            // HeaderOrResultsRestart variant 9 holds changed, vm and recentCount; searchResults uses the same class with
            // variant 8.
            restartScope.d = new HeaderOrResultsRestart((byte) 9, changed, vm, recentCount);
        }
    }

    /**
     * Top bar as a column holding a row, plus an optional error line. The row starts with a back
     * button while searching, or with a tab row while not. Then come a spacer, searchField, a
     * spacer, an optional "Updating…" text and, when not searching, the logo. tabFocus must contain
     * a FocusRequesterRef for every NavTab, as MainScreen's map does.
     */
    public static final void topBar(ChannelState vm, Map tabFocus, FocusRequesterRef topBarFocus, q21 onSelectTab, boolean z, x31 composer,
            int changed) {
        composer.Y(410916297);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(tabFocus) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(topBarFocus) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onSelectTab) ? 2048 : 1024;
        }
        // z's group at bits 13–15 is compared only when the caller left it clear; MainScreen fills
        // it from its own z bits.
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.g(z) ? 16384 : 8192) : dirty;
        // Mask 0x2493 covers bit 0 and the low bits of groups 0 to 4. The body is skipped only
        // when all of them read unchanged.
        if (composer.P(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // queryBlank switches the back button, the tab row, the logo and the widths of the
            // spacer and search field.
            boolean queryBlank = rf3.k0(vm.n());
            boolean searching = !queryBlank;
            FocusManager focusManager = (FocusManager) composer.j(g60.i);
            i12 companion = i12.b;
            // z picks 6.0 and 4.0 for the column's padding values instead of 14.0 and 6.0.
            l12 columnModifier = jx1.V(mu3.T(companion, 1.0F), 0.0F, z ? 6.0F : 14.0F, 0.0F, z ? 4.0F : 6.0F, 5);
            x10 columnMeasure = v10.a(yk.e, e5.x, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            pj2 locals = composer.l();
            l12 materialized = dh1.N(composer, columnModifier);
            e60 nodeFactory = a50.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            hc applyMeasure = a50.f;
            el1.K(applyMeasure, composer, columnMeasure);
            hc applyLocals = a50.e;
            el1.K(applyLocals, composer, locals);
            Integer keyValue = compositeKey;
            hc applyKey = a50.g;
            el1.v(composer, keyValue, applyKey);
            p6 applyReusable = a50.h;
            el1.C(composer, applyReusable);
            hc applyModifier = a50.d;
            el1.K(applyModifier, composer, materialized);
            l12 rowModifier = jx1.T(mu3.T(companion, 1.0F), 16.0F, 0.0F, 2);
            Alignment.Vertical centerVertically = e5.v;
            Arrangement.Horizontal start = yk.d;
            RowMeasure rowMeasure = TvWidgets.rowMeasurePolicy(start, centerVertically, composer, 48);
            int compositeKey1 = Long.hashCode(composer.T);
            pj2 locals1 = composer.l();
            l12 materialized1 = dh1.N(composer, rowModifier);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            el1.K(applyMeasure, composer, rowMeasure);
            el1.K(applyLocals, composer, locals1);
            lv0.r(compositeKey1, composer, applyKey, composer, applyReusable);
            el1.K(applyModifier, composer, materialized1);
            mf empty = h50.a;
            // While searching, the row begins with BackTopBar with an empty label, so it shows the
            // 24-size icon described as "Back". changed = 6 marks that literal in group 0, and HomeViewModelAction
            // variant 10, rebuilt when vm changes, is its click.
            if (!queryBlank) {
                composer.X(1936381962);
                IconImage backIcon = a03.v();
                boolean vmChanged = composer.h(vm);
                Object backSlot = composer.M();
                if (vmChanged || backSlot == empty) {
                    backSlot = new HomeViewModelAction(vm, (byte) 10);
                    composer.h0(backSlot);
                }
                BackTopBar("", backIcon, (o21) backSlot, composer, 6);
            } else {
                composer.X(-122705153);
            }
            composer.p(false);
            // Tabs appear only while the query is blank. CurrentTabFocusEnter variant 1 over tabFocus and vm goes
            // through a03.t and k7.r to become the tab row's modifier.
            if (queryBlank) {
                composer.X(1936387665);
                boolean restorerInvalid = composer.h(tabFocus) | composer.h(vm);
                Object restorerSlot = composer.M();
                if (restorerInvalid || restorerSlot == empty) {
                    restorerSlot = new CurrentTabFocusEnter(tabFocus, vm, (byte) 1);
                    composer.h0(restorerSlot);
                }
                l12 tabsModifier = k7.r(a03.t(companion, (q21) restorerSlot));
                RowMeasure tabsMeasure = TvWidgets.rowMeasurePolicy(start, centerVertically, composer, 48);
                int compositeKey2 = Long.hashCode(composer.T);
                pj2 locals2 = composer.l();
                l12 materialized2 = dh1.N(composer, tabsModifier);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.k0();
                }
                el1.K(applyMeasure, composer, tabsMeasure);
                el1.K(applyLocals, composer, locals2);
                lv0.r(compositeKey2, composer, applyKey, composer, applyReusable);
                el1.K(applyModifier, composer, materialized2);
                composer.X(-1277002243);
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
                        cc0.s0();
                        throw null;
                    }
                    NavTab tab = (NavTab) next;
                    if (index > 0) {
                        composer.X(775251825);
                        l12 divider = mu3.b0(mu3.L0(companion, 1.0F), 18.0F);
                        qo.a(cc0.w(RawColor.withAlpha(0.25F, RawColor.WHITE), divider, TvShapes.rectangle), composer, 6);
                    } else {
                        composer.X(-1758479548);
                    }
                    composer.p(false);
                    // Compared by identity with vm.q(), the current tab.
                    boolean selected = tab == vm.q();
                    l12 tabPadding = jx1.T(companion, 6.0F, 0.0F, 2);
                    // onSelectTabBits == 2048 means onSelectTab changed in the caller's flags. Comparing
                    // the ordinal also rebuilds the ChooseTabAction when a different tab lands at this loop
                    // position.
                    int onSelectTabBits = dirtyAll & 0x1c00;
                    boolean pointerInvalid = onSelectTabBits == 2048 | composer.d(tab.ordinal());
                    Object pointerSlot = composer.M();
                    if (pointerInvalid || pointerSlot == empty) {
                        pointerSlot = new ChooseTabAction(onSelectTab, tab, (byte) 0);
                        composer.h0(pointerSlot);
                    }
                    // Modifiers apply in order: tabPadding, pointer handling that runs ChooseTabAction variant
                    // 0, then mu3.W with the FocusRequesterRef that MapValues.getValue supplies for this tab from tabFocus.
                    l12 focusable = mu3.W(pointerClick(tabPadding, (o21) pointerSlot, composer, 6),
                            (FocusRequesterRef) MapValues.getValue(tab, tabFocus));
                    boolean focusManagerChanged = composer.h(focusManager);
                    Object keySlot = composer.M();
                    // TabDownKeyHandler over focusManager rebuilds when focusManager changes and is added
                    // through k7.z.
                    if (focusManagerChanged || keySlot == empty) {
                        keySlot = new TabDownKeyHandler(focusManager, (byte) 0);
                        composer.h0(keySlot);
                    }
                    l12 tabModifier = k7.z(focusable, (q21) keySlot);
                    ComposeShape shape = TvShapes.rounded(6.0F);
                    SurfaceShapes shapes = new SurfaceShapes(shape, shape, shape, shape, shape);
                    long transparent = RawColor.TRANSPARENT;
                    // A selected tab uses TvHomeColors.accent for content whether focused or not; the others use
                    // RawColor.WHITE. The container is RawColor.TRANSPARENT unfocused and TvHomeColors.rowFocused focused.
                    long contentColor = selected ? TvHomeColors.accent : RawColor.WHITE;
                    long focusedContainer = TvHomeColors.rowFocused;
                    long focusedContent = selected ? TvHomeColors.accent : RawColor.WHITE;
                    long accent = TvHomeColors.accent;
                    SurfaceColors colors = e5.f(transparent, contentColor, focusedContainer, focusedContent, 0L, accent, composer,
                            196998, 208);
                    SurfaceBorders border = e5.e(new TvBorder(yk.a(2.0F, accent), TvShapes.rounded(6.0F), 2), composer, 29);
                    SurfaceScale scale = e5.h();
                    // el1.b's click runs ChooseTabAction variant 1, while the pointer path runs variant 0;
                    // both capture onSelectTab and the tab and rebuild on the same test. The TabLabelContent
                    // content gets the tab and z.
                    boolean clickInvalid = onSelectTabBits == 2048 | composer.d(tab.ordinal());
                    Object clickSlot = composer.M();
                    if (clickInvalid || clickSlot == empty) {
                        clickSlot = new ChooseTabAction(onSelectTab, tab, (byte) 1);
                        composer.h0(clickSlot);
                    }
                    el1.b((o21) clickSlot, tabModifier, false, shapes, colors, scale, border, null, null,
                            yk.P(1721821119, new TabLabelContent(tab, z, (byte) 1), composer), composer, 0, 48, 1564);
                    index = nextIndex;
                }
                composer.p(false);
                composer.p(true);
            } else {
                composer.X(-122705153);
            }
            composer.p(false);
            // The spacer is 140.0 while searching and 20.0 otherwise. On the same switch, the
            // search field below is 515.0 versus 235.0 wide.
            TvWidgets.spacer(composer, mu3.L0(companion, !queryBlank ? 140.0F : 20.0F));
            String query = vm.n();
            boolean vmChanged = composer.h(vm);
            Object queryHandlerSlot = composer.M();
            if (vmChanged || queryHandlerSlot == empty) {
                // queryHandler is a reference to ChannelState.onQueryChange(String) bound to vm. It is built
                // only when vm changes, so searchField otherwise receives the same handler object.
                QueryChangeReference queryHandler = new QueryChangeReference(1, vm, ChannelState.class, "onQueryChange", "onQueryChange(Ljava/lang/String;)V",
                        0, (byte) 7);
                composer.h0(queryHandler);
                queryHandlerSlot = queryHandler;
            }
            q21 onQueryChange = (q21) queryHandlerSlot;
            int ordinal = vm.q().ordinal();
            // By tab ordinal: 1 gives "Search channels", 2 gives "Search films", and every other
            // ordinal, 0 and 3 included, gives "Search series".
            String placeholder = ordinal != 1 ? ordinal != 2 ? "Search series" : "Search films" : "Search channels";
            // 0xe000 & dirtyAll keeps z at bits 13–15, searchField's fifth group. dirtyAll << 9 &
            // 0x70000 moves topBarFocus from bits 7–9 to 16–18, its sixth group; for example, 256
            // becomes 131072.
            searchField(query, onQueryChange, placeholder, mu3.L0(companion, !queryBlank ? 515.0F : 235.0F), z,
                    topBarFocus, searching, composer, 0xe000 & dirtyAll | dirtyAll << 9 & 0x70000);
            TvWidgets.spacer(composer, new qm1(1.0F, true));
            // "Updating…" appears while vm.q holds true, coloured by the s colour from TvHomeLocals.colorScheme.
            if ((Boolean) vm.q.getValue()) {
                composer.X(-98277060);
                ao3 statusStyle = ((TvTypography) composer.j(TvHomeLocals.typography)).labelLarge;
                long statusColor = ((RawColor) ((TvColorScheme) composer.j(TvHomeLocals.colorScheme)).onSurfaceVariant.getValue()).bits;
                TvWidgets.text("Updating\u2026", jx1.T(companion, 12.0F, 0.0F, 2), statusColor, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, statusStyle, composer, 54, 0, 65528);
            } else {
                composer.X(-122705153);
            }
            composer.p(false);
            // The logo_mark drawable is shown only while the query is blank, sized 44.0 when z is
            // true and 52.0 otherwise.
            if (queryBlank) {
                composer.X(1936499623);
                mu3.n(cm1.D(R.drawable.logo_mark, composer, 0), "StreamBox",
                        mu3.y0(jx1.V(companion, 16.0F, 0.0F, 0.0F, 0.0F, 14), z ? 44.0F : 52.0F), null, null, 0.0F,
                        null, composer, 56, 120);
            } else {
                composer.X(-122705153);
            }
            composer.p(false);
            // Closes the row; the error text below sits under it in the column.
            composer.p(true);
            // A non-null vm.r is shown in the w colour from TvHomeLocals.colorScheme. Null composes an empty group
            // with its own key.
            String error = (String) vm.r.getValue();
            if (error == null) {
                composer.X(1882517476);
            } else {
                composer.X(1882517477);
                long errorColor = ((RawColor) ((TvColorScheme) composer.j(TvHomeLocals.colorScheme)).error.getValue()).bits;
                TvWidgets.text(error, jx1.T(companion, 16.0F, 0.0F, 2), errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 48, 0, 131064);
            }
            composer.p(false);
            // Closes the column opened at the top of the body.
            composer.p(true);
        } else {
            composer.S();
        }
        yu2 restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new TopBarRestart(vm, tabFocus, topBarFocus, onSelectTab, z, changed);
        }
    }

    /**
     * One card for an sh1 entry, drawn through i70.q in one of three styles: non-live with z,
     * non-live without z, and live. All three share one interaction source and its focused state.
     * Each branch registers its own ItemCardRestart variant (0, 1, 2), and the first two return right after.
     */
    public static final void itemCard(Channel2 channel, float progress, l12 imageMod, l12 titleMod, boolean z, o21 onClick,
            x31 composer, int changed, int defaults) {
        composer.Y(718419036);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(channel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(progress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(imageMod) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(titleMod) ? 2048 : 1024;
        }
        // Bit 4 of defaults marks z as defaulted. Its group is then filled with 0x6000 and z
        // becomes false inside the body.
        int zDefaulted = defaults & 0x10;
        if (zDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(z) ? 16384 : 8192;
        }
        // onClick's group at bits 16–18 is compared only when the caller left it clear.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.h(onClick) ? 131072 : 65536) : dirty;
        yu2 restartScope;
        // Mask 0x12493: the body is skipped only when bit 0 is clear and all six groups read
        // unchanged.
        if (composer.P(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (zDefaulted != 0) {
                z = false;
            }
            // Only live entries compute nowPlaying, from v00.L0 of what TvHomeSections.nowPlaying returns for
            // channel.j; non-live entries keep null. Both branches open a group, so the TvHomeSections.nowPlaying call
            // lives only on the live path.
            boolean live = channel.type == StreamType.LIVE;
            Programme nowPlaying;
            if (live) {
                composer.X(-1089032311);
                nowPlaying = (Programme) v00.L0(TvHomeSections.nowPlaying(channel.epgChannelId, 1, composer, 48));
                composer.p(false);
            } else {
                composer.X(599755297);
                composer.p(false);
                nowPlaying = null;
            }
            // The MutableInteractionSource is created once and passed to i70.q. dh1.u turns it into the focused state
            // that every branch reads.
            Object interactionSlot = composer.M();
            if (interactionSlot == h50.a) {
                interactionSlot = InteractionSourceKt.MutableInteractionSource();
                composer.h0(interactionSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
            ee3 focused = dh1.u(interactionSource, composer, 6);
            ((Boolean) focused.getValue()).booleanValue();
            ((Boolean) focused.getValue()).booleanValue();
            long accent = TvHomeColors.accent;
            new TvBorder(yk.a(3.0F, accent), null, 6);
            ComposeShape largeShape = TvShapes.rounded(12.0F);
            TvBorder focusedBorder = new TvBorder(new BorderStrokeSpec(2.0F, TvHomeColors.focusBorderBrush), largeShape, 2);
            float fullAlpha = 1.0F;
            // Non-live with z uses the 12.0 shape with a 2.0 TvHomeColors.focusBorderBrush border. ZIndexModifier gets 1.0 while
            // focused and 0.0 otherwise, applied after imageMod.c(titleMod), and dh1.x with a FocusScaleLayer
            // of the focused flag wraps it.
            if (!live && z) {
                composer.X(600362650);
                l12 combined = imageMod.c(titleMod);
                float alpha = !((Boolean) focused.getValue()).booleanValue() ? 0.0F : fullAlpha;
                l12 withAlpha = combined.c(new ZIndexModifier(alpha));
                boolean isFocused = (Boolean) focused.getValue();
                // dirtyAll >> 12 & 0x70 moves onClick from bits 16–18 to 4–6 for pointerClick.
                // dirtyAll >> 15 & 0xe moves it to bits 1–3 for i70.q's first parameter. For
                // example, 131072 becomes 32 and 4.
                l12 clickable = pointerClick(dh1.x(withAlpha, new FocusScaleLayer((byte) 1, isFocused)), onClick, composer,
                        dirtyAll >> 12 & 0x70);
                i70.q(onClick, clickable, TvCardDefaults.shape(largeShape, 6), null, TvCardDefaults.scale(5), TvCardDefaults.border(null, focusedBorder, composer, 5),
                        null, interactionSource, yk.P(-1597717333, new PosterCardContent(channel, progress, (byte) 0), composer), composer,
                        dirtyAll >> 15 & 0xe | 0x36000000, 148);
                composer.p(false);
                restartScope = composer.s();
                if (restartScope != null) {
                    restartScope.d = new ItemCardRestart(channel, progress, imageMod, titleMod, z, onClick, changed, defaults, (byte) 0);
                }
                return;
            }
            composer.X(559138726);
            composer.p(false);
            // Non-live without z uses the 4.0 shape, TvCardDefaults.colors colours TvHomeColors.row and TvHomeColors.rowFocused, a 2.0 RawColor.WHITE
            // border for focus, and ch1.s with the focused flag around the same ZIndexModifier-wrapped
            // modifier.
            if (!live) {
                composer.X(601116167);
                ComposeShape smallShape = TvShapes.rounded(4.0F);
                l12 combined = imageMod.c(titleMod);
                float alpha = !((Boolean) focused.getValue()).booleanValue() ? 0.0F : fullAlpha;
                l12 clickable = pointerClick(ch1.s(combined.c(new ZIndexModifier(alpha)), (Boolean) focused.getValue()), onClick,
                        composer, dirtyAll >> 12 & 0x70);
                i70.q(onClick, clickable, TvCardDefaults.shape(smallShape, 6), TvCardDefaults.colors(TvHomeColors.row, TvHomeColors.rowFocused, composer, 390, 58), TvCardDefaults.scale(5),
                        TvCardDefaults.border(null, new TvBorder(yk.a(2.0F, RawColor.WHITE), smallShape, 2), composer, 5), null, interactionSource,
                        yk.P(-503724012, new PosterCardContent(channel, progress, (byte) 1), composer), composer,
                        dirtyAll >> 15 & 0xe | 0x36000000, 132);
                composer.p(false);
                restartScope = composer.s();
                if (restartScope != null) {
                    restartScope.d = new ItemCardRestart(channel, progress, imageMod, titleMod, z, onClick, changed, defaults, (byte) 1);
                }
                return;
            }
            composer.X(559138726);
            composer.p(false);
            // Live entries leave out ZIndexModifier. They add a faint 1.0 border of RawColor.WHITE at 0.06 alpha
            // unfocused and a 2.0 TvHomeColors.accent border focused, and their content is ReturnFocusOrLiveCard with the channel
            // and nowPlaying.
            l12 clickable = pointerClick(ch1.s(imageMod.c(titleMod), (Boolean) focused.getValue()), onClick, composer,
                    dirtyAll >> 12 & 0x70);
            i70.q(onClick, clickable, TvCardDefaults.shape(TvShapes.rounded(4.0F), 6), TvCardDefaults.colors(TvHomeColors.row, TvHomeColors.rowFocused, composer, 390, 58), TvCardDefaults.scale(5),
                    TvCardDefaults.border(new TvBorder(yk.a(1.0F, RawColor.withAlpha(0.06F, RawColor.WHITE)), TvShapes.rounded(4.0F), 2),
                            new TvBorder(yk.a(2.0F, accent), TvShapes.rounded(4.0F), 2), composer, 4),
                    null, interactionSource, yk.P(-1914690650, new ReturnFocusOrLiveCard(channel, nowPlaying, (byte) 5), composer),
                    composer, dirtyAll >> 15 & 0xe | 0x36000000, 132);
        } else {
            composer.S();
        }
        // Reached by the live path and by the skipped path; the other two branches registered
        // their variants and returned.
        restartScope = composer.s();
        if (restartScope == null) {
            return;
        }
        restartScope.d = new ItemCardRestart(channel, progress, imageMod, titleMod, z, onClick, changed, defaults, (byte) 2);
    }

    /**
     * Builds one Pair section per ContentType, in ContentType.q order, each with its own list
     * state. BackBarOrResultsContent variant 1 then composes them with cardContent and vm, while jx1.c gives TvHomeLocals.searchSpacing the
     * rememberPixelSpacing(40.0, 24.0) result.
     */
    public static final void searchResults(ChannelState vm, x30 cardContent, x31 composer, int changed) {
        composer.Y(-455563658);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Group 1 is checked against the constant 10.0F rather than a parameter. MainScreen's call
        // fills it through 0x1b0, so that call does not compare it here.
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(10.0F) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(cardContent) ? 256 : 128;
        }
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            composer.X(289995548);
            List types = StreamType.q;
            ArrayList sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            Iterator iterator = types.iterator();
            while (iterator.hasNext()) {
                StreamType type = (StreamType) iterator.next();
                // MapValues.getValue(type, vm.A) supplies the cx0 that TvStates.collectAsLazyPagingItems turns into each section's own list
                // state.
                LazyPagingItems listState = TvStates.collectAsLazyPagingItems((cx0) MapValues.getValue(type, vm.A), composer);
                sections.add(new Pair(type, listState));
            }
            composer.p(false);
            jx1.c(TvHomeLocals.searchSpacing.provides(rememberPixelSpacing(40.0F, 24.0F, composer)),
                    yk.P(815618486, new BackBarOrResultsContent(sections, cardContent, vm, (byte) 1), composer), composer, 56);
        } else {
            composer.S();
        }
        yu2 restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new HeaderOrResultsRestart(vm, cardContent, changed, (byte) 8);
        }
    }

    /**
     * Search box. A click runs RequestFocusAction over fieldFocus, and the SearchInputContent content gets the query, handler,
     * focus manager, fieldFocus, editing state, searching, title and highlight. It is highlighted while
     * focused or editing. Two effects connect editing and IME visibility to boxFocus.
     */
    public static final void searchField(String query, q21 onQueryChange, String title, l12 modifier, boolean z,
            FocusRequesterRef boxFocus, boolean searching, x31 composer, int changed) {
        composer.Y(2049896123);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onQueryChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(boxFocus) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(searching) ? 1048576 : 524288;
        }
        // Mask 0x90493 covers bit 0 and groups 0, 1, 2, 3, 5 and 6. Group 4, for z, is neither set
        // above nor tested.
        if (composer.P(dirty & 1, (0x90493 & dirty) != 590994)) {
            Object fieldFocusSlot = composer.M();
            mf empty = h50.a;
            FocusRequesterRef fieldFocus = (FocusRequesterRef) (fieldFocusSlot == empty ? lv0.d(composer) : fieldFocusSlot);
            FocusManager focusManager = (FocusManager) composer.j(g60.i);
            Object editingSlot = composer.M();
            if (editingSlot == empty) {
                editingSlot = TvStates.mutableStateOf(Boolean.FALSE);
                composer.h0(editingSlot);
            }
            MutableState editing = (MutableState) editingSlot;
            boolean editingValue = (Boolean) editing.getValue();
            // boxFocusBits == 131072 means boxFocus changed. Only then, or on an empty slot, is RequestFocusAction
            // variant 1 over boxFocus rebuilt before TvEffects.backHandler gets it with editing's current value.
            int boxFocusBits = dirty & 0x70000;
            boolean boxFocusChanged = boxFocusBits == 131072;
            Object backSlot = composer.M();
            if (boxFocusChanged || backSlot == empty) {
                backSlot = new RequestFocusAction(boxFocus, (byte) 1);
                composer.h0(backSlot);
            }
            TvEffects.backHandler(editingValue, (o21) backSlot, composer, 0, 0);
            // IME visibility comes from TvWidgets.windowInsets(composer).ime.visible. The FocusOrImeEffect effect over it, boxFocus
            // and editing rebuilds when visibility flips or boxFocus changes, and TvEffects.launchedEffect receives
            // the Boolean.
            Boolean imeVisible = (Boolean) TvWidgets.windowInsets(composer).ime.visible.getValue();
            boolean imeVisibleValue = imeVisible;
            boolean imeEffectInvalid = composer.g(imeVisibleValue) | boxFocusBits == 131072;
            Object imeEffectSlot = composer.M();
            if (imeEffectInvalid || imeEffectSlot == empty) {
                imeEffectSlot = new FocusOrImeEffect(imeVisibleValue, boxFocus, editing, null);
                composer.h0(imeEffectSlot);
            }
            TvEffects.launchedEffect((e31) imeEffectSlot, composer, imeVisible);
            Object interactionSlot = composer.M();
            if (interactionSlot == empty) {
                interactionSlot = InteractionSourceKt.MutableInteractionSource();
                composer.h0(interactionSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
            // True when dh1.u reports the interaction source focused or when editing is true, so
            // editing keeps the highlight even after focus moves.
            boolean highlighted = (Boolean) dh1.u(interactionSource, composer, 6).getValue()
                    || (Boolean) editing.getValue();
            ComposeShape shape = TvShapes.circle();
            l12 shaped = k7.j(ch1.s(modifier, highlighted), shape);
            // Highlighted: TvHomeColors.rowFocused fill with a 2.0 TvHomeColors.accent border. Otherwise: RawColor.BLACK at 0.25 fill with
            // a 1.5 border of RawColor.WHITE at 0.35. boxFocus is attached last through mu3.W.
            l12 styled = mu3.W(ei.d(cc0.w(highlighted ? TvHomeColors.rowFocused : RawColor.withAlpha(0.25F, RawColor.BLACK), shaped, TvShapes.rectangle),
                    highlighted ? 2.0F : 1.5F, highlighted ? TvHomeColors.accent : RawColor.withAlpha(0.35F, RawColor.WHITE), shape), boxFocus);
            SurfaceShapes shapes = new SurfaceShapes(shape, shape, shape, shape, shape);
            long transparent = RawColor.TRANSPARENT;
            long focusedContainer = TvHomeColors.tile;
            long contentColor = RawColor.WHITE;
            SurfaceColors colors = e5.f(transparent, focusedContainer, transparent, contentColor, transparent, contentColor,
                    composer, 224694, 192);
            SurfaceScale scale = e5.h();
            // The click handler RequestFocusAction variant 2 over fieldFocus is cached once, because fieldFocus
            // comes from a slot.
            Object requestFocusSlot = composer.M();
            if (requestFocusSlot == empty) {
                requestFocusSlot = new RequestFocusAction(fieldFocus, (byte) 2);
                composer.h0(requestFocusSlot);
            }
            el1.b((o21) requestFocusSlot, styled, false, shapes, colors, scale, null, null, interactionSource,
                    yk.P(-1128709606,
                            new SearchInputContent(focusManager, fieldFocus, query, onQueryChange, editing, searching, title, highlighted),
                            composer),
                    composer, 6, 54, 796);
        } else {
            composer.S();
        }
        yu2 restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new SearchFieldRestart(query, onQueryChange, title, modifier, z, boxFocus, searching, changed);
        }
    }

    // Adds pointer click handling when pointer input is enabled; otherwise returns the modifier unchanged.
    public static final l12 pointerClick(l12 modifier, o21 onClick, x31 composer, int changed) {
        // The group is opened first and closed on both return paths, so it wraps the call whether
        // or not pointer input is on.
        composer.X(-924429020);
        if (!(Boolean) composer.j(PointerEnabledLocal)) {
            composer.p(false);
            return modifier;
        }
        // onClick itself is not compared. The LatestClickTapHandler handler captures latestOnClick, the n42 from
        // TvStates.rememberUpdatedState, and is rebuilt only when composer.f reports that object changed.
        MutableState latestOnClick = TvStates.rememberUpdatedState(onClick, composer);
        boolean stateChanged = composer.f(latestOnClick);
        Object handlerSlot = composer.M();
        if (stateChanged || handlerSlot == h50.a) {
            handlerSlot = new LatestClickTapHandler(latestOnClick, (byte) 7);
            composer.h0(handlerSlot);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
        // TvHomeModifiers.pointerInput combines modifier, rw3.a and the LatestClickTapHandler handler into the returned modifier.
        l12 result = TvHomeModifiers.pointerInput(modifier, rw3.a, handler);
        composer.p(false);
        return result;
    }

    // Converts both dp values to pixels with the current density; note the constructor takes them in reverse order.
    public static final PixelSpacing rememberPixelSpacing(float first, float second, x31 composer) {
        // The result is recomputed only when the density object changes or the slot is empty.
        // first and second are not compared, so a call site that later passes other dp values
        // keeps the first result.
        DensityRef density = (DensityRef) composer.j(g60.h);
        boolean densityChanged = composer.f(density);
        Object spacingSlot = composer.M();
        if (densityChanged || spacingSlot == h50.a) {
            float firstPx = density.toPx(first);
            float secondPx = density.toPx(second);
            spacingSlot = new PixelSpacing(secondPx, firstPx);
            composer.h0(spacingSlot);
        }
        return (PixelSpacing) spacingSlot;
    }

    /** itemCard with the real modifiers and the wrapped composer (SearchCardLambda). */
    public static final void itemCard(Channel2 channel, float progress, androidx.compose.ui.Modifier imageMod, androidx.compose.ui.Modifier titleMod, boolean z, o21 onClick, Composer composer,
            int changed, int defaults) {
        itemCard(channel, progress, l12.of(imageMod), l12.of(titleMod), z, onClick, Composer.wrap(composer), changed, defaults);
    }

    /** BackTopBar with its click as ContentLambda holds it (a ComposableSlot). */
    public static final void BackTopBar(String label, IconImage icon, ComposableSlot onClick, Composer composer, int changed) {
        BackTopBar(label, icon, (o21) onClick::invoke, Composer.wrap(composer), changed);
    }
}
