package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public abstract class PlayerScreens {

    public static int counter;
    /**
     * Three ascending delays, 1000, 3000 and 5000, built once when the class loads.
     */
    public static final List retryDelays;
    /**
     * Holds the cache store that createPlayer takes through getValue(); being static, the one
     * store serves every player built in the process, live or on demand.
     */
    public static final LazyMediaCache mediaCache;
    /**
     * Keys set up as control input: the four d-pad directions, d-pad center, enter, numpad enter,
     * media play/pause and space, built once in the static block.
     */
    public static final Set controlKeys;

    static {
        retryDelays = Widgets.listOf(new Long[]{1000L, 3000L, 5000L});
        mediaCache = new LazyMediaCache(new MediaCacheFactory((byte) 4));
        BoxedKeyCode[] values = new BoxedKeyCode[]{
                new BoxedKeyCode(BoxedKeyCode.directionUp),
                new BoxedKeyCode(BoxedKeyCode.directionDown),
                new BoxedKeyCode(BoxedKeyCode.directionLeft),
                new BoxedKeyCode(BoxedKeyCode.directionRight),
                new BoxedKeyCode(BoxedKeyCode.directionCenter),
                new BoxedKeyCode(BoxedKeyCode.enter),
                new BoxedKeyCode(BoxedKeyCode.numPadEnter),
                new BoxedKeyCode(BoxedKeyCode.mediaPlayPause),
                new BoxedKeyCode(BoxedKeyCode.spacebar)
        };
        controlKeys = ArraysKt.toSet(values);
    }

    /**
     * Draws a pill-shaped clickable text button whose look follows its own focus state. The caller
     * passes change flags in three-bit slots (label 6, primary 48, onClick 384, modifier 3072),
     * and defaults bit 8 means no modifier was given. A slot left at zero is compared here with
     * composer.changed, which stores 4, 32, 256 or 2048 when the value differs and 2, 16, 128 or
     * 1024 when it is equal. Non-zero slots are taken as given, so ErrorScreen's 54 (6 | 48) skips
     * comparing its literal label and primary flag.
     */
    public static final void ActionButton(String label, boolean primary, ComposableSlot onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-57797870);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(primary) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // With defaults bit 8 set, the modifier argument is ignored: its slot is marked 3072 and
        // Modifier.Companion replaces it once the body runs, so callers may pass null, as
        // ErrorScreen does for its Back button.
        int modifierDefault = defaults & 8;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            actualModifier = modifier;
        } else if ((changed & 3072) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        // 1171 masks the force bit (1) and the "unchanged" bit of all four parameters (2, 16, 128,
        // 1024). The body may be skipped only when exactly those four bits are set and the force
        // bit is clear, 2 + 16 + 128 + 1024 = 1170. A parameter reported changed (4, 32, 256 or
        // 2048) drops its "unchanged" bit, breaks the equality and makes the button redraw.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            // Focus lives in a remembered boolean state that starts false; only the EMPTY sentinel
            // from rememberedValue triggers creation, so later passes reuse the same state object.
            Object focusedValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (focusedValue == empty) {
                focusedValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            MutableValue focused = (MutableValue) focusedValue;
            long color = Color2.white;
            // The text colour is captured here while color still holds white; the later
            // reassignment only feeds the border, so the label stays white whatever the focus or
            // primary flag.
            TextAppearance textStyle = new TextAppearance(color, AppUtils.packInt(16), FontWeights.medium, 0L, null, 0, 0L, 16777208);
            // The focus callback is remembered once together with the focused state and handed to
            // onFocusChanged, so the same callback instance is reused on every pass.
            Object toggleValue = composer.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = new ToggleCallback(focused, (byte) 28);
                composer.updateRememberedValue(toggleValue);
            }
            // Modifier order matters here: the focus listener wraps the caller's modifier, the
            // focus scale reads the current focused value, and the pill clip comes after, so the
            // fill drawn next is cut to the pill shape.
            Modifier clipped = Background.clip(FocusScale.scaleOnFocus(Padding.onFocusChanged(actualModifier, (Action) toggleValue), (Boolean) focused.getValue()), Dimension.pill());
            // Primary buttons always use the accent fill; secondary ones use the focused fill when
            // focused and white at 12% alpha otherwise. color is still white at this point, which
            // is why this line must run before the border colour is reassigned.
            Modifier filled = Widgets.background(primary ? ColorScheme2.accent : ((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.focusedFill : Color2.withAlpha(0.12F, color), clipped, BasicShapes.rectangle);
            // Border: transparent without focus, accent on a focused secondary button, white on a focused primary one
            if (!(Boolean) focused.getValue()) {
                color = Color2.transparent;
            } else if (!primary) {
                color = ColorScheme2.accent;
            }
            // Clickable is applied over the border and fill and the 28 by 12 padding goes inside
            // it, so the whole padded pill is the click target. dirty & 14 forwards only the
            // label's change bits in the first slot of the text call.
            Widgets.text(label, Padding.paddingHV(Padding.clickable(15, onClick, Elevation.border(filled, 2.0F, color, Dimension.pill()), null, false), 28.0F, 12.0F), textStyle, null, 0, false, 0,
                    0, composer, dirty & 14 | 384, 1016);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup yields a scope, the stored ActionButtonRestart reruns ActionButton
        // with the same arguments and the caller's original changed and defaults values, not the
        // computed dirty bits.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonRestart(label, primary, onClick, actualModifier, changed, defaults);
        }
    }

    /**
     * Full-screen error panel with a fixed heading, the message, and Retry and Back buttons. Its
     * four parameters use the same three-bit slots as ActionButton (message 6, tvMode 48, onRetry
     * 384, onBack 3072), and the 1171/1170 test lets the panel skip its body when all four report
     * unchanged.
     */
    public static final void ErrorScreen(String message, boolean tvMode, ComposableSlot onRetry, ComposableSlot onBack, Composer composer, int changed) {
        composer.startRestartGroup(-146489648);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(tvMode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onRetry) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Object focusValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // The focus requester is created on first composition through
            // StateHolder.rememberFocus and reused afterwards; it is attached to the Retry button
            // below.
            FocusRequesterHolder focus = (FocusRequesterHolder) (focusValue == empty ? StateHolder.rememberFocus(composer) : focusValue);
            // (dirty & 112) == 32 holds exactly when tvMode was reported changed, and then the
            // focus effect object is rebuilt with the new flag; the effect is launched with the
            // fixed key UnitValue.INSTANCE.
            int tvModeChanged = (dirty & 112) == 32 ? 1 : 0;
            Object effectValue = composer.rememberedValue();
            if (tvModeChanged != 0 || effectValue == empty) {
                effectValue = new ConditionalFocusEffect(tvMode, focus, null, (byte) 6);
                composer.updateRememberedValue(effectValue);
            }
            Effects.launchedEffect((ComposableFunction2) effectValue, composer, UnitValue.INSTANCE);
            FillModifier fill = LayoutModifiers.fillMaxSize;
            // The backdrop is 80% black over the full size, with 32 of padding applied inside it,
            // so the content is inset from the edges while the dim covers the whole screen.
            Modifier container = Padding.paddingAll(Widgets.background(Color2.withAlpha(0.8F, Color2.black), fill, BasicShapes.rectangle), 32.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Children are spaced 20 apart and centred both ways. The column node is emitted by
            // hand: start a reusable node, create it when inserting or reuse it otherwise, then
            // set policy, composition locals, key hash, attach flag and modifier in that order,
            // the same sequence the row and later boxes follow.
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new PlayerSpacedArrangement(20.0F, false, new ShapeParams(centerVertically, (byte) 2)), Alignments.centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, container);
            NodeFactory factory = ComposeNodeFactory.create;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeFactory.setPolicy;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            NodeUpdater.setInt(composer, keyHashValue, setKeyHash);
            NodeCallback onAttach = ComposeNodeFactory.onAttach;
            NodeUpdater.setFlag(composer, onAttach);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            Widgets.text("Can't play this video", null, new TextAppearance(Color2.white, AppUtils.packInt(22), FontWeights.bold, 0L, null, 0, 0L, 16777208), null, 0,
                    false, 0, 0, composer, 390, 1018);
            TextAppearance textStyle = new TextAppearance(ColorScheme2.secondaryText, AppUtils.packInt(16), null, 0L, null, 3, 0L, 16744444);
            Modifier.Companion companion = Modifier.Companion;
            // The message is capped at 480 wide so long error strings wrap into a block; dirty &
            // 14 forwards the message's own change bits.
            Widgets.text(message, LayoutModifiers.widthIn(companion, 0.0F, 480.0F, 1), textStyle, null, 0, false, 0, 0, composer, dirty & 14 | 48, 1016);
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new PlayerSpacedArrangement(12.0F, true, new PlainSpacingAlignment((byte) 1)), Alignments.rowCenterVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowModifier = ComposerKeys.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            StateHolder.updateNode(rowKeyHash, composer, setKeyHash, composer, onAttach);
            NodeUpdater.set(setModifier, composer, rowModifier);
            // Retry is always shown, is primary and holds the focus requester. dirty & 896 carries
            // onRetry's bits into ActionButton's onClick slot, and 54 makes ActionButton take its
            // label and primary slots as given instead of comparing them.
            ActionButton("Retry", true, onRetry, LayoutModifiers.focusRequester(companion, focus), composer, dirty & 896 | 54, 0);
            // Back appears only outside TV mode. Shifting dirty right by 3 moves onBack's
            // 1024/2048 bits into the 128/256 onClick slot, and defaults 8 puts Modifier.Companion
            // in place of the null modifier. The two group keys keep the two branches apart in the
            // slot table.
            if (!tvMode) {
                composer.startReplaceableGroup(146507051);
                ActionButton("Back", false, onBack, null, composer, dirty >> 3 & 896 | 54, 8);
            } else {
                composer.startReplaceableGroup(207605324);
            }
            // These three ends close, in order, the replaceable group opened by either branch, the
            // row node and the column node; they must pair with the starts above.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ErrorScreenRestart(message, tvMode, onRetry, onBack, changed);
        }
    }

    /**
     * Player screen for both on-demand titles and live channels. Unlike the smaller composables,
     * it compares every parameter with composer.changed on each pass, whatever the caller passed
     * in changed. The body builds state, the player and its effects, then emits a Box holding the
     * video view and every overlay drawn above it.
     */
    public static final void VideoPlayerScreen(String title, String url, String progressKey, int itemId, boolean startOver, ComposableSlot onBack, boolean tvMode, String subtitle,
            boolean live, PlaybackState channels, String nextTitle, ComposableSlot onPlayNext, ComposableSlot onEnded, ComposableSlot onPlaybackError, Composer composer, int changed) {
        BoxAlignment titleAlignment = Alignments.titleAlignment;
        composer.startRestartGroup(-1991469577);
        // The first word packs ten parameters: title 2/4, url 16/32, progressKey 128/256, itemId
        // 1024/2048, startOver 8192/16384, onBack 65536/131072, tvMode 524288/1048576, subtitle
        // 4194304/8388608, live 33554432/67108864, channels 268435456/536870912. In each pair the
        // larger value means changed, and tests such as (dirty & 112) == 32 read a single slot.
        int dirtyStart = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(url) ? 32 : 16) | (composer.changed(progressKey) ? 256 : 128);
        int dirty = dirtyStart | (composer.changed(itemId) ? 2048 : 1024) | (composer.changed(startOver) ? 16384 : 8192) | (composer.changedInstance(onBack) ? 131072 : 65536)
                | (composer.changed(tvMode) ? 1048576 : 524288) | (composer.changed(subtitle) ? 8388608 : 4194304) | (composer.changed(live) ? 67108864 : 33554432)
                | (composer.changedInstance(channels) ? 536870912 : 268435456);
        // dirty1 holds the last four parameters in the same layout: nextTitle 2/4, onPlayNext
        // 16/32, onEnded 128/256, onPlaybackError 1024/2048.
        int dirty1 = (composer.changed(nextTitle) ? 4 : 2) | (composer.changedInstance(onPlayNext) ? 32 : 16) | (composer.changedInstance(onEnded) ? 256 : 128) | (composer.changedInstance(onPlaybackError) ? 2048 : 1024);
        // 306783379 is the force bit plus the ten "unchanged" bits of the first word. The screen
        // may skip only when the first word equals 306783378 under that mask and dirty1 equals
        // 1170 under 1171, that is, when all fourteen parameters reported equal.
        if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 1171) != 1170)) {
            // Shifting right by 27 brings the channels slot (268435456/536870912) down to 2/4, so
            // it can go in as the first-parameter flags of the channel list.
            int channelsFlags = dirty >> 27 & 14;
            // channelsState is what the number-entry effect, the channel key handler and the video
            // view factory receive; each is rebuilt when composer.changed reports a different
            // state object.
            MutableValue channelsState = MutableStateFactory.rememberUpdatedState(channels, composer);
            // The subtitle string goes to rememberProgrammes with 2 and its own change bits (dirty
            // >> 21 & 14); the channel info overlay shows the result.
            List subtitleLines = NowNextGuide.rememberProgrammes(subtitle, 2, composer, dirty >> 21 & 14 | 48);
            Context context = (Context) composer.consume(ContextLocals.context);
            Activity activity = (Activity) composer.consume(LocalActivityKeys.activity);
            // Live TV channels play without the on-screen controls
            boolean showControls;
            if (tvMode && live) {
                showControls = false;
            } else {
                showControls = true;
            }
            Object controlsVisibleValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (controlsVisibleValue == empty) {
                // On-demand playback starts with the controls shown and live playback with them
                // hidden. This state does not depend on url, so it keeps its value when the URL
                // changes within the same screen.
                controlsVisibleValue = MutableStateFactory.mutableStateOf(!live);
                composer.updateRememberedValue(controlsVisibleValue);
            }
            MutableValue controlsVisible = (MutableValue) controlsVisibleValue;
            // activityTick, controlTicks and channelSwitchTick are remembered int holders.
            // activityTick is a key of the auto-hide task, channelSwitchTick is a key of the info
            // banner effect, and controlTicks is shared by the video view update and the on-demand
            // controls.
            Object activityTickValue = composer.rememberedValue();
            if (activityTickValue == empty) {
                activityTickValue = TrackIndexes.create();
                composer.updateRememberedValue(activityTickValue);
            }
            TrackIndex activityTick = (TrackIndex) activityTickValue;
            Object openOverlayValue = composer.rememberedValue();
            if (openOverlayValue == empty) {
                openOverlayValue = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(openOverlayValue);
            }
            MutableValue openOverlay = (MutableValue) openOverlayValue;
            Object controlTicksValue = composer.rememberedValue();
            if (controlTicksValue == empty) {
                controlTicksValue = TrackIndexes.create();
                composer.updateRememberedValue(controlTicksValue);
            }
            TrackIndex controlTicks = (TrackIndex) controlTicksValue;
            Object controlsFocusValue = composer.rememberedValue();
            FocusRequesterHolder controlsFocus = (FocusRequesterHolder) (controlsFocusValue == empty ? StateHolder.rememberFocus(composer) : controlsFocusValue);
            Object isPlayingValue = composer.rememberedValue();
            if (isPlayingValue == empty) {
                isPlayingValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(isPlayingValue);
            }
            MutableValue isPlaying = (MutableValue) isPlayingValue;
            // urlBits == 32 means the url was reported changed on this pass. Every state
            // remembered with this test (error message, up-next flag, retry count, reconnecting,
            // stalled, retry request, playback error and info banner) is then recreated, so a new
            // URL starts with no error, no retries and the channel info visible.
            int urlBits = dirty & 112;
            Object errorMessageValue = composer.rememberedValue();
            if (urlBits == 32 || errorMessageValue == empty) {
                errorMessageValue = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(errorMessageValue);
            }
            MutableValue errorMessage = (MutableValue) errorMessageValue;
            Object showUpNextValue = composer.rememberedValue();
            if (urlBits == 32 || showUpNextValue == empty) {
                showUpNextValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showUpNextValue);
            }
            MutableValue showUpNext = (MutableValue) showUpNextValue;
            Object retryAttemptsValue = composer.rememberedValue();
            if (urlBits == 32 || retryAttemptsValue == empty) {
                retryAttemptsValue = TrackIndexes.create();
                composer.updateRememberedValue(retryAttemptsValue);
            }
            TrackIndex retryAttempts = (TrackIndex) retryAttemptsValue;
            Object reconnectingValue = composer.rememberedValue();
            if (urlBits == 32 || reconnectingValue == empty) {
                reconnectingValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(reconnectingValue);
            }
            MutableValue reconnecting = (MutableValue) reconnectingValue;
            Object stalledValue = composer.rememberedValue();
            if (urlBits == 32 || stalledValue == empty) {
                stalledValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stalledValue);
            }
            MutableValue stalled = (MutableValue) stalledValue;
            Object retryRequestedValue = composer.rememberedValue();
            if (urlBits == 32 || retryRequestedValue == empty) {
                retryRequestedValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(retryRequestedValue);
            }
            MutableValue retryRequested = (MutableValue) retryRequestedValue;
            Object playbackErrorValue = composer.rememberedValue();
            if (urlBits == 32 || playbackErrorValue == empty) {
                playbackErrorValue = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(playbackErrorValue);
            }
            MutableValue playbackError = (MutableValue) playbackErrorValue;
            Object showChannelInfoValue = composer.rememberedValue();
            if (urlBits == 32 || showChannelInfoValue == empty) {
                showChannelInfoValue = MutableStateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(showChannelInfoValue);
            }
            MutableValue showChannelInfo = (MutableValue) showChannelInfoValue;
            Object channelSwitchTickValue = composer.rememberedValue();
            if (channelSwitchTickValue == empty) {
                channelSwitchTickValue = TrackIndexes.create();
                composer.updateRememberedValue(channelSwitchTickValue);
            }
            TrackIndex channelSwitchTick = (TrackIndex) channelSwitchTickValue;
            Object openPanelValue = composer.rememberedValue();
            if (openPanelValue == empty) {
                openPanelValue = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(openPanelValue);
            }
            MutableValue openPanel = (MutableValue) openPanelValue;
            // Digits typed on the remote collect here as text. An empty string means no entry is
            // in progress, and both the panel back handler and the digit overlay test its length.
            Object typedNumberValue = composer.rememberedValue();
            if (typedNumberValue == empty) {
                typedNumberValue = MutableStateFactory.mutableStateOf("");
                composer.updateRememberedValue(typedNumberValue);
            }
            MutableValue typedNumber = (MutableValue) typedNumberValue;
            Object digitModeValue = composer.rememberedValue();
            if (digitModeValue == empty) {
                digitModeValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(digitModeValue);
            }
            MutableValue digitMode = (MutableValue) digitModeValue;
            Object panelFocusValue = composer.rememberedValue();
            FocusRequesterHolder panelFocus = (FocusRequesterHolder) (panelFocusValue == empty ? StateHolder.rememberFocus(composer) : panelFocusValue);
            // The panel focus effect is keyed on the open panel, so it restarts whenever a panel
            // opens, closes or switches; panelFocus is also the focus requester of the root box.
            LivePanel panelKey = (LivePanel) openPanel.getValue();
            Object panelEffect = composer.rememberedValue();
            if (panelEffect == empty) {
                panelEffect = new PanelFocusEffect(panelFocus, openPanel, null, (byte) 0);
                composer.updateRememberedValue(panelEffect);
            }
            Effects.launchedEffect((ComposableFunction2) panelEffect, composer, panelKey);
            Boolean controlsKey = (Boolean) controlsVisible.getValue();
            OnDemandOverlay overlayKey = (OnDemandOverlay) openOverlay.getValue();
            // The controls focus effect restarts when the controls visibility or the open overlay
            // changes, and its object is rebuilt only when showControls changes; it gets both
            // focus requesters.
            boolean showControlsChanged = composer.changed(showControls);
            Object focusEffect = composer.rememberedValue();
            if (showControlsChanged || focusEffect == empty) {
                focusEffect = new ControlsFocusEffect(showControls, openOverlay, controlsVisible, controlsFocus, panelFocus, null);
                composer.updateRememberedValue(focusEffect);
            }
            Effects.launchedEffect2(controlsKey, overlayKey, (ComposableFunction2) focusEffect, composer);
            // The channel info effect restarts when either the url or the channel switch tick
            // changes, so a channel switch that keeps the same URL still reruns it through the
            // tick.
            Integer channelTick = channelSwitchTick.get();
            boolean infoChanged = composer.changed(showChannelInfo);
            Object infoEffect = composer.rememberedValue();
            if (infoChanged || infoEffect == empty) {
                infoEffect = new ShowInfoEffect(showChannelInfo, null, (byte) 1);
                composer.updateRememberedValue(infoEffect);
            }
            ComposableFunction2 infoTask = (ComposableFunction2) infoEffect;
            int urlFlags = dirty >> 3 & 14;
            Effects.launchedEffect2(url, channelTick, infoTask, composer);
            ExoPlayer player;
            // Live streams get a shared player from rememberPlayer, given the url's bits (dirty >>
            // 3 & 14). On-demand titles get their own player, remembered until the url changes. It
            // starts at the saved position unless startOver is set or nothing valid is stored; a
            // stored "90000,3600000,5,7" starts playback at 90000.
            if (live) {
                composer.startReplaceableGroup(1753257934);
                player = rememberPlayer(url, composer, urlFlags);
            } else {
                composer.startReplaceableGroup(-1483536515);
                Object playerValue = composer.rememberedValue();
                if (urlBits == 32 || playerValue == empty) {
                    long startPosition;
                    SavedProgress progress;
                    if (!startOver && (progress = loadProgress(context, progressKey)) != null) {
                        startPosition = progress.positionMs;
                    } else {
                        startPosition = 0L;
                    }
                    PlayerImpl createdPlayer = createPlayer(context);
                    ItemList items = MediaSources.fromItem(MediaItem.fromUri(url));
                    createdPlayer.lockPlayer();
                    ArrayList buildQueue = createdPlayer.buildQueue(items);
                    createdPlayer.lockPlayer();
                    // The queue starts at item 0 with the chosen position and false for reset;
                    // prepare and play-when-ready then start loading at once.
                    createdPlayer.setQueue(buildQueue, 0, startPosition, false);
                    playerValue = createdPlayer;
                    createdPlayer.prepare();
                    createdPlayer.setPlayWhenReady(true);
                    composer.updateRememberedValue(playerValue);
                }
                player = (ExoPlayer) playerValue;
            }
            composer.end(false);
            // The tracks state is seeded from the player's current tracks and recreated only when
            // the player instance changes. The listener effect receives it, and the audio,
            // subtitle and details panels read it.
            boolean playerChanged = composer.changed(player);
            Object tracksValue = composer.rememberedValue();
            if (playerChanged || tracksValue == empty) {
                tracksValue = MutableStateFactory.mutableStateOf(((PlayerImpl) player).currentTracks());
                composer.updateRememberedValue(tracksValue);
            }
            MutableValue tracks = (MutableValue) tracksValue;
            // The listener effect object is rebuilt when any state it receives is replaced, when
            // the player changes, or when live changes; liveBits == 67108864 is live's "changed"
            // bit. It runs as a disposable effect keyed on the player, so a new player gets its
            // own registration.
            boolean listenerInputsChanged = composer.changed(tracks) | composer.changed(retryAttempts) | composer.changed(stalled) | composer.changed(showUpNext)
                    | composer.changed(retryRequested) | composer.changedInstance(player);
            int liveBits = dirty & 234881024;
            boolean listenerChanged = listenerInputsChanged | liveBits == 67108864 | composer.changed(reconnecting) | composer.changed(errorMessage) | composer.changed(playbackError);
            Object listenerEffect = composer.rememberedValue();
            if (listenerChanged || listenerEffect == empty) {
                listenerEffect = new PlayerListenerEffect(tracks, isPlaying, stalled, showUpNext, retryRequested, reconnecting, errorMessage, playbackError, retryAttempts, player, live);
                composer.updateRememberedValue(listenerEffect);
            }
            Effects.disposableEffect(player, (Action) listenerEffect, composer);
            // The reconnect effect restarts whenever the reconnecting flag flips, and it works
            // with the player and the retry count.
            Boolean reconnectingKey = (Boolean) reconnecting.getValue();
            boolean reconnectChanged = composer.changed(reconnecting) | composer.changed(retryAttempts) | composer.changedInstance(player);
            Object reconnectEffect = composer.rememberedValue();
            if (reconnectChanged || reconnectEffect == empty) {
                reconnectEffect = new StateEffect(player, reconnecting, retryAttempts, null, (byte) 21);
                composer.updateRememberedValue(reconnectEffect);
            }
            Effects.launchedEffect((ComposableFunction2) reconnectEffect, composer, reconnectingKey);
            Boolean retryKey = (Boolean) retryRequested.getValue();
            // The retry effect restarts when retryRequested flips. It gets live, the player and
            // the stalled, retry, reconnecting and error states, and its object is rebuilt when
            // any of them is replaced.
            boolean retryChanged = liveBits == 67108864 | composer.changed(retryRequested) | composer.changed(stalled) | composer.changedInstance(player) | composer.changed(retryAttempts)
                    | composer.changed(reconnecting) | composer.changed(errorMessage);
            Object retryEffect = composer.rememberedValue();
            if (retryChanged || retryEffect == empty) {
                retryEffect = new RetryEffect(live, player, retryRequested, stalled, retryAttempts, reconnecting, errorMessage, null);
                composer.updateRememberedValue(retryEffect);
            }
            Effects.launchedEffect((ComposableFunction2) retryEffect, composer, retryKey);
            PlaybackError errorKey = (PlaybackError) playbackError.getValue();
            // The error effect restarts on each new playback error value. Besides the states and
            // live, it is rebuilt when the context or onPlaybackError changes; (dirty1 & 7168) ==
            // 2048 is onPlaybackError's "changed" bit.
            boolean errorChanged = liveBits == 67108864 | (composer.changed(playbackError) | composer.changedInstance(context) | (dirty1 & 7168) == 2048 | composer.changed(errorMessage));
            Object errorEffect = composer.rememberedValue();
            if (errorChanged || errorEffect == empty) {
                errorEffect = new ErrorEffect(null, onPlaybackError, playbackError, errorMessage, context, live);
                composer.updateRememberedValue(errorEffect);
            }
            Effects.launchedEffect((ComposableFunction2) errorEffect, composer, errorKey);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.owner);
            // Progress saving is set up for on-demand titles only, paired with the lifecycle owner
            // and the player. It is rebuilt when either of those or the context changes, or when
            // progressKey ((dirty & 896) == 256), itemId ((dirty & 7168) == 2048) or onEnded
            // ((dirty1 & 896) == 256) were reported changed.
            if (!live) {
                composer.startReplaceableGroup(1753434090);
                boolean saverChanged = composer.changedInstance(player) | composer.changedInstance(context) | (dirty & 896) == 256 | (dirty & 7168) == 2048
                        | (dirty1 & 896) == 256 | composer.changedInstance(lifecycleOwner);
                Object saverEffect = composer.rememberedValue();
                if (saverChanged || saverEffect == empty) {
                    saverEffect = new ProgressSaveEffect(lifecycleOwner, player, context, progressKey, itemId, onEnded);
                    composer.updateRememberedValue(saverEffect);
                }
                EffectsUtils.disposableEffectPair(lifecycleOwner, player, (Action) saverEffect, composer);
            } else {
                composer.startReplaceableGroup(-1492444117);
            }
            composer.end(false);
            // This disposable effect is keyed on UnitValue.INSTANCE, so it is set up once while
            // the screen stays in composition and disposed when the screen leaves it.
            Object unitEffect = composer.rememberedValue();
            if (unitEffect == empty) {
                unitEffect = new BasicCallback((byte) 19);
                composer.updateRememberedValue(unitEffect);
            }
            Action unitAction = (Action) unitEffect;
            Effects.disposableEffect(UnitValue.INSTANCE, unitAction, composer);
            // The activity effect is keyed on the activity and rebuilt when the activity instance
            // or tvMode changes; (dirty & 3670016) == 1048576 is tvMode's "changed" bit.
            boolean activityChanged = composer.changedInstance(activity) | (dirty & 3670016) == 1048576;
            Object activityEffect = composer.rememberedValue();
            if (activityChanged || activityEffect == empty) {
                activityEffect = new KeepScreenOnEffect(activity, tvMode, (byte) 2);
                composer.updateRememberedValue(activityEffect);
            }
            Effects.disposableEffect(activity, (Action) activityEffect, composer);
            // The auto-hide task is keyed on four values: controls visibility, the activity tick
            // count, the playing flag and the open overlay. Any key change stores a new
            // LaunchedTask with the composer's effect context. The task object is remembered once,
            // and the states it captures are never recreated, so it always sees the live values.
            Object[] hideKeys = new Object[4];
            hideKeys[0] = (Boolean) controlsVisible.getValue();
            hideKeys[1] = activityTick.get();
            hideKeys[2] = (Boolean) isPlaying.getValue();
            hideKeys[3] = (OnDemandOverlay) openOverlay.getValue();
            Object hideValue = composer.rememberedValue();
            if (hideValue == empty) {
                hideValue = new StateEffect(controlsVisible, isPlaying, openOverlay, null, (byte) 20);
                composer.updateRememberedValue(hideValue);
            }
            ComposableFunction2 hideTask = (ComposableFunction2) hideValue;
            EffectContext effectContext = composer.effectContext;
            Object[] keysCopy = Arrays.copyOf(hideKeys, 4);
            boolean keysChanged = false;
            for (Object key : keysCopy) {
                keysChanged |= composer.changed(key);
            }
            Object taskValue = composer.rememberedValue();
            if (keysChanged || taskValue == empty) {
                composer.updateRememberedValue(new LaunchedTask(effectContext, hideTask));
            }
            // Back handling for overlays applies only when on-screen controls are in use and
            // either the controls or an overlay is showing; the callback is remembered once with
            // the two states it resets.
            boolean overlayBackEnabled = showControls && ((Boolean) controlsVisible.getValue() || (OnDemandOverlay) openOverlay.getValue() != null);
            Object overlayBackValue = composer.rememberedValue();
            if (overlayBackValue == empty) {
                overlayBackValue = new BackCallback(openOverlay, controlsVisible, (byte) 0);
                composer.updateRememberedValue(overlayBackValue);
            }
            Effects.backHandler(overlayBackEnabled, (ComposableSlot) overlayBackValue, composer, 48, 0);
            String typedKey = (String) typedNumber.getValue();
            boolean channelsChanged = composer.changed(channelsState);
            Object numberEffect = composer.rememberedValue();
            if (channelsChanged || numberEffect == empty) {
                numberEffect = new NumberInputEffect(typedNumber, channelsState, null, (byte) 1);
                composer.updateRememberedValue(numberEffect);
            }
            Effects.launchedEffect((ComposableFunction2) numberEffect, composer, typedKey);
            // Back is also handled while a TV panel is open or digits are pending, through a
            // callback remembered once over the panel and digit states.
            boolean panelBackEnabled = (LivePanel) openPanel.getValue() != null || ((String) typedNumber.getValue()).length() > 0;
            Object panelBackValue = composer.rememberedValue();
            if (panelBackValue == empty) {
                panelBackValue = new BackCallback(openPanel, typedNumber, (byte) 1);
                composer.updateRememberedValue(panelBackValue);
            }
            Effects.backHandler(panelBackEnabled, (ComposableSlot) panelBackValue, composer, 48, 0);
            // tvLive is true only for live playback on TV. The channel key handler gets it
            // together with the player, channels, digit mode, open panel, typed digits and switch
            // tick.
            boolean tvLive;
            if (tvMode && live) {
                tvLive = true;
            } else {
                tvLive = false;
            }
            boolean channelKeysChanged = composer.changed(channelsState) | composer.changed(tvLive) | composer.changedInstance(player);
            Object channelKeysValue = composer.rememberedValue();
            if (channelKeysChanged || channelKeysValue == empty) {
                channelKeysValue = new KeyHandler(tvLive, player, channelsState, digitMode, openPanel, typedNumber, channelSwitchTick);
                composer.updateRememberedValue(channelKeysValue);
            }
            Action channelKeys = (Action) channelKeysValue;
            Modifier.Companion companion = Modifier.Companion;
            // Both key handlers sit on the root box, the channel handler first and the controls
            // handler second. The controls handler is rebuilt when showControls or the player
            // changes, and it gets the visibility, overlay and activity tick states.
            Modifier channelKeyModifier = Background.onKeyEvent(companion, channelKeys);
            boolean controlKeysChanged = composer.changed(showControls) | composer.changedInstance(player);
            Object controlKeysValue = composer.rememberedValue();
            if (controlKeysChanged || controlKeysValue == empty) {
                controlKeysValue = new ControlsKeyHandler(showControls, player, controlsVisible, openOverlay, activityTick);
                composer.updateRememberedValue(controlKeysValue);
            }
            Modifier controlKeyModifier = Background.onKeyEvent(companion, (Action) controlKeysValue);
            FillModifier fill = LayoutModifiers.fillMaxSize;
            long black = Color2.black;
            // The root box is full-size black, then both key handlers, then the panel focus
            // requester and focusable, so the box itself can hold focus, which its key handlers
            // need in order to receive key events.
            Modifier rootModifier = Background.focusable(LayoutModifiers.focusRequester(Widgets.background(black, fill, BasicShapes.rectangle).then(channelKeyModifier).then(controlKeyModifier), panelFocus), null, 3);
            BoxAlignment boxAlignment = Alignments.boxAlignment;
            BoxPolicy boxPolicy = BoxHelpers.boxPolicy(boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, rootModifier);
            NodeFactory factory = ComposeNodeFactory.create;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeFactory.setPolicy, composer, boxPolicy);
            NodeUpdater.set(ComposeNodeFactory.setLocals, composer, locals);
            NodeUpdater.setInt(composer, keyHash, ComposeNodeFactory.setKeyHash);
            NodeUpdater.setFlag(composer, ComposeNodeFactory.onAttach);
            NodeUpdater.set(ComposeNodeFactory.setModifier, composer, materialized);
            // The view factory is rebuilt when showControls or channelsState changes, the release
            // callback is remembered once, and the update callback is rebuilt per player with the
            // control tick and playing states.
            boolean viewFactoryChanged = composer.changed(showControls) | composer.changed(channelsState);
            Object viewFactoryValue = composer.rememberedValue();
            if (viewFactoryChanged || viewFactoryValue == empty) {
                viewFactoryValue = new VideoViewFactory((byte) 3, controlsVisible, channelsState, showControls);
                composer.updateRememberedValue(viewFactoryValue);
            }
            Action viewFactory = (Action) viewFactoryValue;
            Object viewReleaseValue = composer.rememberedValue();
            if (viewReleaseValue == empty) {
                viewReleaseValue = new BasicCallback((byte) 20);
                composer.updateRememberedValue(viewReleaseValue);
            }
            Action viewRelease = (Action) viewReleaseValue;
            boolean viewUpdateChanged = composer.changedInstance(player);
            Object viewUpdateValue = composer.rememberedValue();
            if (viewUpdateChanged || viewUpdateValue == empty) {
                viewUpdateValue = new VideoViewUpdate(player, controlTicks, isPlaying, (byte) 11);
                composer.updateRememberedValue(viewUpdateValue);
            }
            ViewInterop.androidView(viewFactory, fill, viewRelease, (Action) viewUpdateValue, composer, 3120);
            // The channel info banner fades in only for live playback while it is enabled, the
            // controls are hidden, no error is shown and no TV panel is open. Opening the playlist
            // panel, for example, hides it even while showChannelInfo is still true.
            boolean showInfo = live && (Boolean) showChannelInfo.getValue() && !(Boolean) controlsVisible.getValue() && (String) errorMessage.getValue() == null
                    && (LivePanel) openPanel.getValue() == null;
            FadeIn fadeIn = Transitions.fadeIn(null, 3);
            FadeOut fadeOut = Transitions.fadeOut(null, 3);
            BoxContent box = BoxContent.INSTANCE;
            LayoutModifiers.animatedVisibility(showInfo, box.align(companion, boxAlignment), fadeIn, fadeOut, null, Lambdas.composable(-544412583, new ChannelInfoOverlay(tvMode, onBack, channels, title, subtitleLines, live), composer), composer, 200064, 16);
            // On-demand controls are visible only while the controls flag is set, no error is
            // shown and no overlay is open. Opening a selector therefore swaps the controls for a
            // 70% black scrim and the selector panel.
            if (showControls) {
                composer.startReplaceableGroup(-1704257824);
                LayoutModifiers.animatedVisibility((Boolean) controlsVisible.getValue() && (String) errorMessage.getValue() == null && currentOverlay(openOverlay) == null, null,
                        Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null,
                        Lambdas.composable(-2029325218, new OnDemandControlsContent(player, channels, title, live, controlsFocus, onBack, isPlaying, openOverlay, controlTicks), composer), composer, 200064, 18);
                if (currentOverlay(openOverlay) != null) {
                    composer.startReplaceableGroup(914891099);
                    Modifier scrimModifier = box.fillParent();
                    BoxHelpers.box(Widgets.background(Color2.withAlpha(0.7F, black), scrimModifier, BasicShapes.rectangle), composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-1731829999);
                    composer.endReplaceableGroup();
                }
                // Selector panels sit at the overlay alignment with one side padded by 95 and the
                // other three sides at 0.
                Modifier overlayModifier = Padding.paddingSides(box.align(companion, Alignments.overlayAlignment), 0.0F, 95.0F, 0.0F, 0.0F, 13);
                OnDemandOverlay overlay = currentOverlay(openOverlay);
                if (overlay == null) {
                    composer.startReplaceableGroup(-1702575857);
                    composer.endReplaceableGroup();
                } else {
                    // Each overlay's dismiss callback resets openOverlay and is remembered once.
                    // The audio and subtitle selectors get the same player and tracks and differ
                    // only in the type number passed, 1 or 3.
                    switch (overlay) {
                        case AUDIO: {
                            composer.startReplaceableGroup(914898410);
                            Tracks currentTracks = (Tracks) tracks.getValue();
                            Object dismissValue = composer.rememberedValue();
                            if (dismissValue == empty) {
                                dismissValue = new ResetCallback(openOverlay, (byte) 21);
                                composer.updateRememberedValue(dismissValue);
                            }
                            Widgets.trackSelector(player, currentTracks, 1, (ComposableSlot) dismissValue, overlayModifier, composer, 3456);
                            composer.endReplaceableGroup();
                            break;
                        }
                        case SUBTITLES: {
                            composer.startReplaceableGroup(914902633);
                            Tracks currentTracks = (Tracks) tracks.getValue();
                            Object dismissValue = composer.rememberedValue();
                            if (dismissValue == empty) {
                                dismissValue = new ResetCallback(openOverlay, (byte) 22);
                                composer.updateRememberedValue(dismissValue);
                            }
                            Widgets.trackSelector(player, currentTracks, 3, (ComposableSlot) dismissValue, overlayModifier, composer, 3456);
                            composer.endReplaceableGroup();
                            break;
                        }
                        case INFO: {
                            composer.startReplaceableGroup(914906644);
                            Object dismissValue = composer.rememberedValue();
                            if (dismissValue == empty) {
                                dismissValue = new ResetCallback(openOverlay, (byte) 23);
                                composer.updateRememberedValue(dismissValue);
                            }
                            // dirty << 3 & 112 moves title's bits from the first slot (2/4) into
                            // the second slot (16/32) of infoPanel, where title is passed.
                            Widgets.infoPanel(player, title, (ComposableSlot) dismissValue, overlayModifier, composer, dirty << 3 & 112 | 384);
                            composer.endReplaceableGroup();
                            break;
                        }
                        default:
                            composer.startReplaceableGroup(914897013);
                            composer.endReplaceableGroup();
                            WhenErrors.noMatch();
                            return;
                    }
                }
            } else {
                composer.startReplaceableGroup(-1731829999);
            }
            composer.endReplaceableGroup();
            // The reconnecting banner shows while a reconnect is under way or at least one retry
            // has been counted, but never while an error message is set. For example, reconnecting
            // false, two retries and no error shows it, while any error message hides it.
            if (!(Boolean) reconnecting.getValue() && retryAttempts.get() <= 0 || (String) errorMessage.getValue() != null) {
                composer.startReplaceableGroup(-1731829999);
            } else {
                composer.startReplaceableGroup(-1702379379);
                TextAppearance statusStyle = new TextAppearance(Color2.white, AppUtils.packInt(16), null, 0L, null, 0, 0L, 16777212);
                Modifier statusModifier = Padding.paddingHV(ShapedBackground.background(Padding.paddingSides(box.align(companion, Alignments.statusAlignment), 0.0F, 120.0F, 0.0F, 0.0F, 13), Dimension.pill(), 0L, 2), 20.0F, 10.0F);
                Widgets.text("Reconnecting\u2026", statusModifier, statusStyle, null, 0, false, 0, 0, composer, 390, 1016);
            }
            composer.endReplaceableGroup();
            // TV panels and digit entry need both TV mode and a channel list; in any other case an
            // empty group takes their place.
            if (tvMode && channels != null) {
                composer.startReplaceableGroup(-1701892679);
                LivePanel panel = (LivePanel) openPanel.getValue();
                if (panel == null) {
                    composer.startReplaceableGroup(-1701221777);
                    composer.endReplaceableGroup();
                } else {
                    switch (panel) {
                        case PLAYLIST: {
                            composer.startReplaceableGroup(914933136);
                            boolean playlistChanged = composer.changedInstance(channels);
                            Object selectValue = composer.rememberedValue();
                            if (playlistChanged || selectValue == empty) {
                                selectValue = new LinkedCallback(channels, openPanel, (byte) 2);
                                composer.updateRememberedValue(selectValue);
                            }
                            Action onSelect = (Action) selectValue;
                            Object closeValue = composer.rememberedValue();
                            if (closeValue == empty) {
                                closeValue = new ResetCallback(openPanel, (byte) 24);
                                composer.updateRememberedValue(closeValue);
                            }
                            AppUtils.channelList(channels, onSelect, (ComposableSlot) closeValue, box.align(companion, Alignments.playlistAlignment), composer, channelsFlags | 384);
                            composer.endReplaceableGroup();
                            break;
                        }
                        case TITLE: {
                            composer.startReplaceableGroup(914942383);
                            // The title panel puts the one-based channel number in front when a
                            // channel is current: index 4 and title "News" give "5   News", while
                            // an index below 0 shows the bare title. dirty >> 18 & 112 passes
                            // subtitle's bits in the second slot.
                            AppUtils.programmeGuide(channels.currentIndex.get() >= 0 ? channels.currentIndex.get() + 1 + "   " + title : title, subtitle, box.align(companion, titleAlignment), composer, dirty >> 18 & 112);
                            composer.endReplaceableGroup();
                            break;
                        }
                        case DETAILS: {
                            composer.startReplaceableGroup(914949549);
                            Tracks currentTracks = (Tracks) tracks.getValue();
                            Object closeValue = composer.rememberedValue();
                            if (closeValue == empty) {
                                closeValue = new ResetCallback(openPanel, (byte) 25);
                                composer.updateRememberedValue(closeValue);
                            }
                            AppUtils.trackPanel(player, currentTracks, (ComposableSlot) closeValue, box.align(companion, titleAlignment), composer, 384);
                            composer.endReplaceableGroup();
                            break;
                        }
                        default:
                            composer.startReplaceableGroup(914931889);
                            composer.endReplaceableGroup();
                            WhenErrors.noMatch();
                            return;
                    }
                }
                // The digit overlay shows whenever at least one digit is pending; dirty >> 24 &
                // 112 moves channels' bits into its second slot.
                if (((String) typedNumber.getValue()).length() > 0) {
                    composer.startReplaceableGroup(914954987);
                    AppUtils.channelNumberOverlay((String) typedNumber.getValue(), channels, box.align(companion, Alignments.numberAlignment), composer, dirty >> 24 & 112);
                } else {
                    composer.startReplaceableGroup(-1731829999);
                }
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1731829999);
            }
            composer.endReplaceableGroup();
            // The up-next card appears only once showUpNext is set and a next title exists. Its
            // flags come from both words: nextTitle from dirty1 & 14, tvMode shifted from
            // 524288/1048576 to 16/32, and onPlayNext shifted from 16/32 to 128/256.
            if ((Boolean) showUpNext.getValue() && nextTitle != null) {
                composer.startReplaceableGroup(-1701058748);
                UpNextCard(nextTitle, tvMode, onPlayNext, box.align(companion, Alignments.upNextAlignment), composer, dirty1 & 14 | dirty >> 15 & 112 | dirty1 << 3 & 896);
            } else {
                composer.startReplaceableGroup(-1731829999);
            }
            composer.endReplaceableGroup();
            // The error screen is emitted last in the box, so it is drawn above everything before
            // it. Its Retry callback is rebuilt when the error state, retry count or player is
            // replaced. tvMode (dirty >> 15 & 112) and onBack (dirty >> 6 & 7168) are moved into
            // ErrorScreen's slots.
            String message = (String) errorMessage.getValue();
            if (message == null) {
                composer.startReplaceableGroup(-1700926410);
            } else {
                composer.startReplaceableGroup(-1700926409);
                boolean retryActionChanged = composer.changed(errorMessage) | composer.changed(retryAttempts) | composer.changedInstance(player);
                Object retryActionValue = composer.rememberedValue();
                if (retryActionChanged || retryActionValue == empty) {
                    retryActionValue = new RetryAction(player, errorMessage, retryAttempts, (byte) 10);
                    composer.updateRememberedValue(retryActionValue);
                }
                ErrorScreen(message, tvMode, (ComposableSlot) retryActionValue, onBack, composer, dirty >> 15 & 112 | dirty >> 6 & 7168);
            }
            composer.endReplaceableGroup();
            // Closes the root box node opened before the video view.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block captures all fourteen arguments and the caller's changed value, so a
        // restart recompares every parameter.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new VideoPlayerScreenRestart(title, url, progressKey, itemId, startOver, onBack, tvMode, subtitle, live, channels, nextTitle, onPlayNext, onEnded, onPlaybackError, changed);
        }
    }

    /**
     * Reads the open on-demand overlay; null means none is open.
     */
    public static final OnDemandOverlay currentOverlay(MutableValue mutableState) {
        return (OnDemandOverlay) mutableState.getValue();
    }

    // "0" jumps back to the previous channel, any other number selects that channel
    public static final void selectByNumber(MutableValue typedNumber, MutableValue channelsState) {
        // The typed text must parse as an int: an empty string, a non-digit string or one beyond
        // int range makes Integer.parseInt throw before the text is cleared. Numbers are
        // one-based, so "12" selects index 11 when at least 12 channels exist, while "25" with 20
        // channels selects nothing.
        int parseInt = Integer.parseInt((String) typedNumber.getValue());
        // Zero goes to previousIndex only when that index lies inside the current list; -1, or an
        // index past the end, is ignored.
        if (parseInt == 0) {
            PlaybackState value = (PlaybackState) channelsState.getValue();
            if (value != null) {
                int size = value.items.size();
                int previous = value.previousIndex;
                if (previous >= 0 && previous < size) {
                    value.select(previous);
                }
            }
        } else {
            PlaybackState value2 = (PlaybackState) channelsState.getValue();
            if (value2 != null && 1 <= parseInt && parseInt <= value2.items.size()) {
                value2.select(parseInt - 1);
            }
        }
        // The entry is cleared whether or not a channel was selected, so an out-of-range number
        // also ends the entry.
        typedNumber.setValue("");
    }

    /**
     * Card announcing the next title, with a Play button whose label counts down. Its change slots
     * follow ActionButton's layout (nextTitle 6, tvMode 48, onPlay 384, modifier 3072), but the
     * modifier has no default, so callers must pass one.
     */
    public static final void UpNextCard(String nextTitle, boolean tvMode, ComposableSlot onPlay, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(781682240);
        int dirtyStart;
        if ((changed & 6) == 0) {
            dirtyStart = (composer.changed(nextTitle) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        if ((changed & 48) == 0) {
            dirtyStart |= composer.changed(tvMode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyStart |= composer.changedInstance(onPlay) ? 256 : 128;
        }
        int dirty = (changed & 3072) == 0 ? dirtyStart | (composer.changed(modifier) ? 2048 : 1024) : dirtyStart;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The countdown holder starts at 10 and is remembered once, and its current value is
            // appended to the Play label on every pass.
            Object countdownValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (countdownValue == empty) {
                countdownValue = new TrackIndex(10);
                composer.updateRememberedValue(countdownValue);
            }
            TrackIndex countdown = (TrackIndex) countdownValue;
            Object focusValue = composer.rememberedValue();
            FocusRequesterHolder focus = (FocusRequesterHolder) (focusValue == empty ? StateHolder.rememberFocus(composer) : focusValue);
            int onPlayBits = dirty & 896;
            // The countdown effect object is rebuilt when tvMode ((dirty & 112) == 32) or onPlay
            // ((dirty & 896) == 256) changed. It gets the focus requester, onPlay and the
            // countdown holder, and it is launched with the fixed key UnitValue.INSTANCE.
            int keysChanged = ((dirty & 112) == 32 ? 1 : 0) | (onPlayBits == 256 ? 1 : 0);
            Object jumpValue = composer.rememberedValue();
            if (keysChanged != 0 || jumpValue == empty) {
                jumpValue = new UpNextCountdownEffect(tvMode, focus, onPlay, countdown, null);
                composer.updateRememberedValue(jumpValue);
            }
            Effects.launchedEffect((ComposableFunction2) jumpValue, composer, UnitValue.INSTANCE);
            // On TV the card keeps more distance from the screen edges (48 and 96 instead of 24
            // and 80). It is capped at 360 wide and has a rounded-20 background with 20 of inner
            // padding.
            Modifier cardModifier = Padding.paddingAll(ShapedBackground.background(LayoutModifiers.widthIn(Padding.paddingSides(modifier, 24.0F, 0.0F, tvMode ? 48.0F : 24.0F, tvMode ? 96.0F : 80.0F, 2), 0.0F, 360.0F, 1),
                    Dimension.rounded(20.0F), 0L, 2), 20.0F);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new PlayerSpacedArrangement(10.0F, true, new PlainSpacingAlignment((byte) 1)), Alignments.columnStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, cardModifier);
            NodeFactory factory = ComposeNodeFactory.create;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeFactory.setPolicy, composer, columnPolicy);
            NodeUpdater.set(ComposeNodeFactory.setLocals, composer, locals);
            NodeUpdater.setInt(composer, keyHash, ComposeNodeFactory.setKeyHash);
            NodeUpdater.setFlag(composer, ComposeNodeFactory.onAttach);
            NodeUpdater.set(ComposeNodeFactory.setModifier, composer, materialized);
            TextAppearance textStyle = new TextAppearance(ColorScheme2.secondaryText, AppUtils.packInt(14), null, 0L, null, 0, 0L, 16777212);
            Widgets.text("Up next", null, textStyle, null, 0, false, 0, 0, composer, 390, 1018);
            TextAppearance textStyle2 = new TextAppearance(Color2.white, AppUtils.packInt(18), FontWeights.medium, 0L, null, 0, 0L, 16777208);
            Widgets.text(nextTitle, null, textStyle2, null, 2, false, 2, 0, composer, dirty & 14 | 1597824, 938);
            // The Play button is primary and holds the focus requester. onPlayBits carries
            // onPlay's bits and 48 makes ActionButton take primary as given, while the label slot
            // is left at zero and compared each pass because its text follows the countdown.
            ActionButton(StateHolder.concatInt("Play  ·  ", countdown.get()), true, onPlay, LayoutModifiers.focusRequester(Modifier.Companion, focus), composer, onPlayBits | 48, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new UpNextCardRestart(changed, onPlay, modifier, nextTitle, tvMode);
        }
    }

    /**
     * Only the direct cause is inspected, so an error with no cause, or with the HTTP status error
     * nested deeper in the cause chain, yields null.
     */
    public static final Integer getHttpErrorCode(PlaybackError playbackError) {
        ResponseCodeError responseError;
        Throwable cause = playbackError.getCause();
        if (cause instanceof ResponseCodeError) {
            responseError = (ResponseCodeError) cause;
        } else {
            responseError = null;
        }
        if (responseError != null) {
            return Integer.valueOf(responseError.statusCode);
        }
        return null;
    }

    /**
     * Reads every entry of the "progress" preferences file (mode 0, private to the app) and keeps
     * only the entries parseProgress accepts, so values of another type or malformed strings are
     * left out of the map.
     */
    public static final Map loadAllProgress(Context context) {
        Map<String, ?> all = context.getSharedPreferences("progress", 0).getAll();
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : all.entrySet()) {
            String key = (String) entry.getKey();
            SavedProgress progress = parseProgress(entry.getValue());
            KeyValue pair;
            if (progress != null) {
                pair = new KeyValue(key, progress);
            } else {
                pair = null;
            }
            if (pair != null) {
                list.add(pair);
            }
        }
        return MapUtils.toMap(list);
    }

    /**
     * Puts the "m:" prefix in front of the number through StateHolder.concatInt.
     */
    public static final String buildCacheKey(int i) {
        return StateHolder.concatInt("m:", i);
    }

    /**
     * Builds a new player on each call. The renderers use a custom codec selector with decoder
     * fallback enabled, so another decoder can be tried when the first one fails to initialise.
     */
    public static final PlayerImpl createPlayer(Context context) {
        CodecSelector codecSelector = new CodecSelector((byte) 5);
        RenderersSetup renderers = new RenderersSetup(context);
        renderers.codecSelector = codecSelector;
        renderers.decoderFallback = true;
        PlayerBuilder builder = new PlayerBuilder(context, renderers);
        // The cache store comes from the static mediaCache and is not created per player.
        CacheStore cacheStore = (CacheStore) PlayerScreens.mediaCache.getValue();
        // Reads go through a cache data source over the shared cache store with its own upstream
        // factory, and that chain is wrapped in a context-aware factory, so repeated reads of the
        // same media can be served from the cache.
        DataSourceFactory cacheFactory = new DataSourceFactory();
        cacheFactory.cache = cacheStore;
        cacheFactory.upstream = new DataSourceFactory((byte) 2);
        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(context, cacheFactory);
        ExtractorsSettings extractors = new ExtractorsSettings();
        FormatBuilder formatBuilder = new FormatBuilder();
        // The extractors are given a single CEA-608 caption format, so captions carried inside the
        // stream can appear as a text track; the list is replaced while holding the extractors
        // object's monitor.
        formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("application/cea-608");
        List formats = Widgets.singleList(formatBuilder.build());
        synchronized (extractors) {
            extractors.captionFormats = ImmutableList.copyOf(formats);
        }
        MediaSourceFactory sourceFactory = new MediaSourceFactory(dataSourceFactory, extractors);
        // A builder can be built only once: checkState runs before the source factory is set and
        // again before built is set to true, so a second build attempt on the same builder fails
        // the check.
        MutableStateFactory.checkState(!builder.built);
        builder.sourceFactorySupplier = new SourceFactorySupplier(sourceFactory, (byte) 1);
        MutableStateFactory.checkState(!builder.built);
        builder.built = true;
        return new PlayerImpl(builder);
    }

    // Stored as "position,duration,savedAt,id"
    public static final SavedProgress parseProgress(Object value) {
        String text;
        if (value instanceof String) {
            text = (String) value;
        } else {
            text = null;
        }
        if (text != null) {
            // The string is split on commas and each part is parsed as a long. Parts that fail to
            // parse are dropped, so only the count of numeric parts decides validity.
            // "90000,3600000,5,7" gives position 90000, duration 3600000, saved-at 5 and id 7,
            // while three or five numbers return null.
            Iterable parts = Splitter.split(text, new char[]{','});
            ArrayList numbers = new ArrayList<>();
            for (String part : (Iterable<String>) parts) {
                Long number = StringsKt.toLongOrNull(part);
                if (number != null) {
                    numbers.add(number);
                }
            }
            if (numbers.size() == 4) {
                long position = ((Number) numbers.get(0)).longValue();
                long duration = ((Number) numbers.get(1)).longValue();
                long savedAt = ((Number) numbers.get(2)).longValue();
                // The id is narrowed from long to int, keeping only its low 32 bits.
                int id = (int) ((Number) numbers.get(3)).longValue();
                return new SavedProgress(id, position, duration, savedAt);
            }
        }
        return null;
    }

    /**
     * Picks user-facing text in priority order: HTTP 401 or 403, then 404, then any status of 500
     * or more, then the error code ranges, and last a generic message naming the code. The HTTP
     * status wins over the error code, so a 404 whose error code lies in the 2000 range still
     * reports the title as gone.
     */
    public static final String getErrorMessage(PlaybackError playbackError) {
        Integer httpErrorCode = getHttpErrorCode(playbackError);
        if ((httpErrorCode == null || httpErrorCode.intValue() != 401) && (httpErrorCode == null || httpErrorCode.intValue() != 403)) {
            if (httpErrorCode == null || httpErrorCode.intValue() != 404) {
                if (httpErrorCode != null && httpErrorCode.intValue() >= 500) {
                    return "This stream is temporarily unavailable. Try again in a moment.";
                }
                // Without a deciding HTTP status, codes 2000 to 2999 mean network trouble and 4000
                // to 4999 mean a format the device cannot decode. For example, a 302 status, or no
                // status at all, with code 2001 gives the connection message.
                int k = playbackError.errorCode;
                if (2000 <= k && k < 3000) {
                    return "The stream could not be loaded. Check your internet connection.";
                }
                if (4000 <= k && k < 5000) {
                    return "This device cannot play this video's format.";
                }
                String name;
                // Any other code is named in the generic message, so 6004 gives "Something went
                // wrong during playback (ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED)."
                switch (k) {
                    case -110:
                        name = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                        break;
                    case -109:
                        name = "ERROR_CODE_END_OF_PLAYLIST";
                        break;
                    case -108:
                        name = "ERROR_CODE_SETUP_REQUIRED";
                        break;
                    case -107:
                        name = "ERROR_CODE_SKIP_LIMIT_REACHED";
                        break;
                    case -106:
                        name = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                        break;
                    case -105:
                        name = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                        break;
                    case -104:
                        name = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                        break;
                    case -103:
                        name = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                        break;
                    case -102:
                        name = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                        break;
                    case -100:
                        name = "ERROR_CODE_DISCONNECTED";
                        break;
                    case -6:
                        name = "ERROR_CODE_NOT_SUPPORTED";
                        break;
                    case -4:
                        name = "ERROR_CODE_PERMISSION_DENIED";
                        break;
                    case -3:
                        name = "ERROR_CODE_BAD_VALUE";
                        break;
                    case -2:
                        name = "ERROR_CODE_INVALID_STATE";
                        break;
                    case 1000:
                        name = "ERROR_CODE_UNSPECIFIED";
                        break;
                    case 1001:
                        name = "ERROR_CODE_REMOTE_ERROR";
                        break;
                    case 1002:
                        name = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                        break;
                    case 1003:
                        name = "ERROR_CODE_TIMEOUT";
                        break;
                    case 1004:
                        name = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                        break;
                    case 2000:
                        name = "ERROR_CODE_IO_UNSPECIFIED";
                        break;
                    case 2001:
                        name = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                        break;
                    case 2002:
                        name = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                        break;
                    case 2003:
                        name = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                        break;
                    case 2004:
                        name = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                        break;
                    case 2005:
                        name = "ERROR_CODE_IO_FILE_NOT_FOUND";
                        break;
                    case 2006:
                        name = "ERROR_CODE_IO_NO_PERMISSION";
                        break;
                    case 2007:
                        name = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                        break;
                    case 2008:
                        name = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                        break;
                    case 3001:
                        name = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                        break;
                    case 3002:
                        name = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                        break;
                    case 3003:
                        name = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                        break;
                    case 3004:
                        name = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                        break;
                    case 4001:
                        name = "ERROR_CODE_DECODER_INIT_FAILED";
                        break;
                    case 4002:
                        name = "ERROR_CODE_DECODER_QUERY_FAILED";
                        break;
                    case 4003:
                        name = "ERROR_CODE_DECODING_FAILED";
                        break;
                    case 4004:
                        name = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                        break;
                    case 4005:
                        name = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                        break;
                    case 4006:
                        name = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                        break;
                    case 5001:
                        name = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                        break;
                    case 5002:
                        name = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                        break;
                    case 5003:
                        name = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                        break;
                    case 5004:
                        name = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                        break;
                    case 6000:
                        name = "ERROR_CODE_DRM_UNSPECIFIED";
                        break;
                    case 6001:
                        name = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                        break;
                    case 6002:
                        name = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                        break;
                    case 6003:
                        name = "ERROR_CODE_DRM_CONTENT_ERROR";
                        break;
                    case 6004:
                        name = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                        break;
                    case 6005:
                        name = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                        break;
                    case 6006:
                        name = "ERROR_CODE_DRM_SYSTEM_ERROR";
                        break;
                    case 6007:
                        name = "ERROR_CODE_DRM_DEVICE_REVOKED";
                        break;
                    case 6008:
                        name = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                        break;
                    case 7000:
                        name = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                        break;
                    case 7001:
                        name = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                        break;
                    default:
                        // Codes with no case of their own are labelled by range: 1000000 and above
                        // counts as custom, and anything else, such as 3000 or 5000, as invalid.
                        name = k >= 1000000 ? "custom error code" : "invalid error code";
                        break;
                }
                return StateHolder.concat("Something went wrong during playback (", name, ").");
            }
            return "This title is no longer available on the server.";
        }
        return "The server refused this stream. Your subscription may not include it, or too many devices are watching at once.";
    }

    /**
     * A null key returns null without opening preferences. A key with no entry makes getString
     * return null, which parseProgress also turns into null.
     */
    public static final SavedProgress loadProgress(Context context, String key) {
        if (key != null) {
            return parseProgress(context.getSharedPreferences("progress", 0).getString(key, null));
        }
        return null;
    }

    // Live streams share one player across screens while they show the same URL
    public static final ExoPlayer rememberPlayer(String url, Composer composer, int changed) {
        // After the first pass, the remembered player is returned until the url changes, and only
        // then is PlayerHolder consulted. URLs are matched with ComposerKeys.areEqual, and a reuse
        // adds one to the user count.
        Context context = (Context) composer.consume(ContextLocals.context);
        // The activity serves as the lifecycle owner only when it implements LifecycleOwner.
        Object activityValue = composer.consume(LocalActivityKeys.activity);
        LifecycleOwner lifecycleOwner;
        if (activityValue instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) activityValue;
        } else {
            lifecycleOwner = null;
        }
        // The url counts as changed when the caller left its slot undecided and the composer sees
        // a new value, or when the caller set the "changed" pattern. For changed & 14: 0 asks the
        // composer; 4 is treated as changed without asking; 2 is treated as unchanged without
        // asking.
        int urlChanged = ((changed & 14) ^ 6) > 4 && composer.changed(url) || (changed & 6) == 4 ? 1 : 0;
        Object playerValue = composer.rememberedValue();
        Object empty = ComposerKeys.EMPTY;
        if (urlChanged != 0 || playerValue == empty) {
            PlayerImpl sharedPlayer = PlayerHolder.player;
            if (sharedPlayer != null && ComposerKeys.areEqual(PlayerHolder.url, url)) {
                PlayerHolder.users++;
                // A shared player that was stopped or failed is idle, and it is prepared again
                // before it resumes.
                if (sharedPlayer.playbackState() == Player.STATE_IDLE) {
                    sharedPlayer.prepare();
                }
                sharedPlayer.setPlayWhenReady(true);
                playerValue = sharedPlayer;
            } else {
                // A shared player bound to another URL is released before the new one takes its
                // place, so the PlayerHolder fields never hold more than one player.
                if (sharedPlayer != null) {
                    sharedPlayer.release();
                }
                // The player is built from the application context, so the player kept in static
                // fields is not created from the activity.
                Context applicationContext = context.getApplicationContext();
                PlayerImpl createdPlayer = createPlayer(applicationContext);
                ItemList items = MediaSources.fromItem(MediaItem.fromUri(url));
                createdPlayer.lockPlayer();
                ArrayList buildQueue = createdPlayer.buildQueue(items);
                createdPlayer.lockPlayer();
                // Live streams start at the default position.
                createdPlayer.setQueue(buildQueue, C.INDEX_UNSET, C.TIME_UNSET, true);
                createdPlayer.prepare();
                createdPlayer.setPlayWhenReady(true);
                // PlayerHolder now records this player, its URL and a user count of 1; the reuse
                // branch above raises that count.
                PlayerHolder.player = createdPlayer;
                PlayerHolder.url = url;
                PlayerHolder.users = 1;
                playerValue = createdPlayer;
            }
            composer.updateRememberedValue(playerValue);
        }
        ExoPlayer exoPlayer = (ExoPlayer) playerValue;
        boolean keysChanged = composer.changedInstance(exoPlayer) | composer.changedInstance(lifecycleOwner);
        Object releaseValue = composer.rememberedValue();
        if (keysChanged || releaseValue == empty) {
            // The disposal handler is keyed on both the lifecycle owner and the player, so it is
            // rebuilt when either changes. lifecycleOwner is null when the activity is not an
            // LifecycleOwner.
            releaseValue = new LinkedCallback(lifecycleOwner, exoPlayer, (byte) 1);
            composer.updateRememberedValue(releaseValue);
        }
        // The release callback gets the lifecycle owner and the player it was built with, and the
        // pairing is redone when either changes.
        EffectsUtils.disposableEffectPair(lifecycleOwner, exoPlayer, (Action) releaseValue, composer);
        return exoPlayer;
    }

    // Progress is dropped when under 10 seconds or within the last two minutes / 3% of the title
    public static final void saveProgress(Context context, String key, int id, ExoPlayer exoPlayer) {
        boolean nearEnd;
        // A null key skips saving entirely, before the player is queried.
        if (key == null) {
            return;
        }
        PlayerImpl playerImpl = (PlayerImpl) exoPlayer;
        long currentPosition = playerImpl.currentPosition();
        long durationMs = playerImpl.durationMs();
        // An unknown duration (C.TIME_UNSET) never counts as near the end. Otherwise the position
        // is near the end once it passes the earlier of the two limits: for 3600000 ms, 3480000
        // comes before 97% (3492000); for 36000000 ms, 97% (34920000) comes before 35880000.
        if (durationMs == C.TIME_UNSET) {
            nearEnd = false;
        } else if (currentPosition <= durationMs - 120000L && currentPosition <= durationMs * 0.97) {
            nearEnd = false;
        } else {
            nearEnd = true;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("progress", 0).edit();
        // Positions under 10000 ms or near the end remove any stored entry, so loadProgress finds
        // nothing to resume from. The stored form matches parseProgress: position 90000, duration
        // 3600000 and id 7 give "90000,3600000,<now>,7", and a negative duration such as
        // TIME_UNSET is written as 0.
        if (currentPosition >= 10000L && !nearEnd) {
            edit.putString(key, currentPosition + "," + (durationMs < 0L ? 0L : durationMs) + "," + System.currentTimeMillis() + "," + id);
        } else {
            edit.remove(key);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the caller does not wait on file I/O.
        edit.apply();
    }
}
