package unnamed;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen body column: an optional header, an updating line, a status message, then one weighted
 * box showing progress, a per-screen page or the filtered list.
 */
public final class PhoneHomeBody implements f31 {

    public final ChannelState viewModel;

    public final MutableState showInfo;

    public final o21 onLeave;

    public final Map positions;

    public final File cacheDir;

    public final e31 onOpen;

    public final q21 playChannel;

    public PhoneHomeBody(ChannelState viewModel, MutableState showInfo, o21 onLeave, Map positions, File cacheDir, e31 onOpen, q21 playChannel) {
        this.viewModel = viewModel;
        this.showInfo = showInfo;
        this.onLeave = onLeave;
        this.positions = positions;
        this.cacheDir = cacheDir;
        this.onOpen = onOpen;
        this.playChannel = playChannel;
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
            rv0 fillModifier = mu3.v;
            l12 paddedModifier = jx1.Q(fillModifier, paddingValues);
            kf verticalArrangement = yk.e;
            mm horizontalAlignment = e5.x;
            x10 columnPolicy = v10.a(verticalArrangement, horizontalAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            pj2 localMap = composer.l();
            l12 columnModifier = dh1.N(composer, paddedModifier);
            b50.c.getClass();
            e60 nodeFactory = a50.b;
            // With composer.S set, a new node is made from nodeFactory, otherwise k0() is called.
            // Either way the setters that follow must run so the node gets the current policy,
            // locals, key hash and modifier.
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            hc setPolicy = a50.f;
            el1.K(setPolicy, composer, columnPolicy);
            hc setLocalMap = a50.e;
            el1.K(setLocalMap, composer, localMap);
            hc setKeyHash = a50.g;
            el1.v(composer, Integer.valueOf(keyHash), setKeyHash);
            p6 onAttach = a50.h;
            el1.C(composer, onAttach);
            hc setModifier = a50.d;
            el1.K(setModifier, composer, columnModifier);
            NavTab screen = channelState.getScreen();
            MutableState mutableState = this.showInfo;
            o21 leaveAction = this.onLeave;
            mf emptySlot = h50.a;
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
                ChannelScreens.Header(channelState, (o21) headerAction, leaveAction, composer, 0);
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
                ao3 bodyStyle = ((ev3) composer.j(gv3.a)).n;
                long updatingColor = ((l10) composer.j(n10.a)).s;
                in3.b("Updating…", jx1.T(modifierCompanion, 24.0f, 0.0f, 2), updatingColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 131064);
            } else {
                composer.X(1142666681);
            }
            composer.p(false);
            String statusMessage = (String) channelState.statusMessage.getValue();
            // A null message shows nothing. The two keys differ by one so the empty and filled
            // branches stay separate groups.
            if (statusMessage == null) {
                composer.X(1207785714);
            } else {
                composer.X(1207785715);
                long messageColor = ((l10) composer.j(n10.a)).w;
                in3.b(statusMessage, jx1.T(modifierCompanion, 24.0f, 0.0f, 2), messageColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
            }
            composer.p(false);
            Map positions = this.positions;
            boolean positionsChanged = composer.h(positions);
            Object lookup = composer.M();
            // MapLookup is rebuilt only when positions changes, so positionLookup stays the same object
            // otherwise.
            if (positionsChanged || lookup == emptySlot) {
                lookup = new MapLookup(positions, (byte) 8);
                composer.h0(lookup);
            }
            q21 positionLookup = (q21) lookup;
            StreamType selectedStep = channelState.getSelectedStep();
            List list = (List) channelState.items.getValue();
            boolean producerChanged = composer.h(channelState) | composer.h(positions);
            Object producer = composer.M();
            if (producerChanged || producer == emptySlot) {
                producer = new RecentlyViewedProducer(channelState, positions, null, (byte) 1);
                composer.h0(producer);
            }
            // produced derives from positions, the selected step and the item list. The grid,
            // the size count and StateReader all read this one state.
            ee3 produced = cm1.F(positions, selectedStep, list, (e31) producer, composer);
            boolean producedChanged = composer.f(produced);
            Object reader = composer.M();
            if (producedChanged || reader == emptySlot) {
                reader = new StateReader(produced, (byte) 1);
                composer.h0(reader);
            }
            q21 recentReader = (q21) reader;
            qm1 weightModifier = new qm1(1.0f, true);
            vx1 boxPolicy = qo.c(e5.l, false);
            int keyHash2 = Long.hashCode(composer.T);
            pj2 localMap2 = composer.l();
            l12 boxModifier = dh1.N(composer, weightModifier);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            el1.K(setPolicy, composer, boxPolicy);
            el1.K(setLocalMap, composer, localMap2);
            lv0.r(keyHash2, composer, setKeyHash, composer, onAttach);
            el1.K(setModifier, composer, boxModifier);
            // The progress view takes precedence over both the query check and the screen type.
            boolean showProgress = dh1.i0(channelState.getScreen(), channelState.getPendingSteps());
            File cacheDir = this.cacheDir;
            if (showProgress) {
                composer.X(-116282434);
                StreamType activeStep = (StreamType) channelState.activeStep.getValue();
                int loadedCount = channelState.activeStepProgress.g();
                Map progressMap = (Map) channelState.stepProgress.getValue();
                Set pendingTypes = channelState.getPendingSteps();
                String pauseReason = (String) channelState.pauseReason.getValue();
                // PhoneCatalogueReloadAction is rebuilt when either the view model or the cache directory
                // changes.
                boolean reloadActionChanged = composer.h(channelState) | composer.h(cacheDir);
                Object reloadAction = composer.M();
                if (reloadActionChanged || reloadAction == emptySlot) {
                    reloadAction = new PhoneCatalogueReloadAction(channelState, cacheDir, (byte) 2);
                    composer.h0(reloadAction);
                }
                dh1.f(false, activeStep, loadedCount, progressMap, pendingTypes, pauseReason, (o21) reloadAction, channelState.getScreen(), composer, 6, 0);
                composer.p(false);
            } else {
                boolean queryBlank = rf3.k0(channelState.getQuery());
                e31 contentSlot = this.onOpen;
                // A blank query, or the HOME screen, shows the per-screen page. A non-blank query
                // anywhere else shows FilteredList.
                if (queryBlank || channelState.getScreen() == home) {
                    composer.X(-115877543);
                    // Ordinal 0 is the start page, 1 the detail page, 2 and 3 the selection page.
                    // Any other ordinal closes the group, calls ic0.b() and returns null instead
                    // of rw3.a.
                    int ordinal = channelState.getScreen().ordinal();
                    q21 playAction = this.playChannel;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                composer.X(-1804853303);
                                composer.p(false);
                                ic0.b();
                                return null;
                            } else {
                                composer.X(-114925750);
                                Object[] keys = {channelState.getSelectedStep()};
                                // StateInitializer has no inputs, so it is created only when the
                                // slot is empty. The selected step goes to rk1.v as the key array.
                                Object initializer = composer.M();
                                if (initializer == emptySlot) {
                                    initializer = new StateInitializer((byte) 6);
                                    composer.h0(initializer);
                                }
                                MutableState selectionMode = (MutableState) rk1.v(keys, (o21) initializer, composer, 48);
                                // Builds the column policy before its node opens. The same
                                // nodeFactory and setter sequence as the outer column applies.
                                x10 gridColumnPolicy = v10.a(new nf(10.0f, true, new ve((byte) 1)), horizontalAlignment, composer, 6);
                                int keyHash3 = Long.hashCode(composer.T);
                                pj2 localMap3 = composer.l();
                                l12 gridColumnModifier = dh1.N(composer, fillModifier);
                                composer.a0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.k0();
                                }
                                el1.K(setPolicy, composer, gridColumnPolicy);
                                el1.K(setLocalMap, composer, localMap3);
                                lv0.r(keyHash3, composer, setKeyHash, composer, onAttach);
                                el1.K(setModifier, composer, gridColumnModifier);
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
                                PhoneHomePages.SelectionHeader(channelState, size, booleanValue, toggleAction, (o21) modeBlock, composer, 0);
                                // The item count is passed only in selection mode, otherwise null.
                                PhoneHomePages.SelectionSummary(channelState, (Boolean) selectionMode.getValue()
                                        ? Integer.valueOf(((List) produced.getValue()).size()) : null, composer, 0);
                                if ((Boolean) selectionMode.getValue()) {
                                    composer.X(1075930942);
                                    m51 columns = new m51(104.0f);
                                    nf firstSpacing = new nf(10.0f, true, new ve((byte) 1));
                                    nf secondSpacing = new nf(10.0f, true, new ve((byte) 1));
                                    le2 contentPadding = jx1.i(16.0f, 0.0f, 16.0f, 24.0f, 2);
                                    // The grid content is rebuilt when either the produced list or
                                    // the play action changes.
                                    boolean gridChanged = composer.f(produced) | composer.f(playAction);
                                    Object gridContent = composer.M();
                                    if (gridChanged || gridContent == emptySlot) {
                                        gridContent = new GridContent(produced, playAction, (byte) 7);
                                        composer.h0(gridContent);
                                    }
                                    fk1.b(columns, null, null, contentPadding, secondSpacing, firstSpacing, null, false, null, (q21) gridContent, composer, 1772544, 918);
                                    composer.p(false);
                                } else {
                                    composer.X(1076581167);
                                    ChannelScreens.OverviewList(channelState, positionLookup, playAction, composer, 0);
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
                        boolean startProducerChanged = composer.h(channelState) | composer.h(positions);
                        Object startProducer = composer.M();
                        if (startProducerChanged || startProducer == emptySlot) {
                            startProducer = new RecentlyViewedProducer(channelState, positions, null, (byte) 0);
                            composer.h0(startProducer);
                        }
                        e31 producerBlock = (e31) startProducer;
                        List startItems = (List) cm1.G(nq0.k, bool, producerBlock, composer, 6).getValue();
                        boolean callbackChanged = composer.h(channelState);
                        Object callback = composer.M();
                        if (callbackChanged || callback == emptySlot) {
                            callback = new PhoneSelectTabAction(channelState, (byte) 0);
                            composer.h0(callback);
                        }
                        q21 selectTab = (q21) callback;
                        boolean stateChanged = composer.f(mutableState);
                        Object stateBlock = composer.M();
                        if (stateChanged || stateBlock == emptySlot) {
                            stateBlock = new DerivedStateBlock(mutableState, (byte) 9);
                            composer.h0(stateBlock);
                        }
                        o21 showInfoAction = (o21) stateBlock;
                        boolean cacheDirChanged = composer.h(channelState) | composer.h(cacheDir);
                        Object startReloadAction = composer.M();
                        if (cacheDirChanged || startReloadAction == emptySlot) {
                            startReloadAction = new PhoneCatalogueReloadAction(channelState, cacheDir, (byte) 3);
                            composer.h0(startReloadAction);
                        }
                        PhoneHomePages.StartPage(startItems, selectTab, leaveAction, showInfoAction, playAction, (o21) startReloadAction, composer, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.X(-116036790);
                    PhoneHomePages.FilteredList(channelState, positionLookup, contentSlot, composer, 0);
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
        return rw3.a;
    }
}
