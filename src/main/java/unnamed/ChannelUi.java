/*
 * Builds a TV-style live-channels screen from a category column, a channel list and a detail pane
 * that shows a muted live preview, the programme on now, an up-next list and Watch / Favourite
 * buttons. ChannelsScreen owns the shared state: the highlighted channel, filter mode, saved
 * category, pending channel, revision counters and focus requesters. It launches effects keyed on
 * that state to load filtered lists, sync paging and restore selection, then hands the highlighted
 * channel to LivePreview and DetailPaneBlock. Every composable follows one protocol: open a
 * restart group, fold per-argument change flags into a dirty mask, either emit nodes or skip, and
 * finally register a restart block that re-invokes it with the same arguments. The smaller
 * composables draw focusable rows and buttons whose colours follow a remembered focus flag, and
 * buildQuery turns the current filter into a FilterKey.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import com.evbenex.app.Category;
import com.evbenex.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstract holder with only static members, so callers use it without an instance; the constants
 * below are fixed once in the static initializer and read by the composables that follow.
 */
public abstract class ChannelUi {
    /**
     * Set to 0 in the static initializer and not read by any code shown here.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Background of the category column; the initializer sets it to Color.TRANSPARENT, and the two
     * later backgrounds copy it.
     */
    public static final long CATEGORY_BACKGROUND;
    /**
     * Opaque end of the 28 dp fade drawn over the bottom of the up-next list; DetailPaneBlock
     * pairs it with a zero-alpha copy of itself to build the gradient.
     */
    public static final long FADE_COLOR;
    /**
     * Background of the channel column, copied from CATEGORY_BACKGROUND, so both columns always
     * draw the same colour.
     */
    public static final long CHANNEL_BACKGROUND;
    /**
     * Copied from CHANNEL_BACKGROUND in the initializer, so it holds the same value as the two
     * column backgrounds.
     */
    public static final long DETAIL_BACKGROUND;

    static {
        // The finals below are assigned in dependency order: CATEGORY_BACKGROUND must be set
        // before FADE_COLOR and CHANNEL_BACKGROUND read it, and Java rejects a read of a blank
        // static final before its assignment.
        DEFAULT_INDEX = 0;
        Color[] gradientColors = new Color[3];
        long gradientStart = Palette.GRADIENT_START;
        gradientColors[0] = new Color(gradientStart);
        long accent = Palette.ACCENT;
        gradientColors[1] = new Color(accent);
        long gradientEnd = Palette.GRADIENT_END;
        gradientColors[2] = new Color(gradientEnd);
        Brush.verticalGradient(Backgrounds.listOf(gradientColors));
        // Every later background derives from this value, so changing it here changes the
        // category, channel and detail backgrounds and the fade colour together.
        CATEGORY_BACKGROUND = Color.TRANSPARENT;
        long panel = Palette.PANEL;
        // Combines the transparent category background with the panel colour through
        // compositeOver; the result is used as a solid colour at the bottom of the up-next fade.
        FADE_COLOR = ComposeUtils.compositeOver(CATEGORY_BACKGROUND, panel);
        // Copies the category background, so the channel column matches it unless this line is
        // changed.
        CHANNEL_BACKGROUND = CATEGORY_BACKGROUND;
        ComposeUtils.compositeOver(CHANNEL_BACKGROUND, panel);
        DETAIL_BACKGROUND = CHANNEL_BACKGROUND;
    }

    /** Now-playing details, the "up next" list and the watch / favourite buttons for one channel. */
    public static final void DetailPaneBlock(CatalogueStream currentChannel, List guide, int favoritesVersion,
            FocusRequester upNextFocus, FocusRequester watchFocus, FocusRequester favoriteFocus, Function0 onWatch,
            Function0 onToggleFavorite, Modifier modifier, Composer composer, int changed) {
        // Opens the restart group that endRestartGroup closes at the end; everything emitted in
        // between belongs to this call and can be skipped or re-run as a unit.
        composer.startRestartGroup(-1171547575);
        // Each argument owns a 3-bit slot starting at bit 1: a changed value sets the upper flag
        // (4, 32, 256, …) and an equal one the lower (2, 16, 128, …). The three focus requesters,
        // in slots 3 to 5, are not compared here, so the caller must set those slots in changed
        // itself. ChannelsScreen passes 224256 = 0xC00 | 0x6000 | 0x30000, which fills exactly
        // those slots.
        int dirty = changed | (composer.changed(currentChannel) ? 4 : 2) | (composer.changedInstance(guide) ? 32 : 16)
                | (composer.changed(favoritesVersion) ? 256 : 128) | (composer.changedInstance(onWatch) ? 1048576 : 524288)
                | (composer.changedInstance(onToggleFavorite) ? 8388608 : 4194304)
                | (composer.changed(modifier) ? 67108864 : 33554432);
        // The body runs unless bit 0 is clear and every one of the nine slots reports "same". When
        // all slots report "same", dirty & 0x2492493 equals 0x2492492 (38347922), and the whole
        // pane is skipped and reused.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
            // The guide's first entry is treated as the programme on now; an empty guide gives
            // null and selects the "No guide" branch further down.
            Programme current = (Programme) CollectionsKt.firstOrNull(guide);
            int number = currentChannel.id;
            // The favourite flag is re-read when the channel number changes or when the
            // favoritesVersion slot reports "different" ((dirty & 0x380) == 256). favoritesVersion
            // has no other use here: bumping it is what forces a fresh read from LivePrefs after a
            // toggle.
            boolean favoriteChanged = composer.changed(number) | (dirty & 0x380) == 256;
            Object favoriteValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // rememberedValue returns ComposerKeys.EMPTY on the first composition, so this branch
            // both seeds the slot and refreshes it when the keys above change.
            if (favoriteChanged || favoriteValue == empty) {
                favoriteValue = LivePrefs.isFavorite(context, number);
                composer.updateRememberedValue(favoriteValue);
            }
            boolean isFavorite = (Boolean) favoriteValue;
            // The root column fills the caller's width and stacks the name, the guide area and the
            // button row from the top.
            Modifier rootModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnMeasurePolicy rootPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int rootHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rootLocals = composer.currentCompositionLocalMap();
            Modifier rootMaterialized = ComposeUtils.materialize(composer, rootModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeUiNode.CONSTRUCTOR;
            // Emits the root column node: createNode runs only while inserting, and useNode reuses
            // the existing node on recomposition. The setters then apply measure policy,
            // composition locals, key hash and modifier, in the same order as every other node in
            // this file.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, rootPolicy);
            NodeSetter setLocals = ComposeUiNode.SET_LOCALS;
            Updater.set(setLocals, composer, rootLocals);
            Integer rootHashValue = rootHash;
            NodeSetter setKeyHash = ComposeUiNode.SET_KEY_HASH;
            Updater.setIfChanged(composer, rootHashValue, setKeyHash);
            NodeUpdater applyKeyHash = ComposeUiNode.APPLY_KEY_HASH;
            Updater.apply(composer, applyKeyHash);
            NodeSetter setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(setModifier, composer, rootMaterialized);
            String channelName = currentChannel.name;
            CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle channelStyle = ((Typography) composer.consume(localTypography)).titleMedium;
            Texts.text(channelName, null, Color.WHITE, 0L, FontWeight.BOLD, 0L, null, 0L, 2, false, 1, 0, null,
                    channelStyle, composer, 196992, 3120, 55258);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, LayoutModifiers.height(emptyModifier, 8.0F));
            // The weighted, full-width modifier gives the guide column whatever height the root
            // column has left, which keeps the buttons at the bottom of the pane.
            Modifier guideModifier = LayoutModifiers.fillMaxWidth(ColumnScopeModifiers.weighted(), 1.0F);
            ColumnMeasurePolicy guidePolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int guideHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap guideLocals = composer.currentCompositionLocalMap();
            Modifier guideMaterialized = ComposeUtils.materialize(composer, guideModifier);
            // Opens the guide column node, which stays open until after the current-programme
            // branch is closed.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, guidePolicy);
            Updater.set(setLocals, composer, guideLocals);
            ComposeHelpers.setKeyHash(guideHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, guideMaterialized);
            // Each branch sits in a replace group with its own key, so switching between "no
            // guide" and a real programme discards the other branch's remembered slots instead of
            // reusing them.
            if (current == null) {
                composer.startReplaceGroup(-366144086);
                TextStyle noGuideStyle = ((Typography) composer.consume(localTypography)).bodyMedium;
                // Muted placeholder text, shown when the guide list is empty.
                Texts.text("No guide for this channel.", null, Palette.TEXT_MUTED, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null, noGuideStyle, composer, 390, 0, 65530);
                composer.end(false);
            } else {
                long end = current.end;
                composer.startReplaceGroup(-365799986);
                String title = current.title;
                TextStyle titleStyle = ((Typography) composer.consume(localTypography)).titleMedium;
                // Programme title, semibold in the primary text colour.
                Texts.text(title, null, Palette.TEXT_PRIMARY, 0L, FontWeight.SEMI_BOLD, 0L, null, 0L, 2, false, 2, 0,
                        null, titleStyle, composer, 196992, 3120, 55258);
                Spacers.spacer(composer, LayoutModifiers.height(emptyModifier, 4.0F));
                // GuideUi.formatTime turns the start and end timestamps into the labels that
                // appear in the time range.
                String startText = GuideUi.formatTime(current.start);
                String endText = GuideUi.formatTime(end);
                // Whole minutes left, truncated by integer division. For example, an end 5,400,000
                // ms ahead gives 90, and 59,999 ms ahead gives 0.
                long minutesLeft = (end - System.currentTimeMillis()) / 60000L;
                // A programme whose end has already passed would give a negative count; it is
                // clamped so the label reads "0 min left".
                if (minutesLeft < 0L) {
                    minutesLeft = 0L;
                }
                // Builds "start – end  ·  remaining". Under 60 minutes the label is "45 min left";
                // otherwise 90 becomes "1 h 30 min left", since 90 / 60 = 1 and 90 % 60 = 30 is
                // padded to two digits. String.format follows the default locale.
                String timing = Strings.concat(startText, " \u2013 ", endText, "  \u00b7  ",
                        minutesLeft < 60L ? minutesLeft + " min left"
                        : String.format("%d h %02d min left",
                        Arrays.copyOf(new Object[]{Long.valueOf(minutesLeft / 60L), Long.valueOf(minutesLeft % 60L)}, 2)));
                TextStyle timingStyle = ((Typography) composer.consume(localTypography)).labelSmall;
                Texts.text(timing, null, Palette.TEXT_SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        timingStyle, composer, 384, 0, 65530);
                Spacers.spacer(composer, LayoutModifiers.height(emptyModifier, 8.0F));
                // The progress bar shows how far the current programme has run, as returned by
                // GuideUi.progressOf.
                GuideUi.progressBar(GuideUi.progressOf(current), composer, 0);
                // The up-next section appears only when there is at least one programme after the
                // current one; a one-entry guide takes the empty replace group instead.
                if (guide.size() > 1) {
                    composer.startReplaceGroup(-364973960);
                    // Everything after the first entry becomes the upcoming list, so with a
                    // five-entry guide it holds four items.
                    List upcoming = CollectionUtils.drop(1, guide);
                    // Scroll state for the up-next list, remembered inside this group, so it is
                    // discarded when the section disappears.
                    LazyListState listState = LazyListStates.rememberLazyListState(0, composer, 3);
                    Object expandedValue = composer.rememberedValue();
                    // The expanded flag starts false and is remembered once for this group; the
                    // list's focus handler further down writes to it.
                    if (expandedValue == empty) {
                        expandedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(expandedValue);
                    }
                    MutableState expanded = (MutableState) expandedValue;
                    Integer numberKey = number;
                    // The flag's current value is one of the two keys of the scroll effect below;
                    // getClass() raises a NullPointerException if the state ever holds null.
                    Boolean expandedKey = (Boolean) expanded.getValue();
                    expandedKey.getClass();
                    boolean listStateChanged = composer.changed(listState);
                    Object scrollEffect = composer.rememberedValue();
                    // The effect body is rebuilt only when the list state object changes.
                    // Separately, it is relaunched whenever the channel number or the expanded
                    // flag changes, because both are passed as keys.
                    if (listStateChanged || scrollEffect == empty) {
                        scrollEffect = new StateEffect(listState, expanded, null, (byte) 16);
                        composer.updateRememberedValue(scrollEffect);
                    }
                    Effects.launchedEffect2(numberKey, expandedKey, (Function2) scrollEffect, composer);
                    boolean expandedNow = (Boolean) expanded.getValue();
                    // The back action is remembered without keys, so it keeps the watchFocus
                    // requester it was first built with for as long as this group lives.
                    Object backAction = composer.rememberedValue();
                    if (backAction == empty) {
                        backAction = new FocusAction(watchFocus, (byte) 3);
                        composer.updateRememberedValue(backAction);
                    }
                    // The back handler is enabled only while expandedNow is true; when collapsed,
                    // back presses pass through to outer handlers.
                    Effects.backHandler(expandedNow, (Function0) backAction, composer, 0, 0);
                    Spacers.spacer(composer, LayoutModifiers.height(emptyModifier, 12.0F));
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    // Header row: the label, a weight spacer that takes the free width, and an
                    // optional count pushed to the right edge.
                    RowMeasurePolicy headerPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically,
                            composer, 48);
                    int headerHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                    Modifier headerMaterialized = ComposeUtils.materialize(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, headerPolicy);
                    Updater.set(setLocals, composer, headerLocals);
                    ComposeHelpers.setKeyHash(headerHash, composer, setKeyHash, composer, applyKeyHash);
                    Updater.set(setModifier, composer, headerMaterialized);
                    UpNextHeader(composer, 6);
                    Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
                    // The "→ all N" hint shows only while collapsed and when more than two
                    // programmes follow. For example, upcoming size 4 shows "→ all 4"; size 2
                    // shows nothing.
                    if (!(Boolean) expanded.getValue() && upcoming.size() > 2) {
                        composer.startReplaceGroup(1011923721);
                        String allText = ComposeHelpers.concat("\u2192 all ", upcoming.size());
                        TextStyle allStyle = ((Typography) composer.consume(localTypography)).labelLarge;
                        Texts.text(allText, null, Palette.TEXT_MUTED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                allStyle, composer, 384, 0, 65530);
                    } else {
                        composer.startReplaceGroup(978238408);
                    }
                    // Closes whichever replace group was opened for the hint; the following
                    // end(true) closes the header row node.
                    composer.end(false);
                    composer.end(true);
                    Spacers.spacer(composer, LayoutModifiers.height(emptyModifier, 8.0F));
                    // The box holding the list takes the remaining height of the guide column, so
                    // the fade can be aligned to its bottom edge.
                    Modifier listBoxModifier = LayoutModifiers.fillMaxWidth(ColumnScopeModifiers.weighted(), 1.0F);
                    BoxMeasurePolicy listBoxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    int listBoxHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap listBoxLocals = composer.currentCompositionLocalMap();
                    Modifier listBoxMaterialized = ComposeUtils.materialize(composer, listBoxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, listBoxPolicy);
                    Updater.set(setLocals, composer, listBoxLocals);
                    ComposeHelpers.setKeyHash(listBoxHash, composer, setKeyHash, composer, applyKeyHash);
                    Updater.set(setModifier, composer, listBoxMaterialized);
                    FillElement fillMaxSize = LayoutModifiers.FILL_MAX_SIZE;
                    Object focusHandler = composer.rememberedValue();
                    if (focusHandler == empty) {
                        // The focus handler is remembered once and records the list's focus state
                        // into expanded, which in turn drives the scroll effect, the back handler
                        // and the hint.
                        focusHandler = new FocusStateSetter(expanded, (byte) 10);
                        composer.updateRememberedValue(focusHandler);
                    }
                    Modifier focusTracked = ModifierExtensions.onFocusChanged(fillMaxSize, (Function1) focusHandler);
                    Object focusConfig = composer.rememberedValue();
                    if (focusConfig == empty) {
                        // A fixed focus-properties callback, built once with no captured state.
                        focusConfig = new StaticCallbacks((byte) 8);
                        composer.updateRememberedValue(focusConfig);
                    }
                    Modifier listModifier = FocusModifiers.focusProperties(focusTracked, (Function1) focusConfig);
                    // The item content is rebuilt when the upcoming list instance changes or when
                    // onWatch's slot (bits 19–21, mask 0x380000) reports "different" (1048576).
                    // The two focus requesters are captured, but they are not keys.
                    boolean itemsChanged = composer.changedInstance(upcoming) | (dirty & 0x380000) == 1048576;
                    Object itemsContent = composer.rememberedValue();
                    if (itemsChanged || itemsContent == empty) {
                        itemsContent = new UpNextItems(upcoming, upNextFocus, watchFocus, onWatch, (byte) 9);
                        composer.updateRememberedValue(itemsContent);
                    }
                    // The lazy column draws the upcoming programmes using the content lambda
                    // above, with the modifiers that track focus and set focus properties.
                    ComposeRuntime.lazyColumn(listModifier, listState, null, null, null, null, false, null,
                            (Function1) itemsContent, composer, 0, 508);
                    BoxAlignment bottomCenter = Alignments.BOTTOM_CENTER;
                    // A 28 dp full-width strip aligned to the bottom centre of the box; it is
                    // drawn after the list, so it sits on top of the last rows.
                    Modifier fadeModifier = LayoutModifiers.height(
                            LayoutModifiers.fillMaxWidth(BoxScopeImpl.INSTANCE.align(emptyModifier, bottomCenter), 1.0F),
                            28.0F);
                    Color[] fadeColors = new Color[2];
                    long fade = ChannelUi.FADE_COLOR;
                    // The gradient runs from FADE_COLOR at alpha 0 down to the opaque FADE_COLOR,
                    // so rows fade out toward the bottom edge.
                    long fadeStart = Color.withAlpha(0.0F, fade);
                    fadeColors[0] = new Color(fadeStart);
                    fadeColors[1] = new Color(fade);
                    BoxLayout.box(Backgrounds.backgroundBrush(fadeModifier,
                            Brush.verticalGradient(Backgrounds.listOf(fadeColors))), composer, 0);
                    // Closes the list box node; the two end(false) calls that follow close the
                    // up-next replace group and then the current-programme group.
                    composer.end(true);
                } else {
                    composer.startReplaceGroup(-397680603);
                }
                composer.end(false);
                composer.end(false);
            }
            // Closes the guide column; the spacer and button row that follow are siblings of it in
            // the root column.
            composer.end(true);
            Spacers.spacer(composer, LayoutModifiers.height(emptyModifier, 10.0F));
            Modifier buttonsModifier = LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F);
            HorizontalAlignment end = Alignments.END;
            // The buttons are packed to the end edge, 10 dp apart, and aligned to the top.
            RowMeasurePolicy buttonsPolicy = RowLayout.measurePolicy(
                    new SpacedArrangement(10.0F, true, new AlignmentAdapter(end, (byte) 3)), Alignments.TOP, composer, 6);
            int buttonsHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap buttonsLocals = composer.currentCompositionLocalMap();
            Modifier buttonsMaterialized = ComposeUtils.materialize(composer, buttonsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, buttonsPolicy);
            Updater.set(setLocals, composer, buttonsLocals);
            ComposeHelpers.setKeyHash(buttonsHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, buttonsMaterialized);
            Object watchConfig = composer.rememberedValue();
            if (watchConfig == empty) {
                // The Watch button's focus properties are remembered without keys and are built
                // from watchFocus.
                watchConfig = new FocusPropertiesSetter(watchFocus, (byte) 9);
                composer.updateRememberedValue(watchConfig);
            }
            // ActionButton's changed value is built from this call's flags. dirty >> 12 & 0x380
            // moves onWatch's slot (bits 19–21) into ActionButton's third slot (bits 7–9), and | 6
            // marks the literal label as static, so ActionButton never compares it.
            ActionButton("Watch", FocusModifiers.focusProperties(emptyModifier, (Function1) watchConfig), onWatch,
                    composer, dirty >> 12 & 0x380 | 6);
            // The label depends on isFavorite, so it is left uncompared and ActionButton checks it
            // itself. dirty >> 15 & 0x380 shifts onToggleFavorite's slot (bits 22–24) into bits
            // 7–9.
            ActionButton(isFavorite ? "Remove Favorite" : "Add to Favorite",
                    LayoutModifiers.focusRequester(emptyModifier, favoriteFocus), onToggleFavorite, composer,
                    dirty >> 15 & 0x380);
            composer.end(true);
            // Closes the root column; the number of end calls must match the nodes and groups
            // opened above, or the composer's slot table goes out of step.
            composer.end(true);
        } else {
            // Reached when every argument is unchanged; the previously emitted pane is kept as it
            // is.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it;
        // otherwise the block re-invokes DetailPaneBlock with the original arguments and the
        // caller's changed flags, not the computed dirty mask.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DetailPaneRestart(currentChannel, guide, favoritesVersion, upNextFocus,
                    watchFocus, favoriteFocus, onWatch, onToggleFavorite, modifier, changed);
        }
    }

    /** Muted live preview of the channel, with the logo shown until the first frame or when it fails. */
    public static final void LivePreview(CatalogueStream currentChannel, boolean goBack, Composer composer, int changed) {
        // The channel number is read before the group opens; it keys the stream-key cache below.
        int number = currentChannel.id;
        composer.startRestartGroup(1557966393);
        // Two slots: the channel in bits 1–3 and the collapse flag in bits 4–6.
        int dirty = changed | (composer.changed(currentChannel) ? 4 : 2) | (composer.changed(goBack) ? 32 : 16);
        // Skips only when bit 0 is clear and both slots report "same", because dirty & 0x13 then
        // equals 0x12 (18).
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean numberChanged = composer.changed(number);
            Object keyValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // The stream key is recomputed only when the channel number changes, so a later change
            // of LivePrefs.preferredFormat() is not picked up until another channel is shown.
            if (numberChanged || keyValue == empty) {
                keyValue = StreamKeys.streamKey("live", String.valueOf(number), LivePrefs.preferredFormat());
                composer.updateRememberedValue(keyValue);
            }
            String streamKey = (String) keyValue;
            boolean keyChanged = composer.changed(streamKey);
            Object playableValue = composer.rememberedValue();
            // The playable flag is reset whenever the stream key changes. Its starting value is
            // whether PLAYABLE_STREAMS already holds the key, so a known stream can start a player
            // without waiting for the check effect.
            if (keyChanged || playableValue == empty) {
                int generation = PreviewPlayers.GENERATION;
                // A null check on the remembered key; a null here would throw before the lookup.
                streamKey.getClass();
                playableValue = ComposeRuntime.mutableStateOf(
                        ComposeUtils.containsKey(UiResources.PLAYABLE_STREAMS, streamKey));
                composer.updateRememberedValue(playableValue);
            }
            MutableState playable = (MutableState) playableValue;
            boolean playableChanged = composer.changed(playable);
            Object checkEffect = composer.rememberedValue();
            ExoPlayer player = null;
            // The check effect is rebuilt only when the playable state object changes; it is
            // launched keyed on the stream key, so each new channel starts a fresh check.
            if (playableChanged || checkEffect == empty) {
                checkEffect = new PreviewCheckEffect(playable, null, (byte) 3);
                composer.updateRememberedValue(checkEffect);
            }
            Effects.launchedEffect((Function2) checkEffect, composer, streamKey);
            // A player is obtained only while playable is true; otherwise player stays null. The
            // two replace-group keys make a flip to false drop the remembered player slot.
            if ((Boolean) playable.getValue()) {
                composer.startReplaceGroup(-1737868496);
                player = PreviewPlayers.rememberPlayer(streamKey, composer, 0);
            } else {
                composer.startReplaceGroup(1960679652);
            }
            composer.end(false);
            StateFlow lifecycleState = ((LifecycleOwner) composer.consume(LifecycleLocals.LOCAL_LIFECYCLE_OWNER))
                    .getLifecycle().getCurrentStateFlow();
            boolean resumed;
            // resumed is true only while the lifecycle owner's current state is RESUMED; the state
            // flow's current value seeds the collection, so the first frame already has a correct
            // answer.
            if (ComposeValues.collectAsState(new FlowWrapper(lifecycleState), lifecycleState.getValue(), composer, 0, 0)
                    .getValue() == LifecycleState.RESUMED) {
                resumed = true;
            } else {
                resumed = false;
            }
            boolean playerChanged = composer.changed(player);
            Object firstFrameValue = composer.rememberedValue();
            // firstFrame is reset to false whenever the player instance changes, including a
            // change between null and a real player, so the overlay returns until the new player
            // renders.
            if (playerChanged || firstFrameValue == empty) {
                firstFrameValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(firstFrameValue);
            }
            State firstFrame = (MutableState) firstFrameValue;
            boolean playerChangedForError = composer.changed(player);
            Object failedValue = composer.rememberedValue();
            // failed is reset under the same condition, so an error from an earlier player does
            // not carry over to the next one.
            if (playerChangedForError || failedValue == empty) {
                failedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(failedValue);
            }
            State failed = (MutableState) failedValue;
            // The listener is rebuilt when either state object or the player instance changes. The
            // disposable effect is keyed on the player, so each new player gets its own listener,
            // and the old one's effect is disposed.
            boolean listenerChanged = composer.changed(firstFrame) | composer.changed(failed)
                    | composer.changedInstance(player);
            Object listener = composer.rememberedValue();
            if (listenerChanged || listener == empty) {
                listener = new PlayerListener(player, firstFrame, failed, (byte) 18);
                composer.updateRememberedValue(listener);
            }
            Effects.disposableEffect(player, (Function1) listener, composer);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // When goBack is true the preview collapses to zero height; otherwise it keeps a 16:9
            // frame (1.7777778 = 16 / 9) across the full width. ChannelsScreen passes the detail
            // pane's focus flag here, so the preview folds away while the pane holds focus.
            Modifier sizeModifier = LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F)
                    .then(goBack ? LayoutModifiers.height(emptyModifier, 0.0F) : Effects.aspectRatio(emptyModifier, 1.7777778F));
            long black = Color.BLACK;
            Shape rectangle = Shapes.RECTANGLE;
            // A black rectangle stays behind the video, so letterboxing and the loading state show
            // as black.
            Modifier boxModifier = Backgrounds.background(black, sizeModifier, rectangle);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int boxHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposeUtils.materialize(composer, boxModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = ComposeUiNode.SET_LOCALS;
            Updater.set(setLocals, composer, boxLocals);
            Integer boxHashValue = boxHash;
            NodeSetter setKeyHash = ComposeUiNode.SET_KEY_HASH;
            Updater.setIfChanged(composer, boxHashValue, setKeyHash);
            NodeUpdater applyKeyHash = ComposeUiNode.APPLY_KEY_HASH;
            Updater.apply(composer, applyKeyHash);
            NodeSetter setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(setModifier, composer, boxMaterialized);
            FillElement fillMaxSize = LayoutModifiers.FILL_MAX_SIZE;
            Object factoryValue = composer.rememberedValue();
            if (factoryValue == empty) {
                // Factory and reset callbacks are built once and kept for the whole life of this
                // box.
                factoryValue = new StaticCallbacks((byte) 6);
                composer.updateRememberedValue(factoryValue);
            }
            Function1 factory = (Function1) factoryValue;
            Object resetValue = composer.rememberedValue();
            if (resetValue == empty) {
                resetValue = new StaticCallbacks((byte) 7);
                composer.updateRememberedValue(resetValue);
            }
            Function1 reset = (Function1) resetValue;
            // The update callback is rebuilt when the player instance or the resumed flag changes,
            // which is how a pause or resume reaches the view.
            boolean updateChanged = composer.changedInstance(player) | composer.changed(resumed);
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new PlayerViewUpdate(player, resumed, (byte) 4);
                composer.updateRememberedValue(updateValue);
            }
            AndroidViews.androidView(factory, fillMaxSize, reset, (Function1) updateValue, composer, 3126);
            // The overlay is removed only after a first frame has arrived and no failure is
            // recorded; a failure after the first frame brings the scrim and logo back.
            if ((Boolean) firstFrame.getValue() && !(Boolean) failed.getValue()) {
                composer.startReplaceGroup(-1840097565);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1811845808);
                // Scrim-coloured layer over the video, with its contents centred.
                Modifier overlayModifier = Backgrounds.background(Palette.SCRIM, fillMaxSize, rectangle);
                BoxMeasurePolicy overlayPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                int overlayHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap overlayLocals = composer.currentCompositionLocalMap();
                Modifier overlayMaterialized = ComposeUtils.materialize(composer, overlayModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, overlayPolicy);
                Updater.set(setLocals, composer, overlayLocals);
                ComposeHelpers.setKeyHash(overlayHash, composer, setKeyHash, composer, applyKeyHash);
                Updater.set(setModifier, composer, overlayMaterialized);
                // A 96 × 60 dp channel logo in the centre. dirty & 0xe forwards the channel slot's
                // flags so channelLogo can skip when the channel is unchanged.
                GuideUi.channelLogo(currentChannel, LayoutModifiers.dimensions(emptyModifier, 96.0F, 60.0F), false, null,
                        6.0F, null, composer, dirty & 0xe | 0x61b0, 40);
                // The failure text is added only when failed is true, aligned bottom centre with
                // 10 dp of bottom padding.
                if ((Boolean) failed.getValue()) {
                    composer.startReplaceGroup(229238346);
                    TextStyle noPreviewStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelSmall;
                    long muted = Palette.TEXT_MUTED;
                    BoxAlignment bottomCenter = Alignments.BOTTOM_CENTER;
                    Texts.text("No preview for this channel",
                            ModifierExtensions.paddingEach(BoxScopeImpl.INSTANCE.align(emptyModifier, bottomCenter),
                            0.0F, 0.0F, 0.0F, 10.0F, 7), muted, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, noPreviewStyle, composer, 390, 0, 65528);
                } else {
                    composer.startReplaceGroup(200738434);
                }
                // Closes the failure replace group, the overlay box node and the overlay replace
                // group, in that order.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            }
            // Closes the outer black box node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the channel, goBack and the caller's changed value, so a
            // recomposition re-enters with the same inputs.
            restartScope.block = new RestartWithChannelFlag(currentChannel, goBack, changed, (byte) 3);
        }
    }

    /**
     * Text button with a 2 dp rounded clip whose background, border and scale follow a remembered
     * focus flag; clicking runs onClick.
     */
    public static final void ActionButton(String label, Modifier modifier, Function0 onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(755100267);
        int dirty;
        // A slot the caller has already filled in changed (as DetailPaneBlock does with 6 for the
        // literal "Watch") is not compared again; only empty slots ask the composer.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Three slots are checked. The body is skipped when bit 0 is clear and dirty & 0x93 equals
        // 0x92 (146), meaning all three report "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object focusedValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // Focus starts false and lives as long as this button's group.
            if (focusedValue == empty) {
                focusedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            RoundedShape shape = RoundedShapes.rounded(2.0F);
            TextStyle labelStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyMedium;
            long white = Color.WHITE;
            FontWeight medium = FontWeight.MEDIUM;
            Object focusHandler = composer.rememberedValue();
            if (focusHandler == empty) {
                // The handler is remembered once and copies focus events into focused, which
                // recomposes the colours below.
                focusHandler = new FocusStateSetter(focused, (byte) 12);
                composer.updateRememberedValue(focusHandler);
            }
            // The focus handler sits on the caller's modifier, then the focus scale, then the
            // clip, so the background and border added next are drawn inside the rounded shape.
            Modifier clipped = ModifierSupport.clip(ScaleModifiers.focusScale(
                    ModifierExtensions.onFocusChanged(modifier, (Function1) focusHandler), (Boolean) focused.getValue()), shape);
            // Background switches between ITEM_FOCUSED and ITEM_BACKGROUND, and the 2 dp border
            // switches between ACCENT and transparent. The border width stays 2 dp either way, so
            // focus never changes the button's size. Padding of 18 × 6 dp is applied inside the
            // clickable area.
            Texts.text(label, ModifierExtensions.paddingSymmetric(ModifierExtensions.clickable(15, onClick,
                    BorderModifiers.border(Backgrounds.background(((Boolean) focused.getValue()).booleanValue()
                    ? Palette.ITEM_FOCUSED : Palette.ITEM_BACKGROUND, clipped, Shapes.RECTANGLE), 2.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? Palette.ACCENT : Color.TRANSPARENT, shape), null,
                    false), 18.0F, 6.0F), white, 0L, medium,
                    0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, dirty & 0xe | 0x30180, 0, 65496);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartWithTextAction(label, modifier, onClick, changed, (byte) 14);
        }
    }

    public static final void UpNextHeader(Composer composer, int changed) {
        composer.startRestartGroup(782421864);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Locale.ROOT makes the upper-casing independent of the device language, so the label
            // is the same on every locale.
            String header = "Up next".toUpperCase(Locale.ROOT);
            // A null check on the upper-cased string.
            header.getClass();
            TextStyle headerStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelSmall;
            // The header is drawn bold in the gradient end colour with 1.5 em letter spacing.
            Texts.text(header, null, Palette.GRADIENT_END, 0L, FontWeight.BOLD, ComposeValues.em(1.5), null, 0L, 0,
                    false, 0, 0, null, headerStyle, composer, 12779904, 0, 65370);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block re-invokes UpNextHeader with the same changed flags; the header
            // has no other inputs.
            restartScope.block = new RestartWithFlags(changed, (byte) 12);
        }
    }

    /**
     * One row of a list: an optional icon, a label taking the free width, an optional favourite
     * star, an optional count and an optional expand arrow. Highlighting follows selection and
     * focus. Bits 3 to 9 of defaults (8 through 512) mark which of modifier, icon, favorite,
     * expanded, indented, onLongClick and onFocused the caller left out; for example, defaults =
     * 0x18 means modifier and icon take their fallbacks.
     */
    public static final void ChannelListItem(String label, Integer count, boolean selected, Modifier modifier,
            Integer icon, boolean favorite, Boolean expanded, boolean indented, Function0 onLongClick,
            Function0 onFocused, Function0 onClick, Composer composer, int changed, int defaults) {
        // label and onClick are required; null here throws before any group is opened.
        label.getClass();
        onClick.getClass();
        composer.startRestartGroup(1465462190);
        int dirtyLabel;
        if ((changed & 6) == 0) {
            dirtyLabel = changed | (composer.changed(label) ? 4 : 2);
        } else {
            dirtyLabel = changed;
        }
        // count is compared only when the caller left slot 1 empty; selected is always compared.
        int dirtySelected = ((changed & 0x30) == 0 ? dirtyLabel | (composer.changed(count) ? 32 : 16) : dirtyLabel)
                | (composer.changed(selected) ? 256 : 128);
        int modifierDefault = defaults & 8;
        int dirtyModifier;
        Modifier itemModifier;
        if (modifierDefault != 0) {
            // A defaulted argument's slot is marked static (0xc00 for the modifier), since the
            // fallback value never changes between calls.
            dirtyModifier = dirtySelected | 0xc00;
            itemModifier = modifier;
        } else {
            itemModifier = modifier;
            dirtyModifier = dirtySelected | (composer.changed(modifier) ? 2048 : 1024);
        }
        int iconDefault = defaults & 0x10;
        int dirtyIcon;
        Integer iconRes;
        if (iconDefault != 0) {
            dirtyIcon = dirtyModifier | 0x6000;
            iconRes = icon;
        } else {
            iconRes = icon;
            dirtyIcon = dirtyModifier | (composer.changed(icon) ? 16384 : 8192);
        }
        int favoriteDefault = defaults & 0x20;
        int dirtyFavorite;
        if (favoriteDefault != 0) {
            dirtyFavorite = dirtyIcon | 0x30000;
        } else {
            dirtyFavorite = dirtyIcon | (composer.changed(favorite) ? 131072 : 65536);
        }
        int expandedDefault = defaults & 0x40;
        int dirtyExpanded;
        Boolean expandedState;
        if (expandedDefault != 0) {
            dirtyExpanded = dirtyFavorite | 0x180000;
            expandedState = expanded;
        } else {
            expandedState = expanded;
            dirtyExpanded = dirtyFavorite | (composer.changed(expanded) ? 1048576 : 524288);
        }
        int indentedDefault = defaults & 0x80;
        // indented is compared only when it was supplied and the caller left its slot (bits 22–24)
        // empty.
        if (indentedDefault != 0) {
            dirtyExpanded |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirtyExpanded |= composer.changed(indented) ? 8388608 : 4194304;
        }
        int longClickDefault = defaults & 0x100;
        int dirtyLongClick;
        if (longClickDefault != 0) {
            dirtyLongClick = dirtyExpanded | 0x6000000;
        } else {
            dirtyLongClick = dirtyExpanded | (composer.changedInstance(onLongClick) ? 67108864 : 33554432);
        }
        int focusDefault = defaults & 0x200;
        int dirty;
        if (focusDefault != 0) {
            dirty = dirtyLongClick | 0x30000000;
        } else {
            dirty = dirtyLongClick | (composer.changedInstance(onFocused) ? 536870912 : 268435456);
        }
        // onClick does not fit in the first int, so its flags go into a second mask, with 4 for
        // changed and 2 for same.
        int dirtyClick = composer.changedInstance(onClick) ? 4 : 2;
        Function0 longClickAction;
        Function0 focusAction;
        // Runs the body if any of the ten slots in the first mask is not "same", or if onClick
        // changed; skipping needs both masks to match their "same" patterns.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyClick & 3) != 2)) {
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            // Fallbacks are applied only on the executing path: an empty modifier, no icon, not
            // favourite, no arrow, no indent, and no long-click or focus callback.
            if (modifierDefault != 0) {
                itemModifier = emptyModifier;
            }
            focusAction = null;
            if (iconDefault != 0) {
                iconRes = null;
            }
            if (favoriteDefault != 0) {
                favorite = false;
            }
            if (expandedDefault != 0) {
                expandedState = null;
            }
            if (indentedDefault != 0) {
                indented = false;
            }
            if (longClickDefault != 0) {
                longClickAction = null;
            } else {
                longClickAction = onLongClick;
            }
            if (focusDefault == 0) {
                focusAction = onFocused;
            }
            Object focusedValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (focusedValue == empty) {
                focusedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            RoundedShape shape = RoundedShapes.rounded(2.0F);
            // The row counts as highlighted when it is focused or selected; only the arrow colour
            // reads this.
            int highlighted = !((Boolean) focused.getValue()).booleanValue() && !selected ? 0 : 1;
            Modifier indentModifier;
            // An indented row gets 14 dp of padding on its start edge before it is widened to full
            // width.
            if (indented) {
                indentModifier = ModifierExtensions.paddingEach(emptyModifier, 14.0F, 0.0F, 0.0F, 0.0F, 14);
            } else {
                indentModifier = emptyModifier;
            }
            Modifier rowModifier = LayoutModifiers.fillMaxWidth(itemModifier.then(indentModifier), 1.0F);
            // onFocused's slot (bits 28–30) reporting "different" (536870912) forces a new focus
            // handler; otherwise the remembered one, built with the earlier callback, is kept.
            int focusActionChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
            Object focusHandler = composer.rememberedValue();
            if (focusActionChanged != 0 || focusHandler == empty) {
                focusHandler = new FocusChangeHandler(focusAction, focused, (byte) 1);
                composer.updateRememberedValue(focusHandler);
            }
            // Same styling chain as ActionButton: focus handler, scale, rounded clip,
            // focus-dependent background and border. Here, though, longClickable takes the
            // optional long-click action together with onClick.
            Modifier clipped = ModifierSupport.clip(ScaleModifiers.focusScale(
                    ModifierExtensions.onFocusChanged(rowModifier, (Function1) focusHandler), (Boolean) focused.getValue()),
                    shape);
            Modifier padded = ModifierExtensions.padding(ModifierExtensions.longClickable(BorderModifiers.border(
                    Backgrounds.background(((Boolean) focused.getValue()).booleanValue() ? Palette.ITEM_FOCUSED
                    : Palette.ITEM_BACKGROUND, clipped, Shapes.RECTANGLE), 2.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? Palette.ACCENT : Color.TRANSPARENT, shape),
                    longClickAction, onClick), 16.0F, 9.0F, 14.0F, 9.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // The row's children are spaced 10 dp apart and centred vertically.
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(
                    new SpacedArrangement(10.0F, true, new AlignFunction((byte) 1)), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUtils.materialize(composer, padded);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(ComposeUiNode.SET_LOCALS, composer, rowLocals);
            Updater.setIfChanged(composer, rowHash, ComposeUiNode.SET_KEY_HASH);
            Updater.apply(composer, ComposeUiNode.APPLY_KEY_HASH);
            Updater.set(ComposeUiNode.SET_MODIFIER, composer, rowMaterialized);
            State focusState;
            // The 16 dp icon is tinted ACCENT when selected, white when only focused and muted
            // otherwise, so selection wins over focus.
            if (iconRes != null) {
                composer.startReplaceGroup(819403457);
                // dirty >> 12 & 0xe moves the icon slot (bits 13–15) into the first slot of
                // painterResource's flags.
                Painter painter = UiResources.painterResource(iconRes, composer, dirty >> 12 & 0xe);
                long tint = selected ? Palette.ACCENT : ((Boolean) focused.getValue()).booleanValue() ? Color.WHITE
                        : Palette.TEXT_MUTED;
                TintFilter tintFilter = new TintFilter(tint, 5);
                Modifier iconModifier = LayoutModifiers.size(emptyModifier, 16.0F);
                focusState = focused;
                LayoutModifiers.image(painter, null, iconModifier, null, null, 0.0F, tintFilter, composer, 440, 56);
            } else {
                focusState = focused;
                composer.startReplaceGroup(776900504);
            }
            composer.end(false);
            CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle labelStyle = ((Typography) composer.consume(localTypography)).bodyMedium;
            // The label colour follows the same precedence; when neither selected nor focused it
            // uses the primary text colour at 90% alpha.
            long labelColor = selected ? Palette.ACCENT : ((Boolean) focusState.getValue()).booleanValue() ? Color.WHITE
                    : Color.withAlpha(0.9F, Palette.TEXT_PRIMARY);
            FontWeight medium = FontWeight.MEDIUM;
            // The weight element makes the label take all free width, so the star, count and arrow
            // end up at the row's end edge.
            Texts.text(label, new LayoutWeightElement(1.0F, true), labelColor, 0L, medium, 0L, null, 0L, 2, false, 1, 0,
                    null, labelStyle, composer, dirty & 0xe | 0x30000, 3120, 55256);
            // A star glyph in the STAR colour, shown only for favourite rows.
            if (favorite) {
                composer.startReplaceGroup(820199785);
                TextStyle starStyle = ((Typography) composer.consume(localTypography)).labelSmall;
                Texts.text("\u2605", null, Palette.STAR, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, starStyle,
                        composer, 390, 0, 65530);
            } else {
                composer.startReplaceGroup(776900504);
            }
            composer.end(false);
            if (count != null) {
                composer.startReplaceGroup(820311230);
                // "%,d" inserts the default locale's grouping separator; for example, 12345
                // becomes "12,345" in an English locale.
                String countText = String.format("%,d", Arrays.copyOf(new Object[]{count}, 1));
                TextStyle countStyle = ((Typography) composer.consume(localTypography)).bodyMedium;
                Texts.text(countText, null, selected ? Palette.ACCENT : ((Boolean) focusState.getValue()).booleanValue()
                        ? Color.WHITE : Palette.TEXT_SECONDARY, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(776900504);
            }
            composer.end(false);
            // A null expandedState omits the arrow. Otherwise ▾ means expanded and ▸ collapsed,
            // drawn white when the row is highlighted.
            if (expandedState != null) {
                composer.startReplaceGroup(820589145);
                String arrow = expandedState.booleanValue() ? "\u25be" : "\u25b8";
                TextStyle arrowStyle = ((Typography) composer.consume(localTypography)).bodySmall;
                Texts.text(arrow, null, highlighted != 0 ? Color.WHITE : Palette.TEXT_MUTED, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, arrowStyle, composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(776900504);
            }
            composer.end(false);
            // Closes the row node; each optional part above ends its own replace group before
            // this.
            composer.end(true);
        } else {
            // On the skip path the fallbacks are not applied, so the restart block receives the
            // caller's own callbacks. The original defaults mask is passed along too, so fallbacks
            // are chosen again on the next run.
            composer.skipToGroupEnd();
            focusAction = onFocused;
            longClickAction = onLongClick;
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the values currently held (fallbacks substituted on the
            // executing path), plus the caller's changed and defaults.
            restartScope.block = new ChannelListItemRestart(label, count, selected, itemModifier, iconRes, favorite,
                    expandedState, indented, longClickAction, focusAction, onClick, changed, defaults);
        }
    }

    /** Timeline row: a dot (with a line below unless flagged) beside a focusable title and subtitle. */
    public static final void TitleSubtitleRow(String title, String subtitle, boolean selected, Modifier modifier,
            Function0 onClick, Composer composer, int changed) {
        Shape rectangle = Shapes.RECTANGLE;
        BoxAlignment topCenter = Alignments.TOP_CENTER;
        composer.startRestartGroup(1753155425);
        // Five slots: title, subtitle, selected, modifier and onClick.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16)
                | (composer.changed(selected) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // Skips when bit 0 is clear and dirty & 0x2493 equals 0x2492 (9362), meaning all five
        // slots report "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object focusedValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (focusedValue == empty) {
                focusedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            // A 10 dp rounded shape used for the content's clip and border; the dot uses a circle
            // instead.
            RoundedShape shape = RoundedShapes.rounded(10.0F);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The whole row is one focus group spanning the full width, holding the timeline
            // column and the text column side by side.
            Modifier rowModifier = FocusModifiers.focusGroup(LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F));
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, Alignments.TOP, composer, 0);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUtils.materialize(composer, rowModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ComposeUiNode.SET_LOCALS;
            Updater.set(setLocals, composer, rowLocals);
            Integer rowHashValue = rowHash;
            NodeSetter setKeyHash = ComposeUiNode.SET_KEY_HASH;
            Updater.setIfChanged(composer, rowHashValue, setKeyHash);
            NodeUpdater applyKeyHash = ComposeUiNode.APPLY_KEY_HASH;
            Updater.apply(composer, applyKeyHash);
            NodeSetter setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(setModifier, composer, rowMaterialized);
            // The timeline column is 14 dp wide and as tall as the row, so the connecting line can
            // run the full height.
            Modifier timelineModifier = LayoutModifiers.fillMaxHeight(LayoutModifiers.width(emptyModifier, 14.0F), 1.0F);
            BoxMeasurePolicy timelinePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int timelineHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap timelineLocals = composer.currentCompositionLocalMap();
            Modifier timelineMaterialized = ComposeUtils.materialize(composer, timelineModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, timelinePolicy);
            Updater.set(setLocals, composer, timelineLocals);
            ComposeHelpers.setKeyHash(timelineHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, timelineMaterialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // When not selected, a 2 dp divider line starts 14 dp from the top and runs down the
            // column. It is emitted before the dot, so the 8 dp dot, which spans 9 to 17 dp from
            // the top, is painted over its upper end.
            if (!selected) {
                composer.startReplaceGroup(1937957395);
                Modifier lineModifier = boxScope.align(LayoutModifiers.fillMaxHeight(LayoutModifiers.width(
                        ModifierExtensions.paddingEach(emptyModifier, 0.0F, 14.0F, 0.0F, 0.0F, 13), 2.0F), 1.0F), topCenter);
                BoxLayout.box(Backgrounds.background(Palette.DIVIDER, lineModifier, rectangle), composer, 0);
            } else {
                composer.startReplaceGroup(-92177717);
            }
            composer.end(false);
            // The 8 dp accent-coloured dot sits 9 dp below the top of the timeline column, centred
            // horizontally.
            Modifier dotModifier = boxScope.align(LayoutModifiers.size(
                    ModifierExtensions.paddingEach(emptyModifier, 0.0F, 9.0F, 0.0F, 0.0F, 13), 8.0F), topCenter);
            long accent = Palette.ACCENT;
            BoxLayout.box(Backgrounds.background(accent, dotModifier, RoundedShapes.CIRCLE), composer, 0);
            composer.end(true);
            // The caller's modifier is extended with a weight so the text column takes the rest of
            // the row width, then padded.
            Modifier contentModifier = ModifierExtensions.paddingEach(modifier.then(new LayoutWeightElement(1.0F, true)),
                    4.0F, 0.0F, 0.0F, 4.0F, 6);
            Object focusHandler = composer.rememberedValue();
            MutableState focusedState;
            // The focus handler is remembered once and writes focus events into focused; both
            // branches leave focusedState pointing at the same state object.
            if (focusHandler == empty) {
                focusHandler = new FocusStateSetter(focusedState = focused, (byte) 11);
                composer.updateRememberedValue(focusHandler);
            } else {
                focusedState = focused;
            }
            Modifier clipped = ModifierSupport.clip(ModifierExtensions.onFocusChanged(contentModifier,
                    (Function1) focusHandler), shape);
            State focusState;
            long background;
            // A focused row gets HIGHLIGHT composited over SCRIM as its background; an unfocused
            // row stays transparent.
            if ((Boolean) focusedState.getValue()) {
                long highlight = Palette.HIGHLIGHT;
                focusState = focusedState;
                background = ComposeUtils.compositeOver(highlight, Palette.SCRIM);
            } else {
                focusState = focusedState;
                background = Color.TRANSPARENT;
            }
            // The 2 dp border is accent only while focused, which keeps the content the same size
            // in both states; the click target is padded 8 × 4 dp inside.
            Modifier contentPadded = ModifierExtensions.paddingSymmetric(ModifierExtensions.clickable(15, onClick,
                    BorderModifiers.border(Backgrounds.background(background, clipped, rectangle), 2.0F,
                    !((Boolean) focusState.getValue()).booleanValue() ? Color.TRANSPARENT : accent, shape), null, false),
                    8.0F, 4.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUtils.materialize(composer, contentPadded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            ComposeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, columnMaterialized);
            CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).labelSmall;
            Texts.text(title, null, ((Boolean) focusState.getValue()).booleanValue() ? Palette.TEXT_SECONDARY
                    : Palette.TEXT_MUTED, 0L, null, 0L, null, 0L, 0, false,
                    1, 0, null, titleStyle, composer, dirty & 0xe, 3072, 57338);
            TextStyle subtitleStyle = ((Typography) composer.consume(localTypography)).bodyMedium;
            // The subtitle allows two lines. dirty >> 3 & 0xe moves the subtitle slot (bits 4–6)
            // into the text's first slot.
            Texts.text(subtitle, null, ((Boolean) focusState.getValue()).booleanValue() ? Color.WHITE
                    : Palette.TEXT_PRIMARY, 0L, null, 0L, null, 0L, 2, false,
                    2, 0, null, subtitleStyle, composer, dirty >> 3 & 0xe, 3120, 55290);
            // Closes the text column and then the row node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TitleSubtitleRowRestart(title, subtitle, selected, modifier, onClick, changed);
        }
    }

    /**
     * Focusable channel card showing a position number, a 24 × 22 dp logo, the channel name and a
     * heart when the channel is a favourite. It can request focus on entry, pass key events to two
     * callbacks and declare a neighbour for focus movement. Thirteen arguments exceed one mask's
     * ten slots, so the last three are tracked in dirtyExtra.
     */
    public static final void ChannelDetailCard(CatalogueStream channel, int position, boolean selected, int favoritesVersion,
            boolean requestFocus, Function0 onFocusRequested, Function0 onFocused, Function0 onClick,
            Function0 onLongClick, Function0 onKeyAction, Function0 onAltKeyAction, FocusRequester neighbourFocus,
            FocusRequester itemFocus, Composer composer, int changed) {
        int number = channel.id;
        composer.startRestartGroup(-75413777);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(channel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The "same" values for the second and third slots, reused when building dirtyExtra.
        int unchangedSecond = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        int unchangedThird = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(favoritesVersion) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(requestFocus) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onFocusRequested) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onFocused) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onLongClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onKeyAction) ? 536870912 : 268435456;
        }
        // Second mask: onAltKeyAction uses slot 0 (4 or 2), neighbourFocus slot 1 (32 or 16) and
        // itemFocus slot 2 (256 or 128).
        int dirtyExtra = (composer.changedInstance(onAltKeyAction) ? 4 : 2)
                | (composer.changed(neighbourFocus) ? 32 : unchangedSecond)
                | (composer.changed(itemFocus) ? 256 : unchangedThird);
        // Skips only when both masks match their "same" patterns: 0x12492492 for the ten main
        // slots and 0x92 for the extra three.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x93) != 146)) {
            Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
            Object focusedValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (focusedValue == empty) {
                focusedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            Object requesterValue = composer.rememberedValue();
            // The card's own focus requester is attached to it below, and the focus-request effect
            // uses it.
            FocusRequester requester = (FocusRequester) (requesterValue == empty
                    ? ComposeHelpers.rememberFocusRequester(composer) : requesterValue);
            // With requestFocus true, a one-time effect keyed on Unit is launched inside this
            // replace group. Turning the flag off and on again leaves and re-enters the group, so
            // the effect runs again.
            if (requestFocus) {
                composer.startReplaceGroup(-382920229);
                // The effect is rebuilt when onFocusRequested's slot (bits 16–18, mask 0x70000)
                // reports "different" (131072).
                int callbackChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
                Object focusEffect = composer.rememberedValue();
                if (callbackChanged != 0 || focusEffect == empty) {
                    focusEffect = new FocusRequestEffect(requester, onFocusRequested, null, (byte) 6);
                    composer.updateRememberedValue(focusEffect);
                }
                Effects.launchedEffect((Function2) focusEffect, composer, UnitValue.INSTANCE);
            } else {
                composer.startReplaceGroup(-428786093);
            }
            composer.end(false);
            // The favourite flag is re-read when the channel number changes or when
            // favoritesVersion's slot (mask 0x1c00) reports "different" (2048), so bumping the
            // version refreshes the heart.
            boolean favoriteChanged = composer.changed(number) | (dirty & 0x1c00) == 2048;
            Object favoriteValue = composer.rememberedValue();
            if (favoriteChanged || favoriteValue == empty) {
                favoriteValue = LivePrefs.isFavorite(context, number);
                composer.updateRememberedValue(favoriteValue);
            }
            boolean isFavorite = (Boolean) favoriteValue;
            RoundedShape shape = RoundedShapes.rounded(2.0F);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Full-width card with a focus scale and 2 dp rounded clip, then the usual focused or
            // plain background, an accent or transparent border, and the card's own focus
            // requester.
            Modifier clipped = ModifierSupport.clip(ScaleModifiers.focusScale(
                    LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F), (Boolean) focused.getValue()), shape);
            long background = ((Boolean) focused.getValue()).booleanValue() ? Palette.ITEM_FOCUSED : Palette.ITEM_BACKGROUND;
            Shape rectangle = Shapes.RECTANGLE;
            Modifier cardModifier = LayoutModifiers.focusRequester(BorderModifiers.border(
                    Backgrounds.background(background, clipped, rectangle), 2.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? Palette.ACCENT : Color.TRANSPARENT, shape), requester);
            // An optional second requester, attached when itemFocus is non-null, lets outside code
            // move focus to this card.
            if (itemFocus != null) {
                cardModifier = LayoutModifiers.focusRequester(cardModifier, itemFocus);
            }
            // Focus properties are rebuilt when neighbourFocus's slot in dirtyExtra reports
            // "different" (32); otherwise the remembered setter keeps the earlier requester.
            int neighbourChanged = (dirtyExtra & 0x70) == 32 ? 1 : 0;
            Object focusConfig = composer.rememberedValue();
            if (neighbourChanged != 0 || focusConfig == empty) {
                focusConfig = new FocusPropertiesSetter(neighbourFocus, (byte) 10);
                composer.updateRememberedValue(focusConfig);
            }
            Modifier withProperties = FocusModifiers.focusProperties(cardModifier, (Function1) focusConfig);
            // The key handler is rebuilt when onKeyAction's slot (bits 28–30) or onAltKeyAction's
            // slot in dirtyExtra reports "different".
            int keysChanged = ((dirty & 0x70000000) == 536870912 ? 1 : 0) | ((dirtyExtra & 0xe) == 4 ? 1 : 0);
            Object keyHandler = composer.rememberedValue();
            if (keysChanged != 0 || keyHandler == empty) {
                keyHandler = new KeyHandler(onKeyAction, onAltKeyAction, (byte) 15);
                composer.updateRememberedValue(keyHandler);
            }
            Modifier withKeys = ModifierSupport.onKeyEvent(withProperties, (Function1) keyHandler);
            // onFocused's slot (mask 0x380000) reporting "different" (1048576) replaces the focus
            // handler, which also keeps the focused state up to date.
            int focusCallbackChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object focusHandler = composer.rememberedValue();
            if (focusCallbackChanged != 0 || focusHandler == empty) {
                focusHandler = new FocusChangeHandler(onFocused, focused, (byte) 2);
                composer.updateRememberedValue(focusHandler);
            }
            // Modifier order: focus requester(s), focus properties, key handler, focus handler,
            // then long-click with onClick, then 12 × 8 dp padding inside.
            Modifier rowModifier = ModifierExtensions.padding(ModifierExtensions.longClickable(
                    ModifierExtensions.onFocusChanged(withKeys, (Function1) focusHandler), onLongClick, onClick),
                    12.0F, 8.0F, 12.0F, 8.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // Items are spaced 10 dp apart and centred vertically.
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(
                    new SpacedArrangement(10.0F, true, new AlignFunction((byte) 1)), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUtils.materialize(composer, rowModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ComposeUiNode.SET_LOCALS;
            Updater.set(setLocals, composer, rowLocals);
            Integer rowHashValue = rowHash;
            NodeSetter setKeyHash = ComposeUiNode.SET_KEY_HASH;
            Updater.setIfChanged(composer, rowHashValue, setKeyHash);
            NodeUpdater applyKeyHash = ComposeUiNode.APPLY_KEY_HASH;
            Updater.apply(composer, applyKeyHash);
            NodeSetter setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(setModifier, composer, rowMaterialized);
            String positionText = String.valueOf(position);
            CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle positionStyle = ((Typography) composer.consume(localTypography)).labelSmall;
            long positionColor = ((Boolean) focused.getValue()).booleanValue() ? Color.WHITE : Palette.TEXT_SECONDARY;
            // The position number gets at least 20 dp of width, so one- and two-digit numbers keep
            // the logo column aligned.
            Texts.text(positionText, LayoutModifiers.widthIn(emptyModifier, 20.0F, 0.0F, 2), positionColor, 0L, null, 0L,
                    new TextAlignment(6), 0L, 0, false, 1, 0, null, positionStyle, composer, 48,
                    3072, 56824);
            // The logo sits in a black 24 × 22 dp box with 2 dp rounded corners, and the logo
            // itself fills the box.
            Modifier logoClip = ModifierSupport.clip(LayoutModifiers.dimensions(emptyModifier, 24.0F, 22.0F),
                    RoundedShapes.rounded(2.0F));
            Modifier logoModifier = Backgrounds.background(Color.BLACK, logoClip, rectangle);
            BoxMeasurePolicy logoPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int logoHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap logoLocals = composer.currentCompositionLocalMap();
            Modifier logoMaterialized = ComposeUtils.materialize(composer, logoModifier);
            composer.startReusableNode();
            State focusState = focused;
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, logoPolicy);
            Updater.set(setLocals, composer, logoLocals);
            ComposeHelpers.setKeyHash(logoHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, logoMaterialized);
            // dirty & 0xe forwards the channel slot's flags to channelLogo.
            GuideUi.channelLogo(channel, LayoutModifiers.FILL_MAX_SIZE, false, null, 1.0F, null, composer,
                    dirty & 0xe | 0x61b0, 40);
            composer.end(true);
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // The name column takes the free width through the weight element, with children
            // spaced 3 dp apart.
            ColumnMeasurePolicy textPolicy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(3.0F, true, new AlignFunction((byte) 1)), Alignments.START, composer, 6);
            int textHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap textLocals = composer.currentCompositionLocalMap();
            Modifier textMaterialized = ComposeUtils.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, textPolicy);
            Updater.set(setLocals, composer, textLocals);
            ComposeHelpers.setKeyHash(textHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, textMaterialized);
            String channelName = channel.name;
            TextStyle nameStyle = ((Typography) composer.consume(localTypography)).bodyMedium;
            Texts.text(channelName, null, selected ? Palette.ACCENT : ((Boolean) focusState.getValue()).booleanValue()
                    ? Color.WHITE : Palette.TEXT_PRIMARY, 0L, FontWeight.MEDIUM, 0L, null,
                    0L, 2, false, 1, 0, null, nameStyle, composer, 196608, 3120, 55258);
            composer.end(true);
            // The heart icon, 14 dp and tinted STAR, appears only when LivePrefs reports the
            // channel as a favourite.
            if (isFavorite) {
                composer.startReplaceGroup(680745737);
                Painter heart = UiResources.painterResource(R.drawable.ic_heart, composer, 0);
                long star = Palette.STAR;
                TintFilter tint = new TintFilter(star, 5);
                LayoutModifiers.image(heart, "Favourite", LayoutModifiers.size(emptyModifier, 14.0F), null, null, 0.0F,
                        tint, composer, 1573304, 56);
            } else {
                composer.startReplaceGroup(631640559);
            }
            composer.end(false);
            // Closes the card's row node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ChannelDetailCardRestart(channel, position, selected, favoritesVersion,
                    requestFocus, onFocusRequested, onFocused, onClick, onLongClick, onKeyAction, onAltKeyAction,
                    neighbourFocus, itemFocus, changed);
        }
    }

    /** Categories, the channel list and the detail pane with preview and guide. */
    public static final void ChannelsScreen(ChannelState state, boolean goHome, Function2 goBack, Composer composer,
            int changed) {
        // state and goBack must be non-null; null throws before the restart group is opened.
        state.getClass();
        goBack.getClass();
        composer.startRestartGroup(1528986474);
        int dirtyHead;
        if ((changed & 6) == 0) {
            dirtyHead = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirtyHead = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyHead |= composer.changed(goHome) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyHead |= composer.changed(10.0F) ? 256 : 128;
        }
        // goBack occupies slot 3 (bits 10–12) of the mask.
        int dirty = (changed & 0xc00) == 0 ? dirtyHead | (composer.changedInstance(goBack) ? 2048 : 1024) : dirtyHead;
        // Skips when bit 0 is clear and dirty & 0x493 equals 0x492 (1170), meaning all four slots
        // report "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
            Object favoritesRevisionValue = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // Counter whose value keys the favourite-ID read below; it is handed to
            // CategoryListContent.
            if (favoritesRevisionValue == empty) {
                favoritesRevisionValue = IntStates.newIntState();
                composer.updateRememberedValue(favoritesRevisionValue);
            }
            MutableIntState favoritesRevision = (MutableIntState) favoritesRevisionValue;
            boolean revisionChanged = composer.changed(favoritesRevision.getIntValue());
            Object favoriteIdsValue = composer.rememberedValue();
            // Favourite IDs are re-read from LivePrefs only when the counter's value changes, not
            // on every recomposition.
            if (revisionChanged || favoriteIdsValue == empty) {
                favoriteIdsValue = LivePrefs.favoriteIds(context);
                composer.updateRememberedValue(favoriteIdsValue);
            }
            Set favoriteIds = (Set) favoriteIdsValue;
            ArrayList channels = state.categoriesCopy();
            String favoritesKey = LivePrefs.FAVORITES_KEY;
            favoriteIds.getClass();
            // Re-sorted on every run from a fresh copy, using a comparator built from the
            // favourite IDs; sortedWith returns a new list and leaves the copy untouched.
            List sortedChannels = CollectionsKt.sortedWith(channels, new FavoriteFirstComparator(favoriteIds, (byte) 0));
            Object selectedValue = composer.rememberedValue();
            // The highlighted channel starts as null, which shows the "Programme guide"
            // placeholder in the detail column.
            if (selectedValue == empty) {
                selectedValue = ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(selectedValue);
            }
            MutableState selectedChannel = (MutableState) selectedValue;
            Object[] modeInputs = new Object[0];
            Object modeFactory = composer.rememberedValue();
            if (modeFactory == empty) {
                modeFactory = new InitialValueFactory((byte) 1);
                composer.updateRememberedValue(modeFactory);
            }
            // Filter mode and category come from Saveables.rememberSaveable with empty input
            // arrays, so no input ever resets them. Their starting values come from the two
            // factories remembered just above.
            MutableState savedFilterMode = (MutableState) Saveables.rememberSaveable(modeInputs, (Function0) modeFactory,
                    composer, 48);
            Object[] categoryInputs = new Object[0];
            Object categoryFactory = composer.rememberedValue();
            if (categoryFactory == empty) {
                categoryFactory = new InitialValueFactory((byte) 2);
                composer.updateRememberedValue(categoryFactory);
            }
            MutableState savedCategory = (MutableState) Saveables.rememberSaveable(categoryInputs,
                    (Function0) categoryFactory, composer, 48);
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == empty) {
                // Pending channel, initially null; the sync, selection, rows and watch logic all
                // receive this one state object.
                pendingValue = ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(pendingValue);
            }
            MutableState pendingChannel = (MutableState) pendingValue;
            Object listFocusValue = composer.rememberedValue();
            FocusRequester listFocus = (FocusRequester) (listFocusValue == empty
                    ? ComposeHelpers.rememberFocusRequester(composer) : listFocusValue);
            LazyListState categoryListState = LazyListStates.rememberLazyListState(0, composer, 3);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // The init effect is rebuilt when goHome's slot reports "different" (0x70 == 32) or
            // when any captured object changes. It is launched keyed on Unit, so rebuilding it
            // does not by itself restart a running launch.
            boolean initChanged = (dirty & 0x70) == 32 | composer.changed(savedCategory) | composer.changedInstance(scope)
                    | composer.changed(savedFilterMode) | composer.changedInstance(state)
                    | composer.changedInstance(sortedChannels) | composer.changed(categoryListState);
            Object initValue = composer.rememberedValue();
            Object initEffect;
            FocusRequester channelListFocus;
            CoroutineScope listScope;
            List channelList;
            MutableState category;
            LazyListState categoryState;
            MutableState filterMode;
            // Both branches bind the same locals; in the rebuild branch they are assigned inside
            // the constructor call, so the code below sees identical values either way.
            if (!initChanged && initValue != empty) {
                initEffect = initValue;
                channelListFocus = listFocus;
                filterMode = savedFilterMode;
                listScope = scope;
                channelList = sortedChannels;
                category = savedCategory;
                categoryState = categoryListState;
            } else {
                initEffect = new ScrollToSelectionEffect(goHome, category = savedCategory, listScope = scope, state,
                        channelList = sortedChannels, categoryState = categoryListState, channelListFocus = listFocus,
                        filterMode = savedFilterMode, null);
                composer.updateRememberedValue(initEffect);
            }
            Function2 initBlock = (Function2) initEffect;
            UnitValue unit = UnitValue.INSTANCE;
            Effects.launchedEffect(initBlock, composer, unit);
            Object listRevisionValue = composer.rememberedValue();
            if (listRevisionValue == empty) {
                // Counter passed to ChannelRowsContent and FavoriteToggle, and read as
                // favoritesVersion for DetailPaneBlock; a change to it makes the pane re-read the
                // favourite flag.
                listRevisionValue = IntStates.newIntState();
                composer.updateRememberedValue(listRevisionValue);
            }
            MutableIntState listRevision = (MutableIntState) listRevisionValue;
            Object filteredValue = composer.rememberedValue();
            if (filteredValue == empty) {
                // Channels for the non-ALL modes start as an empty list until the load effect
                // fills them.
                filteredValue = ComposeRuntime.mutableStateOf(kotlin.collections.CollectionsKt.emptyList());
                composer.updateRememberedValue(filteredValue);
            }
            MutableState filteredChannels = (MutableState) filteredValue;
            FilterMode mode = (FilterMode) filterMode.getValue();
            Integer revision = listRevision.getIntValue();
            Boolean refresh = RefreshSignal.current();
            // The loader is rebuilt when the filter-mode state object, state or context changes.
            boolean loadChanged = composer.changed(filterMode) | composer.changedInstance(state)
                    | composer.changedInstance(context);
            Object loadValue = composer.rememberedValue();
            Context loadContext;
            if (!loadChanged && loadValue != empty) {
                loadContext = context;
            } else {
                MutableState loadMode;
                FilterLoadEffect loadEffect = new FilterLoadEffect(state, loadContext = context,
                        loadMode = filterMode, filteredChannels, null, (byte) 1);
                filterMode = loadMode;
                composer.updateRememberedValue(loadEffect);
                loadValue = loadEffect;
            }
            // It is relaunched whenever the mode, the list revision or the refresh signal changes,
            // so each new mode, revision or refresh starts a new load.
            Effects.launchedEffect3(mode, revision, refresh, (Function2) loadValue, composer);
            // Paged items collected from state.channels, used by the ALL-mode list.
            PagedItems pagedItems = PagingSupport.collectPagedItems(state.channels, composer);
            // Two separate list states, one for the paged ALL list and one for the filtered list.
            LazyListState channelListState = LazyListStates.rememberLazyListState(0, composer, 3);
            LazyListState filteredListState = LazyListStates.rememberLazyListState(0, composer, 3);
            // The sync effect is rebuilt when any captured object changes and is launched keyed on
            // Unit.
            boolean syncChanged = composer.changed(category) | composer.changedInstance(loadContext)
                    | composer.changed(filterMode) | composer.changedInstance(state) | composer.changedInstance(pagedItems)
                    | composer.changed(channelListState) | composer.changed(filteredListState);
            Object syncValue = composer.rememberedValue();
            Object syncEffect;
            if (!syncChanged && syncValue != empty) {
                syncEffect = syncValue;
            } else {
                MutableState syncMode;
                LazyListState syncChannelState;
                LazyListState syncFilteredState;
                Context syncContext;
                MutableState syncCategory;
                syncEffect = new ChannelsSyncEffect(syncContext = loadContext, syncCategory = category, pagedItems,
                        syncChannelState = channelListState, syncFilteredState = filteredListState,
                        syncMode = filterMode, state, filteredChannels, pendingChannel, null);
                filteredListState = syncFilteredState;
                loadContext = syncContext;
                category = syncCategory;
                channelListState = syncChannelState;
                filterMode = syncMode;
                composer.updateRememberedValue(syncEffect);
            }
            Effects.launchedEffect((Function2) syncEffect, composer, unit);
            Object filterKeyValue = composer.rememberedValue();
            // Seeded once with the category id (null when none is selected), the query and the
            // mode current at first composition; FilterChangeEffect receives it afterwards.
            if (filterKeyValue == empty) {
                Category initialCategory;
                filterKeyValue = ComposeRuntime.mutableStateOf(new FilterKey(
                        (initialCategory = state.selectedCategory()) != null ? initialCategory.id : null, state.query(),
                        (FilterMode) filterMode.getValue()));
                composer.updateRememberedValue(filterKeyValue);
            }
            MutableState lastFilter = (MutableState) filterKeyValue;
            Category currentCategory = state.selectedCategory();
            String categoryId = currentCategory != null ? currentCategory.id : null;
            String query = state.query();
            FilterMode currentMode = (FilterMode) filterMode.getValue();
            // The filter effect is rebuilt when state, the mode state object or either list state
            // changes.
            boolean filterChanged = composer.changedInstance(state) | composer.changed(filterMode)
                    | composer.changed(channelListState) | composer.changed(filteredListState);
            Object filterValue = composer.rememberedValue();
            Object filterEffect;
            LazyListState pagedListState;
            if (!filterChanged && filterValue != empty) {
                filterEffect = filterValue;
                pagedListState = channelListState;
            } else {
                filterEffect = new FilterChangeEffect(state, pagedListState = channelListState, filteredListState,
                        filterMode, lastFilter, null);
                composer.updateRememberedValue(filterEffect);
            }
            // Keyed on category id, query and mode, so a change to any of the three, such as one
            // typed letter in the query, relaunches it.
            Effects.launchedEffect3(categoryId, query, currentMode, (Function2) filterEffect, composer);
            CatalogueStream selected = (CatalogueStream) selectedChannel.getValue();
            String epgId;
            if (selected != null) {
                epgId = selected.epgChannelId;
            } else {
                epgId = null;
            }
            // With no highlighted channel, or one without an EPG id, the empty string is passed as
            // the id; the guide is then shown only once a channel is selected.
            List guide = GuideUi.rememberGuide(epgId == null ? "" : epgId, 40, composer, 48);
            Object upNextFocusValue = composer.rememberedValue();
            // These three requesters are shared by the channel rows and DetailPaneBlock, so both
            // sides refer to the same focus targets.
            FocusRequester upNextFocus = (FocusRequester) (upNextFocusValue == empty
                    ? ComposeHelpers.rememberFocusRequester(composer) : upNextFocusValue);
            Object watchFocusValue = composer.rememberedValue();
            FocusRequester watchFocus = (FocusRequester) (watchFocusValue == empty
                    ? ComposeHelpers.rememberFocusRequester(composer) : watchFocusValue);
            Object favoriteFocusValue = composer.rememberedValue();
            FocusRequester favoriteFocus = (FocusRequester) (favoriteFocusValue == empty
                    ? ComposeHelpers.rememberFocusRequester(composer) : favoriteFocusValue);
            Object scrollRevisionValue = composer.rememberedValue();
            if (scrollRevisionValue == empty) {
                // A counter handed to CategoryListContent; its value keys the selection effect
                // below.
                scrollRevisionValue = IntStates.newIntState();
                composer.updateRememberedValue(scrollRevisionValue);
            }
            MutableIntState scrollRevision = (MutableIntState) scrollRevisionValue;
            Integer scrollKey = scrollRevision.getIntValue();
            // The selection effect is rebuilt when the mode state object or the paged items
            // change, and relaunched whenever the scroll revision's value changes.
            boolean selectionChanged = composer.changed(filterMode) | composer.changedInstance(pagedItems);
            Object selectionValue = composer.rememberedValue();
            PagedItems items;
            if (!selectionChanged && selectionValue != empty) {
                items = pagedItems;
            } else {
                selectionValue = new SelectionEffect(scrollRevision, filterMode, items = pagedItems, filteredChannels,
                        pendingChannel, null, (byte) 9);
                composer.updateRememberedValue(selectionValue);
            }
            Effects.launchedEffect((Function2) selectionValue, composer, scrollKey);
            CoroutineScope rowsScope;
            List rowsChannels;
            MutableState rowsSelected;
            LazyListState categoryColumnState;
            MutableIntState rowsRevision;
            MutableState rowsCategory;
            Context rowsContext;
            // One composable lambda for drawing channel rows; it captures the shared state and
            // requesters, and both list branches below reuse it.
            ComposableLambda channelRows = Arrangements.composableLambda(1760318712,
                    new ChannelRowsContent(guide, upNextFocus, favoriteFocus, watchFocus, rowsScope = listScope,
                    filterMode, state, rowsChannels = channelList, categoryColumnState = categoryState,
                    rowsCategory = category, rowsContext = loadContext, goBack, rowsSelected = selectedChannel,
                    rowsRevision = listRevision, pendingChannel, channelListFocus, filteredChannels), composer);
            FillElement fillMaxSize = LayoutModifiers.FILL_MAX_SIZE;
            RoundedShape circle = RoundedShapes.CIRCLE;
            fillMaxSize.getClass();
            // The screen is one full-size row with 10 dp side padding and 18 dp bottom padding.
            Modifier screenModifier = ModifierExtensions.paddingEach(fillMaxSize, 10.0F, 0.0F, 10.0F, 18.0F, 2);
            RowMeasurePolicy screenPolicy = RowLayout.measurePolicy(Arrangements.START, Alignments.TOP, composer, 0);
            int screenHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap screenLocals = composer.currentCompositionLocalMap();
            Modifier screenMaterialized = ComposeUtils.materialize(composer, screenModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, screenPolicy);
            NodeSetter setLocals = ComposeUiNode.SET_LOCALS;
            Updater.set(setLocals, composer, screenLocals);
            Integer screenHashValue = screenHash;
            NodeSetter setKeyHash = ComposeUiNode.SET_KEY_HASH;
            Updater.setIfChanged(composer, screenHashValue, setKeyHash);
            NodeUpdater applyKeyHash = ComposeUiNode.APPLY_KEY_HASH;
            Updater.apply(composer, applyKeyHash);
            NodeSetter setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(setModifier, composer, screenMaterialized);
            Object categoryFocusValue = composer.rememberedValue();
            FocusRequester categoryFocus = (FocusRequester) (categoryFocusValue == empty
                    ? ComposeHelpers.rememberFocusRequester(composer) : categoryFocusValue);
            Object actionValue = composer.rememberedValue();
            if (actionValue == empty) {
                // Holds a Function0 or null. The effect below is keyed on the current value, so
                // each new action stored in it relaunches the effect.
                actionValue = ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(actionValue);
            }
            MutableState pendingAction = (MutableState) actionValue;
            Function0 action = (Function0) pendingAction.getValue();
            Object actionEffect = composer.rememberedValue();
            if (actionEffect == empty) {
                actionEffect = new StateEffect((byte) 17, null, pendingAction);
                composer.updateRememberedValue(actionEffect);
            }
            Effects.launchedEffect((Function2) actionEffect, composer, action);
            // When goHome is true the category column is 200 dp wide instead of 210 dp.
            float categoryWidth = goHome ? 200.0F : 210.0F;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier categoryModifier = LayoutModifiers.fillMaxHeight(LayoutModifiers.width(emptyModifier, categoryWidth),
                    1.0F);
            Shape rectangle = Shapes.RECTANGLE;
            Modifier categoryBackground = Backgrounds.background(ChannelUi.CATEGORY_BACKGROUND, categoryModifier, rectangle);
            categoryBackground.getClass();
            categoryColumnState.getClass();
            categoryFocus.getClass();
            rowsScope.getClass();
            // The category column's key handler captures the coroutine scope, the column's list
            // state and its focus requester.
            Modifier categoryKeys = ModifierSupport.onKeyEvent(categoryBackground,
                    new ListKeyHandler(rowsScope, categoryColumnState, categoryFocus));
            PaddingValues categoryPadding = new PaddingValues(0.0F, 0.0F, 0.0F, 12.0F);
            SpacedArrangement categorySpacing = new SpacedArrangement(2.0F, true, new AlignFunction((byte) 1));
            // The category content is rebuilt when the mode state object, state, the sorted list,
            // the favourite IDs or the context changes.
            boolean categoriesChanged = composer.changed(filterMode) | composer.changedInstance(state)
                    | composer.changedInstance(rowsChannels) | composer.changedInstance(favoriteIds)
                    | composer.changedInstance(rowsContext);
            Object categoriesValue = composer.rememberedValue();
            Object categoriesContent;
            if (!categoriesChanged && categoriesValue != empty) {
                categoriesContent = categoriesValue;
            } else {
                Context contentContext;
                categoriesContent = new CategoryListContent(rowsChannels, channelListFocus, categoryFocus, filterMode,
                        pendingAction, scrollRevision, state, favoriteIds, contentContext = rowsContext,
                        favoritesRevision);
                rowsContext = contentContext;
                composer.updateRememberedValue(categoriesContent);
            }
            // The category lazy column has 12 dp of bottom content padding and 2 dp between items.
            ComposeRuntime.lazyColumn(categoryKeys, categoryColumnState, categoryPadding, categorySpacing, null, null,
                    false, null, (Function1) categoriesContent, composer, 24576, 488);
            // The channel column has 12 dp of start padding and is 230 dp wide when goHome is
            // true, otherwise 248 dp.
            Modifier channelModifier = LayoutModifiers.fillMaxHeight(LayoutModifiers.width(
                    ModifierExtensions.paddingEach(emptyModifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), goHome ? 230.0F : 248.0F),
                    1.0F);
            Modifier channelBackground = Backgrounds.background(ChannelUi.CHANNEL_BACKGROUND, channelModifier, rectangle);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnMeasurePolicy channelPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int channelHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap channelLocals = composer.currentCompositionLocalMap();
            Modifier channelMaterialized = ComposeUtils.materialize(composer, channelBackground);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, channelPolicy);
            Updater.set(setLocals, composer, channelLocals);
            ComposeHelpers.setKeyHash(channelHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, channelMaterialized);
            Category selectedCategory = state.selectedCategory();
            FilterMode modeValue = (FilterMode) filterMode.getValue();
            FilterMode all = FilterMode.ALL;
            if (modeValue != all) {
                ((List) filteredChannels.getValue()).size();
            } else if (selectedCategory != null) {
                Integer categoryCount = (Integer) state.categoryCounts().get(selectedCategory.id);
            } else {
                state.channelCount.getIntValue();
            }
            composer.startReplaceGroup(-1039812302);
            composer.end(false);
            // The list box takes the height left in the channel column.
            Modifier listModifier = LayoutModifiers.fillMaxWidth(ColumnScopeModifiers.weighted(), 1.0F);
            BoxMeasurePolicy listPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int listHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap listLocals = composer.currentCompositionLocalMap();
            Modifier listMaterialized = ComposeUtils.materialize(composer, listModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, listPolicy);
            Updater.set(setLocals, composer, listLocals);
            ComposeHelpers.setKeyHash(listHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, listMaterialized);
            PaddingValues listPadding = new PaddingValues(0.0F, 0.0F, 0.0F, 10.0F);
            MutableState filtered;
            // ALL mode pages through state.channels with its own list state. The other modes
            // list filteredChannels with a second list state, so each keeps its own scroll
            // position.
            if ((FilterMode) filterMode.getValue() == all) {
                // The paged list content is rebuilt when the paged items instance changes.
                composer.startReplaceGroup(-2077870283);
                SpacedArrangement spacing = new SpacedArrangement(2.0F, true, new AlignFunction((byte) 1));
                boolean itemsChanged = composer.changedInstance(items);
                Object contentValue = composer.rememberedValue();
                if (itemsChanged || contentValue == empty) {
                    contentValue = new ChannelListContent(items, channelRows, (byte) 11);
                    composer.updateRememberedValue(contentValue);
                }
                ComposeRuntime.lazyColumn(null, pagedListState, listPadding, spacing, null, null, false, null,
                        (Function1) contentValue, composer, 24576, 489);
                composer.end(false);
                filtered = filteredChannels;
            } else if (((List) filteredChannels.getValue()).isEmpty()) {
                composer.startReplaceGroup(-2077446110);
                String emptyText = (FilterMode) filterMode.getValue() == FilterMode.FAVORITES
                        ? "No favourites yet. Hold OK on a channel to add it here."
                        : "Nothing watched yet on this device.";
                TextStyle emptyStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyLarge;
                long muted = Palette.TEXT_MUTED;
                Texts.text(emptyText, ModifierExtensions.paddingSymmetric(emptyModifier, 18.0F, 12.0F), muted, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 432, 0,
                        65528);
                composer.end(false);
                filtered = filteredChannels;
            } else {
                composer.startReplaceGroup(-2076979188);
                SpacedArrangement spacing = new SpacedArrangement(2.0F, true, new AlignFunction((byte) 1));
                // The content is built once around the filteredChannels state object, so a new
                // list reaches the lambda through that state without the content being rebuilt.
                Object contentValue = composer.rememberedValue();
                if (contentValue == empty) {
                    contentValue = new ChannelListContent(filtered = filteredChannels, channelRows, (byte) 12);
                    composer.updateRememberedValue(contentValue);
                } else {
                    filtered = filteredChannels;
                }
                ComposeRuntime.lazyColumn(null, filteredListState, listPadding, spacing, null, null, false, null,
                        (Function1) contentValue, composer, 805330944, 489);
                composer.end(false);
            }
            FilterMode finalMode = (FilterMode) filterMode.getValue();
            composer.startReplaceGroup(-2098172648);
            composer.end(false);
            composer.startReplaceGroup(-2098172648);
            composer.end(false);
            // Closes the list box and then the channel column.
            composer.end(true);
            composer.end(true);
            Modifier detailPadding = ModifierExtensions.paddingSymmetricDefault(emptyModifier, 10.0F, 0.0F, 2);
            // The detail column takes the remaining width and full height, with 6 dp of start
            // padding and 10 dp of bottom padding.
            Modifier detailModifier = ModifierExtensions.paddingEach(
                    LayoutModifiers.fillMaxHeight(new LayoutWeightElement(1.0F, true), 1.0F), 6.0F, 0.0F, 0.0F, 10.0F, 6);
            ColumnMeasurePolicy detailPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int detailHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap detailLocals = composer.currentCompositionLocalMap();
            Modifier detailMaterialized = ComposeUtils.materialize(composer, detailModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, detailPolicy);
            Updater.set(setLocals, composer, detailLocals);
            ComposeHelpers.setKeyHash(detailHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, detailMaterialized);
            CatalogueStream detailChannel = (CatalogueStream) rowsSelected.getValue();
            // No highlighted channel shows a centred placeholder with the guide icon, a title and
            // a hint.
            if (detailChannel == null) {
                composer.startReplaceGroup(1763184798);
                Modifier placeholderModifier = LayoutModifiers.fillMaxWidth(ColumnScopeModifiers.weighted(), 1.0F)
                        .then(detailPadding);
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                ColumnMeasurePolicy placeholderPolicy = ColumnLayout.measurePolicy(
                        new SpacedArrangement(10.0F, false, new AlignmentAdapter(centerVertically, (byte) 2)),
                        centerHorizontally, composer, 54);
                int placeholderHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap placeholderLocals = composer.currentCompositionLocalMap();
                Modifier placeholderMaterialized = ComposeUtils.materialize(composer, placeholderModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, placeholderPolicy);
                Updater.set(setLocals, composer, placeholderLocals);
                ComposeHelpers.setKeyHash(placeholderHash, composer, setKeyHash, composer, applyKeyHash);
                Updater.set(setModifier, composer, placeholderMaterialized);
                Painter guideIcon = UiResources.painterResource(R.drawable.ic_guide, composer, 0);
                long muted = Palette.TEXT_MUTED;
                TintFilter tint = new TintFilter(muted, 5);
                LayoutModifiers.image(guideIcon, null, LayoutModifiers.size(emptyModifier, 40.0F), null, null, 0.0F, tint,
                        composer, 1573304, 56);
                CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
                TextStyle guideTitleStyle = ((Typography) composer.consume(localTypography)).titleLarge;
                Texts.text("Programme guide", null, Palette.TEXT_PRIMARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        guideTitleStyle, composer, 390, 0, 65530);
                TextStyle hintStyle = ((Typography) composer.consume(localTypography)).bodyMedium;
                Texts.text("Highlight a channel to see what's on now and next.", null, Palette.TEXT_SECONDARY, 0L, null,
                        0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 390, 0, 65018);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1764214525);
                Object detailFocusValue = composer.rememberedValue();
                if (detailFocusValue == empty) {
                    // Tracks whether the detail pane holds focus. LivePreview receives it as
                    // goBack, so the preview shrinks to zero height while the pane is focused.
                    detailFocusValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(detailFocusValue);
                }
                MutableState detailFocused = (MutableState) detailFocusValue;
                LivePreview(detailChannel, (Boolean) detailFocused.getValue(), composer, 0);
                Spacers.spacer(composer, LayoutModifiers.height(emptyModifier, 12.0F));
                int favoritesVersion = rowsRevision.getIntValue();
                // The watch action is rebuilt when the category, context, goBack's slot ((dirty &
                // 0x1c00) == 2048), the mode, state or the channel changes.
                boolean watchChanged = composer.changed(rowsCategory) | composer.changedInstance(rowsContext)
                        | (dirty & 0x1c00) == 2048 | composer.changed(filterMode) | composer.changedInstance(state)
                        | composer.changed(detailChannel);
                Object watchValue = composer.rememberedValue();
                CatalogueStream channel;
                Context watchContext;
                if (!watchChanged && watchValue != empty) {
                    channel = detailChannel;
                    watchContext = rowsContext;
                } else {
                    WatchAction watchAction = new WatchAction(channel = detailChannel, watchContext = rowsContext,
                            goBack, rowsSelected, rowsCategory, state, filterMode, filtered, (byte) 1);
                    composer.updateRememberedValue(watchAction);
                    watchValue = watchAction;
                }
                Function0 onWatch = (Function0) watchValue;
                // The toggle is rebuilt when the context or the channel changes; it captures the
                // list revision counter that DetailPaneBlock reads as favoritesVersion.
                boolean favoriteChanged = composer.changedInstance(watchContext) | composer.changed(channel);
                Object favoriteValue = composer.rememberedValue();
                if (favoriteChanged || favoriteValue == empty) {
                    favoriteValue = new FavoriteToggle(channel, watchContext, rowsRevision, (byte) 1);
                    composer.updateRememberedValue(favoriteValue);
                }
                Function0 onToggleFavorite = (Function0) favoriteValue;
                Modifier paneModifier = ColumnScopeModifiers.weighted().then(detailPadding);
                Object paneFocusHandler = composer.rememberedValue();
                // The pane's focus handler is remembered once and copies focus events into
                // detailFocused.
                if (paneFocusHandler == empty) {
                    paneFocusHandler = new FocusStateSetter(detailFocused, (byte) 9);
                    composer.updateRememberedValue(paneFocusHandler);
                }
                // 224256 sets slots 3 to 5 to static for the three focus requesters, which
                // DetailPaneBlock does not compare itself.
                DetailPaneBlock(channel, guide, favoritesVersion, upNextFocus, watchFocus, favoriteFocus, onWatch,
                        onToggleFavorite, ModifierExtensions.onFocusChanged(paneModifier, (Function1) paneFocusHandler),
                        composer, 224256);
                composer.end(false);
            }
            // Closes the detail column and then the screen row.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block re-invokes ChannelsScreen with the same state, goHome, goBack and
            // the caller's changed value.
            restartScope.block = new ScreenRestart(state, goHome, goBack, changed);
        }
    }

    /**
     * Query for the current filter: category and trimmed search text for all channels, otherwise the numbers
     * of the listed channels.
     */
    public static final FilterKey buildQuery(ChannelState state, MutableState filterMode,
            MutableState filteredChannels) {
        // ALL mode queries by category id (null when none is selected) and the search text with
        // surrounding whitespace trimmed; for example, "  news " becomes "news".
        if ((FilterMode) filterMode.getValue() == FilterMode.ALL) {
            Category category;
            return new FilterKey((category = state.selectedCategory()) != null ? category.id : null,
                    CharSequences.trim(state.query()).toString(), null, 4);
        }
        // Other modes query by the ids of the channels currently listed; for example, channels
        // with ids 5 and 12 give [5, 12], and an empty list gives an empty list.
        Iterable channels = (List) filteredChannels.getValue();
        ArrayList numbers = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(channels, 10));
        for (CatalogueStream channel : (Iterable<CatalogueStream>) channels) {
            numbers.add(Integer.valueOf(channel.id));
        }
        // Category and query are both null here, so only the id list narrows the result.
        return new FilterKey(null, null, numbers, 3);
    }
}
