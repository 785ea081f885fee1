package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen body column: an optional header, an updating line, a status message, then one weighted
 * box showing progress, a per-screen page or the filtered list.
 */
public final class DownloadScreen implements f31 {

    public final ChannelState viewModel;

    public final MutableState colorScheme;

    public final o21 onBack;

    public final Map stepIndices;

    public final File downloadDir;

    public final e31 content;

    public final q21 onSkip;

    public DownloadScreen(ChannelState viewModel, MutableState colorScheme, o21 onBack, Map stepIndices, File downloadDir, e31 content, q21 onSkip) {
        this.viewModel = viewModel;
        this.colorScheme = colorScheme;
        this.onBack = onBack;
        this.stepIndices = stepIndices;
        this.downloadDir = downloadDir;
        this.content = content;
        this.onSkip = onSkip;
    }

    @Override
    public final Object f(Object padding, Object composerArg, Object changedArg) {
        ChannelState channelState = this.viewModel;
        xh2 updatingState = channelState.updating;
        je2 paddingValues = (je2) padding;
        x31 composer = (x31) composerArg;
        int intValue = (Integer) changedArg;
        // Low bits of 0 mean the caller gave no change info for padding, so it is computed here: 4
        // if changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(paddingValues) ? 4 : 2;
        }
        // When the flags report nothing changed, the body is skipped and the else branch calls
        // composer.S() instead.
        if (composer.P(intValue & 1, (intValue & 19) != 18)) {
            rv0 fillModifier = ModifierSizes.FILL_MAX_SIZE;
            l12 paddedModifier = PaddingModifiers.padding(fillModifier, paddingValues);
            kf verticalArrangement = ArrangementValues.TOP;
            mm horizontalAlignment = LayoutAlignments.START;
            x10 columnPolicy = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            pj2 localMap = composer.l();
            l12 columnModifier = ComposerModifiers.materialize(composer, paddedModifier);
            ComposeUiNodeHooks.COMPANION.getClass();
            e60 nodeFactory = ComposeUiNodeHooks.CONSTRUCTOR;
            // With composer.S set, a new node is made from nodeFactory, otherwise k0() is called.
            // Either way the setters that follow must run so the node gets the current policy,
            // locals, key hash and modifier.
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            hc setPolicy = ComposeUiNodeHooks.SET_MEASURE_POLICY;
            NodeValueUpdates.setValue(setPolicy, composer, columnPolicy);
            hc setLocalMap = ComposeUiNodeHooks.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeValueUpdates.setValue(setLocalMap, composer, localMap);
            hc setKeyHash = ComposeUiNodeHooks.SET_COMPOSITE_KEY_HASH;
            NodeValueUpdates.set(composer, Integer.valueOf(keyHash), setKeyHash);
            p6 onAttach = ComposeUiNodeHooks.NODE_HOOK;
            NodeValueUpdates.init(composer, onAttach);
            hc setModifier = ComposeUiNodeHooks.SET_MODIFIER;
            NodeValueUpdates.setValue(setModifier, composer, columnModifier);
            NavTab screen = channelState.screen();
            MutableState mutableState = this.colorScheme;
            o21 backAction = this.onBack;
            mf emptySlot = ComposerEmptyMarker.EMPTY;
            NavTab home = NavTab.HOME;
            // The header is shown on every screen except HOME. Each branch opens its own keyed
            // group, so exactly one X call is matched by the p(false) after the if.
            if (screen != home) {
                composer.X(1701518045);
                boolean stateChanged = composer.f(mutableState);
                Object headerAction = composer.M();
                if (stateChanged || headerAction == emptySlot) {
                    headerAction = new DerivedStateBlock(mutableState, (byte) 8);
                    composer.h0(headerAction);
                }
                ChannelScreens.Header(channelState, (o21) headerAction, backAction, composer, 0);
            } else {
                composer.X(1142666681);
            }
            // Closes whichever group the branch above opened. Every X needs one p(false), or later
            // groups nest wrongly.
            composer.p(false);
            boolean isUpdating = (Boolean) updatingState.getValue();
            i12 modifierCompanion = i12.b;
            if (isUpdating) {
                composer.X(1207570389);
                ao3 bodyStyle = ((MaterialTypographyStyles) composer.j(MaterialLocals.TYPOGRAPHY)).labelMedium;
                long updatingColor = ((MaterialColorSchemeColors) composer.j(MaterialLocals.COLOR_SCHEME)).onSurfaceVariant;
                LibraryComposables.text("Updating…", PaddingModifiers.paddingSymmetricOrZero(modifierCompanion, 24.0f, 0.0f, 2), updatingColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 131064);
            } else {
                composer.X(1142666681);
            }
            composer.p(false);
            String str = (String) channelState.statusMessage.getValue();
            // A null message shows nothing. The two keys differ by one so the empty and filled
            // branches stay separate groups.
            if (str == null) {
                composer.X(1207785714);
            } else {
                composer.X(1207785715);
                long messageColor = ((MaterialColorSchemeColors) composer.j(MaterialLocals.COLOR_SCHEME)).error;
                LibraryComposables.text(str, PaddingModifiers.paddingSymmetricOrZero(modifierCompanion, 24.0f, 0.0f, 2), messageColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
            }
            composer.p(false);
            Map indices = this.stepIndices;
            boolean indicesChanged = composer.h(indices);
            Object lookup = composer.M();
            // MapLookup is rebuilt only when stepIndices changes, so action stays the same object
            // otherwise.
            if (indicesChanged || lookup == emptySlot) {
                lookup = new MapLookup(indices, (byte) 8);
                composer.h0(lookup);
            }
            q21 action = (q21) lookup;
            StreamType selectedStep = channelState.selectedType();
            List list = (List) channelState.items.getValue();
            boolean producerChanged = composer.h(channelState) | composer.h(indices);
            Object producer = composer.M();
            if (producerChanged || producer == emptySlot) {
                producer = new StepProducer(channelState, indices, null, (byte) 1);
                composer.h0(producer);
            }
            // produced derives from stepIndices, the selected step and the item list. The grid,
            // the size count and StateReader all read this one state.
            ee3 produced = LibraryComposables.producedList(indices, selectedStep, list, (e31) producer, composer);
            boolean producedChanged = composer.f(produced);
            Object reader = composer.M();
            if (producedChanged || reader == emptySlot) {
                reader = new StateReader(produced, (byte) 1);
                composer.h0(reader);
            }
            q21 action2 = (q21) reader;
            qm1 weightModifier = new qm1(1.0f, true);
            vx1 boxPolicy = MeasurePolicies.box(LayoutAlignments.TOP_START, false);
            int keyHash2 = Long.hashCode(composer.T);
            pj2 localMap2 = composer.l();
            l12 boxModifier = ComposerModifiers.materialize(composer, weightModifier);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            NodeValueUpdates.setValue(setPolicy, composer, boxPolicy);
            NodeValueUpdates.setValue(setLocalMap, composer, localMap2);
            NodeValueUpdates.setKeyHashAndInit(keyHash2, composer, setKeyHash, composer, onAttach);
            NodeValueUpdates.setValue(setModifier, composer, boxModifier);
            // The progress view takes precedence over both the query check and the screen type.
            boolean showProgress = DownloadScreenCalls.isTabLoading(channelState.screen(), channelState.loadingTypes());
            File file = this.downloadDir;
            if (showProgress) {
                composer.X(-116282434);
                StreamType activeStep = (StreamType) channelState.loadingType.getValue();
                int g = channelState.loadedCount.g();
                Map progressMap = (Map) channelState.loadedCounts.getValue();
                Set set = channelState.loadingTypes();
                String pauseReason = (String) channelState.loadingStatus.getValue();
                // FileAction is rebuilt when either the view model or the download directory
                // changes.
                boolean fileActionChanged = composer.h(channelState) | composer.h(file);
                Object fileAction = composer.M();
                if (fileActionChanged || fileAction == emptySlot) {
                    fileAction = new FileAction(channelState, file, (byte) 2);
                    composer.h0(fileAction);
                }
                DownloadScreenCalls.loadingScreen(false, activeStep, g, progressMap, set, pauseReason, (o21) fileAction, channelState.screen(), composer, 6, 0);
                composer.p(false);
            } else {
                boolean queryBlank = kotlin.text.StringsKt.isBlank(channelState.query());
                e31 contentSlot = this.content;
                // A blank query, or the HOME screen, shows the per-screen page. A non-blank query
                // anywhere else shows FilteredList.
                if (queryBlank || channelState.screen() == home) {
                    composer.X(-115877543);
                    // Ordinal 0 is the start page, 1 the detail page, 2 and 3 the selection page.
                    // Any other ordinal closes the group, calls WhenBranches.noMatch() and returns null instead
                    // of kotlin.Unit.INSTANCE.
                    int ordinal = channelState.screen().ordinal();
                    q21 skipAction = this.onSkip;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                composer.X(-1804853303);
                                composer.p(false);
                                WhenBranches.noMatch();
                                return null;
                            } else {
                                composer.X(-114925750);
                                Object[] keys = {channelState.selectedType()};
                                // StateInitializer has no inputs, so it is created only when the
                                // slot is empty. The selected step goes to LibraryComposables.rememberSaved as the key array.
                                Object initializer = composer.M();
                                if (initializer == emptySlot) {
                                    initializer = new StateInitializer((byte) 6);
                                    composer.h0(initializer);
                                }
                                MutableState selectionMode = (MutableState) LibraryComposables.rememberSaved(keys, (o21) initializer, composer, 48);
                                // Builds the column policy before its node opens. The same
                                // nodeFactory and setter sequence as the outer column applies.
                                x10 gridColumnPolicy = MeasurePolicies.column(new nf(10.0f, true, new ve((byte) 1)), horizontalAlignment, composer, 6);
                                int keyHash3 = Long.hashCode(composer.T);
                                pj2 localMap3 = composer.l();
                                l12 gridColumnModifier = ComposerModifiers.materialize(composer, fillModifier);
                                composer.a0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.k0();
                                }
                                NodeValueUpdates.setValue(setPolicy, composer, gridColumnPolicy);
                                NodeValueUpdates.setValue(setLocalMap, composer, localMap3);
                                NodeValueUpdates.setKeyHashAndInit(keyHash3, composer, setKeyHash, composer, onAttach);
                                NodeValueUpdates.setValue(setModifier, composer, gridColumnModifier);
                                int size = ((List) produced.getValue()).size();
                                boolean booleanValue = (Boolean) selectionMode.getValue();
                                boolean toggleChanged = composer.f(selectionMode) | composer.h(channelState);
                                Object toggle = composer.M();
                                if (toggleChanged || toggle == emptySlot) {
                                    toggle = new ViewModelAction(channelState, selectionMode, (byte) 0);
                                    composer.h0(toggle);
                                }
                                o21 toggleAction = (o21) toggle;
                                boolean modeChanged = composer.f(selectionMode);
                                Object modeBlock = composer.M();
                                if (modeChanged || modeBlock == emptySlot) {
                                    modeBlock = new DerivedStateBlock(selectionMode, (byte) 10);
                                    composer.h0(modeBlock);
                                }
                                StepScreens.SelectionHeader(channelState, size, booleanValue, toggleAction, (o21) modeBlock, composer, 0);
                                // The item count is passed only in selection mode, otherwise null.
                                StepScreens.SelectionSummary(channelState, (Boolean) selectionMode.getValue()
                                        ? Integer.valueOf(((List) produced.getValue()).size()) : null, composer, 0);
                                if ((Boolean) selectionMode.getValue()) {
                                    composer.X(1075930942);
                                    m51 columns = new m51(104.0f);
                                    nf firstSpacing = new nf(10.0f, true, new ve((byte) 1));
                                    nf secondSpacing = new nf(10.0f, true, new ve((byte) 1));
                                    le2 contentPadding = PaddingModifiers.paddingValues(16.0f, 0.0f, 16.0f, 24.0f, 2);
                                    // The grid content is rebuilt when either the produced list or
                                    // the skip action changes.
                                    boolean gridChanged = composer.f(produced) | composer.f(skipAction);
                                    Object gridContent = composer.M();
                                    if (gridChanged || gridContent == emptySlot) {
                                        gridContent = new GridContent(produced, skipAction, (byte) 7);
                                        composer.h0(gridContent);
                                    }
                                    LibraryComposables.lazyVerticalGrid(columns, null, null, contentPadding, secondSpacing, firstSpacing, null, false, null, (q21) gridContent, composer, 1772544, 918);
                                    composer.p(false);
                                } else {
                                    composer.X(1076581167);
                                    ChannelScreens.OverviewList(channelState, action, skipAction, composer, 0);
                                    composer.p(false);
                                }
                                // p(true) closes the column node, then p(false) closes this
                                // branch's group.
                                composer.p(true);
                                composer.p(false);
                            }
                        } else {
                            composer.X(-1804832465);
                            ChannelScreens.DetailPage(channelState, contentSlot, composer, 0);
                            composer.p(false);
                        }
                    } else {
                        composer.X(-115878907);
                        Boolean bool = (Boolean) updatingState.getValue();
                        // Same inputs as the producer above, but kind 0 instead of 1, so the start
                        // page gets its own list.
                        boolean startProducerChanged = composer.h(channelState) | composer.h(indices);
                        Object startProducer = composer.M();
                        if (startProducerChanged || startProducer == emptySlot) {
                            startProducer = new StepProducer(channelState, indices, null, (byte) 0);
                            composer.h0(startProducer);
                        }
                        e31 producerBlock = (e31) startProducer;
                        List startItems = (List) LibraryComposables.producedState(kotlin.collections.CollectionsKt.emptyList(), bool, producerBlock, composer, 6).getValue();
                        boolean callbackChanged = composer.h(channelState);
                        Object callback = composer.M();
                        if (callbackChanged || callback == emptySlot) {
                            callback = new ViewModelCallback(channelState, (byte) 0);
                            composer.h0(callback);
                        }
                        q21 action3 = (q21) callback;
                        boolean stateChanged = composer.f(mutableState);
                        Object stateBlock = composer.M();
                        if (stateChanged || stateBlock == emptySlot) {
                            stateBlock = new DerivedStateBlock(mutableState, (byte) 9);
                            composer.h0(stateBlock);
                        }
                        o21 stateAction = (o21) stateBlock;
                        boolean fileChanged = composer.h(channelState) | composer.h(file);
                        Object startFileAction = composer.M();
                        if (fileChanged || startFileAction == emptySlot) {
                            startFileAction = new FileAction(channelState, file, (byte) 3);
                            composer.h0(startFileAction);
                        }
                        StepScreens.StartPage(startItems, action3, backAction, stateAction, skipAction, (o21) startFileAction, composer, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.X(-116036790);
                    StepScreens.FilteredList(channelState, action, contentSlot, composer, 0);
                    composer.p(false);
                }
            }
            // The first p(true) closes the box node, the second closes the outer column node. Both
            // must follow every non-returning branch.
            composer.p(true);
            composer.p(true);
        } else {
            // Nothing changed, so the previous content is kept.
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
