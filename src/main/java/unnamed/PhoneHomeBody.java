/*
 * Renders the phone home's body from the ChannelState it is given, inside a column padded by the
 * caller's PaddingValues. Each pass reads the view model's screen, updating flag, status message,
 * items, query and loading state, then picks one branch for the weighted box: the loading screen,
 * the start, detail or selection page, or FilteredList. Each callback a page receives is kept in a
 * composer slot and rebuilt only when the values it captures change, so pages get the same
 * instance between passes. Groups and nodes are opened and closed in nested order, and the seven
 * constructor values are only read and handed on.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen body column: an optional header, an updating line, a status message, then one weighted
 * box showing progress, a per-screen page or the filtered list.
 */
public final class PhoneHomeBody implements Callback3 {

    /**
     * Source of every value shown; also a rebuild key for the producers, reload actions, the tab
     * selector and the selection toggle.
     */
    public final ChannelState viewModel;

    /**
     * Flag the header and the start page set to true through DerivedStateBlock tags 8 and 9; a
     * change to this state rebuilds both blocks.
     */
    public final MutableState showInfo;

    /**
     * Exit action handed unchanged to both the header and the start page.
     */
    public final Callback0 onLeave;

    /**
     * Saved positions keyed as "m:" plus a stream id; they back MapLookup and both
     * RecentlyViewedProducer kinds, so a new map instance rebuilds all three.
     */
    public final Map positions;

    /**
     * Directory passed to PhoneCatalogueReloadAction: kind 2 calls retry on it from the loading
     * screen, kind 3 calls refresh on it from the start page.
     */
    public final File cacheDir;

    /**
     * Two-argument open action, used only by the detail page and the filtered list.
     */
    public final Callback2 onOpen;

    /**
     * One-argument play action used by the start page, the overview list and each grid poster's
     * click.
     */
    public final Callback1 playChannel;

    /**
     * Only stores the seven references; nothing is checked, so a null reaches the first place that
     * uses it.
     */
    public PhoneHomeBody(ChannelState viewModel, MutableState showInfo, Callback0 onLeave, Map positions, File cacheDir, Callback2 onOpen, Callback1 playChannel) {
        this.viewModel = viewModel;
        this.showInfo = showInfo;
        this.onLeave = onLeave;
        this.positions = positions;
        this.cacheDir = cacheDir;
        this.onOpen = onOpen;
        this.playChannel = playChannel;
    }

    @Override
    public final Object invoke(Object padding, Object composerArg, Object changedArg) {
        ChannelState channelState = this.viewModel;
        State updatingState = channelState.updating;
        PaddingValues paddingValues = (PaddingValues) padding;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Low bits of 0 mean the caller gave no change info for padding, so it is computed here: 4
        // if changed, 2 if not.
        if ((intValue & 6) == 0) {
            // Example: changedArg 0 with changed padding gives 4, with unchanged padding gives 2;
            // neither reaches 18, so the body runs.
            intValue |= composer.changed(paddingValues) ? 4 : 2;
        }
        // When the flags report nothing changed, the body is skipped and the else branch calls
        // composer.skipToGroupEnd() instead.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // Reused at the inner grid column without padding, so only the outer column applies
            // the scaffold's insets.
            Modifier fillModifier = ModifierSizes.FILL_MAX_SIZE;
            Modifier paddedModifier = PaddingModifiers.padding(fillModifier, paddingValues);
            Arrangement.Vertical verticalArrangement = ArrangementValues.TOP;
            Alignment.Horizontal horizontalAlignment = LayoutAlignments.START;
            // horizontalAlignment is reused for the selection page's inner column.
            MeasurePolicy columnPolicy = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposerModifiers.materialize(composer, paddedModifier);
            ComposeUiNodeHooks.COMPANION.getClass();
            // The same factory creates the outer column, the box and the inner column nodes.
            UiNodeFactory nodeFactory = ComposeUiNodeHooks.CONSTRUCTOR;
            // With composer.inserting set, a new node is made from nodeFactory, otherwise k0() is called.
            // Either way the setters that follow must run so the node gets the current policy,
            // locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters are kept in locals because the box and the inner column apply the same
            // sequence.
            UiNodeSetter setPolicy = ComposeUiNodeHooks.SET_MEASURE_POLICY;
            NodeValueUpdates.setValue(setPolicy, composer, columnPolicy);
            UiNodeSetter setLocalMap = ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeValueUpdates.setValue(setLocalMap, composer, localMap);
            UiNodeSetter setKeyHash = ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH;
            NodeValueUpdates.set(composer, Integer.valueOf(keyHash), setKeyHash);
            UiNodeHook onAttach = ComposeUiNodeHooks.NODE_HOOK;
            NodeValueUpdates.init(composer, onAttach);
            UiNodeSetter setModifier = ComposeUiNodeHooks.SET_MODIFIER;
            NodeValueUpdates.setValue(setModifier, composer, columnModifier);
            // Screen is read once for the header choice; later checks call channelState.screen()
            // again.
            NavTab screen = channelState.screen();
            MutableState mutableState = this.showInfo;
            Callback0 leaveAction = this.onLeave;
            // Compared by identity against each remembered value to tell an empty slot from a
            // stored callback.
            EmptySlotMarker emptySlot = ComposerEmptyMarker.EMPTY;
            NavTab home = NavTab.HOME;
            // The header is shown on every screen except HOME. Each branch opens its own keyed
            // group, so exactly one X call is matched by the p(false) after the if.
            if (screen != home) {
                composer.startReplaceGroup(1701518045);
                boolean stateChanged = composer.changed(mutableState);
                Object headerAction = composer.rememberedValueOrEmpty();
                if (stateChanged || headerAction == emptySlot) {
                    // Tag 8 is neither 29 nor 10, so invoking this block sets showInfo to true.
                    headerAction = new DerivedStateBlock(mutableState, (byte) 8);
                    composer.updateRememberedValue(headerAction);
                }
                ChannelScreens.Header(channelState, (Callback0) headerAction, leaveAction, composer, 0);
            } else {
                composer.startReplaceGroup(1142666681);
            }
            // Closes whichever group the branch above opened. Every X needs one p(false), or later
            // groups nest wrongly.
            composer.end(false);
            // The same updating state later feeds the start page's producedState.
            boolean isUpdating = (Boolean) updatingState.getValue();
            Modifier modifierCompanion = Modifier.Companion;
            if (isUpdating) {
                composer.startReplaceGroup(1207570389);
                TextStyleHolder bodyStyle = ((MaterialTypographyStyles) composer.consume(MaterialLocals.TYPOGRAPHY)).labelMedium;
                long updatingColor = ((MaterialColorSchemeColors) composer.consume(MaterialLocals.COLOR_SCHEME)).onSurfaceVariant;
                // 24 dp of horizontal padding, none vertical, in labelMedium and the
                // onSurfaceVariant color.
                LibraryComposables.text("Updating…", PaddingModifiers.paddingSymmetricOrZero(modifierCompanion, 24.0f, 0.0f, 2), updatingColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 131064);
            } else {
                composer.startReplaceGroup(1142666681);
            }
            composer.end(false);
            String statusMessage = (String) channelState.statusMessage.getValue();
            // A null message shows nothing. The two keys differ by one so the empty and filled
            // branches stay separate groups.
            if (statusMessage == null) {
                composer.startReplaceGroup(1207785714);
            } else {
                composer.startReplaceGroup(1207785715);
                long messageColor = ((MaterialColorSchemeColors) composer.consume(MaterialLocals.COLOR_SCHEME)).error;
                // The error color marks the message; the style argument is null here, unlike the
                // updating line.
                LibraryComposables.text(statusMessage, PaddingModifiers.paddingSymmetricOrZero(modifierCompanion, 24.0f, 0.0f, 2), messageColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
            }
            composer.end(false);
            Map positions = this.positions;
            boolean positionsChanged = composer.changedInstance(positions);
            Object lookup = composer.rememberedValueOrEmpty();
            // MapLookup is rebuilt only when positions changes, so positionLookup stays the same object
            // otherwise.
            if (positionsChanged || lookup == emptySlot) {
                // Example: a stream with id 42 is looked up under the key "m:42"; a missing key
                // gives null.
                lookup = new MapLookup(positions, (byte) 8);
                composer.updateRememberedValue(lookup);
            }
            Callback1 positionLookup = (Callback1) lookup;
            StreamType selectedStep = channelState.selectedType();
            List list = (List) channelState.items.getValue();
            // The non-short-circuit | makes both changedInstance checks run on every pass, keeping
            // the number of slot reads the same each time.
            boolean producerChanged = composer.changedInstance(channelState) | composer.changedInstance(positions);
            Object producer = composer.rememberedValueOrEmpty();
            if (producerChanged || producer == emptySlot) {
                // Kind 1 collects recently viewed entries for the selected type only.
                producer = new RecentlyViewedProducer(channelState, positions, null, (byte) 1);
                composer.updateRememberedValue(producer);
            }
            // produced derives from positions, the selected step and the item list. The grid,
            // the size count and StateReader all read this one state.
            State produced = LibraryComposables.producedList(positions, selectedStep, list, (Callback2) producer, composer);
            boolean producedChanged = composer.changed(produced);
            Object reader = composer.rememberedValueOrEmpty();
            if (producedChanged || reader == emptySlot) {
                // Reads produced on each call, so it returns the latest list without being
                // rebuilt.
                reader = new StateReader(produced, (byte) 1);
                composer.updateRememberedValue(reader);
            }
            Callback1 recentReader = (Callback1) reader;
            // Weight 1 with fill true makes the box take all height the header, updating line and
            // status line leave.
            LayoutWeightModifier weightModifier = new LayoutWeightModifier(1.0f, true);
            MeasurePolicy boxPolicy = MeasurePolicies.box(LayoutAlignments.TOP_START, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap2 = composer.currentCompositionLocalMap();
            Modifier boxModifier = ComposerModifiers.materialize(composer, weightModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeValueUpdates.setValue(setPolicy, composer, boxPolicy);
            NodeValueUpdates.setValue(setLocalMap, composer, localMap2);
            // Does in one call what the separate set and init calls did for the outer column.
            NodeValueUpdates.setKeyHashAndInit(keyHash2, composer, setKeyHash, composer, onAttach);
            NodeValueUpdates.setValue(setModifier, composer, boxModifier);
            // The progress view takes precedence over both the query check and the screen type.
            boolean showProgress = DownloadScreenCalls.isTabLoading(channelState.screen(), channelState.loadingTypes());
            File cacheDir = this.cacheDir;
            if (showProgress) {
                composer.startReplaceGroup(-116282434);
                // The five loading values are read only in this branch, and only while the current
                // tab is loading.
                StreamType activeStep = (StreamType) channelState.loadingType.getValue();
                int loadedCount = channelState.loadedCount.getIntValue();
                Map progressMap = (Map) channelState.loadedCounts.getValue();
                Set pendingTypes = channelState.loadingTypes();
                String pauseReason = (String) channelState.loadingStatus.getValue();
                // PhoneCatalogueReloadAction is rebuilt when either the view model or the cache directory
                // changes.
                boolean reloadActionChanged = composer.changedInstance(channelState) | composer.changedInstance(cacheDir);
                Object reloadAction = composer.rememberedValueOrEmpty();
                if (reloadActionChanged || reloadAction == emptySlot) {
                    // Kind 2 calls retry on the view model with the cache directory.
                    reloadAction = new PhoneCatalogueReloadAction(channelState, cacheDir, (byte) 2);
                    composer.updateRememberedValue(reloadAction);
                }
                DownloadScreenCalls.loadingScreen(false, activeStep, loadedCount, progressMap, pendingTypes, pauseReason, (Callback0) reloadAction, channelState.screen(), composer, 6, 0);
                composer.end(false);
            } else {
                // A whitespace-only query counts as blank. Example: "  " shows the per-screen
                // page, "news" on a non-HOME screen shows FilteredList.
                boolean queryBlank = kotlin.text.StringsKt.isBlank(channelState.query());
                Callback2 contentSlot = this.onOpen;
                // A blank query, or the HOME screen, shows the per-screen page. A non-blank query
                // anywhere else shows FilteredList.
                if (queryBlank || channelState.screen() == home) {
                    composer.startReplaceGroup(-115877543);
                    // Ordinal 0 is the start page, 1 the detail page, 2 and 3 the selection page.
                    // Any other ordinal closes the group, calls WhenBranches.noMatch() and returns null instead
                    // of kotlin.Unit.INSTANCE.
                    int ordinal = channelState.screen().ordinal();
                    // Passed to the start page, the overview list and the grid content.
                    Callback1 playAction = this.playChannel;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                composer.startReplaceGroup(-1804853303);
                                composer.end(false);
                                WhenBranches.noMatch();
                                return null;
                            } else {
                                composer.startReplaceGroup(-114925750);
                                // The selected type is the key array for the saved selection-mode
                                // state.
                                Object[] keys = {channelState.selectedType()};
                                // StateInitializer has no inputs, so it is created only when the
                                // slot is empty. The selected step goes to LibraryComposables.rememberSaved as the key array.
                                Object initializer = composer.rememberedValueOrEmpty();
                                if (initializer == emptySlot) {
                                    // Tag 6 is neither 19 nor 20, so the initializer returns a
                                    // state holding false: selection mode starts off.
                                    initializer = new StateInitializer((byte) 6);
                                    composer.updateRememberedValue(initializer);
                                }
                                MutableState selectionMode = (MutableState) LibraryComposables.rememberSaved(keys, (Callback0) initializer, composer, 48);
                                // Builds the column policy before its node opens. The same
                                // nodeFactory and setter sequence as the outer column applies.
                                MeasurePolicy gridColumnPolicy = MeasurePolicies.column(new SpacedByArrangement(10.0f, true, new SpacedByAlignment((byte) 1)), horizontalAlignment, composer, 6);
                                int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                                LocalsMap localMap3 = composer.currentCompositionLocalMap();
                                Modifier gridColumnModifier = ComposerModifiers.materialize(composer, fillModifier);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeValueUpdates.setValue(setPolicy, composer, gridColumnPolicy);
                                NodeValueUpdates.setValue(setLocalMap, composer, localMap3);
                                NodeValueUpdates.setKeyHashAndInit(keyHash3, composer, setKeyHash, composer, onAttach);
                                NodeValueUpdates.setValue(setModifier, composer, gridColumnModifier);
                                // The produced list's size is given to the selection header as its
                                // count.
                                int size = ((List) produced.getValue()).size();
                                boolean booleanValue = (Boolean) selectionMode.getValue();
                                boolean toggleChanged = composer.changed(selectionMode) | composer.changedInstance(channelState);
                                Object toggle = composer.rememberedValueOrEmpty();
                                if (toggleChanged || toggle == emptySlot) {
                                    // Kind 0 flips selectionMode between true and false.
                                    toggle = new ViewModelAction(channelState, selectionMode, (byte) 0);
                                    composer.updateRememberedValue(toggle);
                                }
                                Callback0 toggleAction = (Callback0) toggle;
                                boolean modeChanged = composer.changed(selectionMode);
                                Object modeBlock = composer.rememberedValueOrEmpty();
                                if (modeChanged || modeBlock == emptySlot) {
                                    // Tag 10 sets the state to false, since it is not 29 and tag
                                    // != 10 is false, so invoking it leaves the grid.
                                    modeBlock = new DerivedStateBlock(selectionMode, (byte) 10);
                                    composer.updateRememberedValue(modeBlock);
                                }
                                PhoneHomePages.SelectionHeader(channelState, size, booleanValue, toggleAction, (Callback0) modeBlock, composer, 0);
                                // The item count is passed only in selection mode, otherwise null.
                                PhoneHomePages.SelectionSummary(channelState, (Boolean) selectionMode.getValue()
                                        ? Integer.valueOf(((List) produced.getValue()).size()) : null, composer, 0);
                                if ((Boolean) selectionMode.getValue()) {
                                    composer.startReplaceGroup(1075930942);
                                    // Adaptive cells fit as many columns as allow at least 104 dp
                                    // each.
                                    AdaptiveGridCells columns = new AdaptiveGridCells(104.0f);
                                    SpacedByArrangement firstSpacing = new SpacedByArrangement(10.0f, true, new SpacedByAlignment((byte) 1));
                                    SpacedByArrangement secondSpacing = new SpacedByArrangement(10.0f, true, new SpacedByAlignment((byte) 1));
                                    PaddingRef contentPadding = PaddingModifiers.paddingValues(16.0f, 0.0f, 16.0f, 24.0f, 2);
                                    // The grid content is rebuilt when either the produced list or
                                    // the play action changes.
                                    boolean gridChanged = composer.changed(produced) | composer.changed(playAction);
                                    Object gridContent = composer.rememberedValueOrEmpty();
                                    if (gridChanged || gridContent == emptySlot) {
                                        // Draws each stream of produced as a 2:3 poster whose
                                        // click calls playAction with that stream.
                                        gridContent = new GridContent(produced, playAction, (byte) 7);
                                        composer.updateRememberedValue(gridContent);
                                    }
                                    LibraryComposables.lazyVerticalGrid(columns, null, null, contentPadding, secondSpacing, firstSpacing, null, false, null, (Callback1) gridContent, composer, 1772544, 918);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1076581167);
                                    // Outside selection mode the overview list gets positionLookup
                                    // to look up saved positions.
                                    ChannelScreens.OverviewList(channelState, positionLookup, playAction, composer, 0);
                                    composer.end(false);
                                }
                                // p(true) closes the column node, then p(false) closes this
                                // branch's group.
                                composer.end(true);
                                composer.end(false);
                            }
                        } else {
                            composer.startReplaceGroup(-1804832465);
                            // Ordinal 1 shows the detail page with the open action.
                            ChannelScreens.DetailPage(channelState, contentSlot, composer, 0);
                            composer.end(false);
                        }
                    } else {
                        composer.startReplaceGroup(-115878907);
                        // Updating flag handed to producedState along with an empty starting list.
                        Boolean bool = (Boolean) updatingState.getValue();
                        // Same inputs as the producer above, but kind 0 instead of 1, so the start
                        // page gets its own list.
                        boolean startProducerChanged = composer.changedInstance(channelState) | composer.changedInstance(positions);
                        Object startProducer = composer.rememberedValueOrEmpty();
                        if (startProducerChanged || startProducer == emptySlot) {
                            // Kind 0 collects recently viewed entries for LIVE, VOD and SERIES in
                            // that order.
                            startProducer = new RecentlyViewedProducer(channelState, positions, null, (byte) 0);
                            composer.updateRememberedValue(startProducer);
                        }
                        Callback2 producerBlock = (Callback2) startProducer;
                        List startItems = (List) LibraryComposables.producedState(kotlin.collections.CollectionsKt.emptyList(), bool, producerBlock, composer, 6).getValue();
                        boolean callbackChanged = composer.changedInstance(channelState);
                        Object callback = composer.rememberedValueOrEmpty();
                        if (callbackChanged || callback == emptySlot) {
                            // Casts its argument to NavTab and calls selectTab with it.
                            callback = new PhoneSelectTabAction(channelState, (byte) 0);
                            composer.updateRememberedValue(callback);
                        }
                        Callback1 selectTab = (Callback1) callback;
                        boolean stateChanged = composer.changed(mutableState);
                        Object stateBlock = composer.rememberedValueOrEmpty();
                        if (stateChanged || stateBlock == emptySlot) {
                            // Tag 9 also sets showInfo to true, the same effect as the header's
                            // tag 8.
                            stateBlock = new DerivedStateBlock(mutableState, (byte) 9);
                            composer.updateRememberedValue(stateBlock);
                        }
                        Callback0 showInfoAction = (Callback0) stateBlock;
                        boolean cacheDirChanged = composer.changedInstance(channelState) | composer.changedInstance(cacheDir);
                        Object startReloadAction = composer.rememberedValueOrEmpty();
                        if (cacheDirChanged || startReloadAction == emptySlot) {
                            // Kind 3 calls refresh on the view model with the cache directory.
                            startReloadAction = new PhoneCatalogueReloadAction(channelState, cacheDir, (byte) 3);
                            composer.updateRememberedValue(startReloadAction);
                        }
                        PhoneHomePages.StartPage(startItems, selectTab, leaveAction, showInfoAction, playAction, (Callback0) startReloadAction, composer, 0);
                        composer.end(false);
                    }
                    // Closes the group opened for the per-screen page.
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-116036790);
                    // Non-blank query off HOME: results get the position lookup and the open
                    // action.
                    PhoneHomePages.FilteredList(channelState, positionLookup, contentSlot, composer, 0);
                    composer.end(false);
                }
            }
            // The first p(true) closes the box node, the second closes the outer column node. Both
            // must follow every non-returning branch.
            composer.end(true);
            composer.end(true);
        } else {
            // Nothing changed, so the previous content is kept.
            composer.skipToGroupEnd();
        }
        // Reached on both the composed and the skipped path.
        return kotlin.Unit.INSTANCE;
    }
}
