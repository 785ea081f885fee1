/*
 * Composes parts of a series screen, picking the part from the mode byte set by the constructor.
 * Modes 0 and 1 each show a details card, a status line or play buttons for the episode list, and
 * credits; they differ in order, focus handling and whether the card can expand. Mode 2 wraps a
 * fresh mode-0 instance in a content column, and mode 3 shows the player with a numbered title.
 * The four Object-typed fields hold different types per mode, so each branch casts them to what
 * its constructor stored.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import com.evbenex.app.SeriesDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class SeriesScreenLambda implements ComposableFunction3 {
    // 0 and 1 = episode sections, 2 = section wrapper, 3 = player
    public final byte mode;
    /**
     * Map of episodes by season in modes 0 to 2, the ExoPlayer in mode 3.
     */
    public final Object episodes;
    /**
     * EpisodeWithProgress in modes 0 to 2 and PlaybackState in mode 3; the branches allow either
     * to be null.
     */
    public final Object target;
    public final String seriesTitle;
    public final boolean selected;
    public final FocusRequesterHolder focus;
    /**
     * ComposableFunction2 episode callback in modes 0 to 2, ComposableSlot player box in mode 3.
     */
    public final AnyFunction content;
    public final MutableState expandedState;
    public final MutableState errorMessage;
    /**
     * SeriesDetails in modes 0 to 2 (may be null), TrackIndex in mode 3.
     */
    public final Object details;

    /**
     * Mode 3 constructor: the player, playback state, player box and track index go into the
     * shared Object-typed fields.
     */
    public SeriesScreenLambda(ExoPlayer player, PlaybackState playbackState, String seriesTitle, boolean selected,
                              FocusRequesterHolder focus, ComposableSlot playerBox, MutableState expandedState,
                              MutableState errorMessage, TrackIndex positionIndex) {
        this.mode = 3;
        this.episodes = player;
        this.target = playbackState;
        this.seriesTitle = seriesTitle;
        this.selected = selected;
        this.focus = focus;
        this.content = playerBox;
        this.expandedState = expandedState;
        this.errorMessage = errorMessage;
        this.details = positionIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte mode = this.mode;
        Object empty = ComposerKeys.EMPTY;
        MutableState errorMessage = this.errorMessage;
        MutableState expandedState = this.expandedState;
        Unit unit = Unit.INSTANCE;
        Object details = this.details;
        AnyFunction content = this.content;
        Object target = this.target;
        // Every field is read into a local first, and each branch then uses only the ones its mode
        // stored.
        Object episodes = this.episodes;
        switch (mode) {
            case 0: {
                Map map = (Map) episodes;
                EpisodeWithProgress episodeList = (EpisodeWithProgress) target;
                ComposableFunction2 onEpisode = (ComposableFunction2) content;
                SeriesDetails seriesDetails = (SeriesDetails) details;
                ContentScope scope = (ContentScope) p0;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                scope.getClass();
                // Modes 0 to 2 skip only when bit 16 of changed is set and bit 1 is clear; for
                // example changed 16 skips, while 17 or 0 runs.
                if (c.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String error = (String) errorMessage.getValue();
                    boolean selected = this.selected;
                    String title = this.seriesTitle;
                    // An error takes priority: with a message set, no loading text, empty text or
                    // buttons are shown, even when episodes are loaded.
                    if (error != null) {
                        // Each outcome opens its own replace group and closes it with end(false),
                        // so the group structure stays balanced whichever branch runs.
                        c.startReplaceGroup(-1953742229);
                        String message = (String) errorMessage.getValue();
                        message.getClass();
                        ComposeWidgets.Text(message, null,
                                new TextStyle(ColorScheme2.errorText, AppUtils.packInt(15), null, 0L, null, 0, 0L, 16777212),
                                null, 0, false, 0, 0, c, 384, 1018);
                        c.end(false);
                    } else if (map == null) {
                        c.startReplaceGroup(-1953738433);
                        ComposeWidgets.Text("Loading episodes\u2026", null,
                                new TextStyle(ColorScheme2.secondaryText, AppUtils.packInt(15), null, 0L, null, 0, 0L, 16777212),
                                null, 0, false, 0, 0, c, 390, 1018);
                        c.end(false);
                    } else if (episodeList == null) {
                        c.startReplaceGroup(-1953734087);
                        ComposeWidgets.Text("No episodes are listed for this series yet.", null,
                                new TextStyle(ColorScheme2.secondaryText, AppUtils.packInt(15), null, 0L, null, 0, 0L, 16777212),
                                null, 0, false, 0, 0, c, 390, 1018);
                        c.end(false);
                    } else {
                        c.startReplaceGroup(-436058528);
                        // The focus effect is remembered once with no key, so it keeps the focus
                        // holder from the first pass.
                        Object focusEffect = c.rememberedValue();
                        FocusRequesterHolder focus = this.focus;
                        if (focusEffect == empty) {
                            focusEffect = new FocusRequestEffect(focus, null, (byte) 0);
                            c.updateRememberedValue(focusEffect);
                        }
                        Effects.launchedEffect((ComposableFunction2) focusEffect, c, unit);
                        // The expand toggle is rebuilt whenever the expandedState object changes,
                        // and it is passed to the play buttons as their slot.
                        boolean expandedChanged = c.changed(expandedState);
                        Object toggle = c.rememberedValue();
                        if (expandedChanged || toggle == empty) {
                            toggle = new DerivedStateBlock(expandedState, (byte) 14);
                            c.updateRememberedValue(toggle);
                        }
                        ComposableSlot slot = (ComposableSlot) toggle;
                        // The play action captures onEpisode and the episode list, so it is
                        // rebuilt when either changes.
                        boolean stale = c.changed(onEpisode) | c.changed(episodeList);
                        Object onClick = c.rememberedValue();
                        if (stale || onClick == empty) {
                            onClick = new EpisodePlayAction(onEpisode, episodeList, (byte) 0);
                            c.updateRememberedValue(onClick);
                        }
                        // Buttons are shown here unexpanded and with the toggle slot; mode 1
                        // instead passes its expanded flag and no slot.
                        MediaScreens.showSeriesPlayButtons(selected, episodeList, title, focus, false, slot,
                                (Action) onClick, c, 27648, 0);
                        c.end(false);
                    }
                    ArrayList tags;
                    // Chips are built only when details exist; the season count is null while no
                    // map has loaded.
                    if (seriesDetails != null) {
                        Set keys;
                        Integer seasonCount;
                        if (map != null && (keys = map.keySet()) != null) {
                            Iterable iterable = keys;
                            // counts the season numbers above zero
                            int count;
                            // For keys {0, 1, 2} the count is 2, since season 0 is left out. An
                            // empty key set gives 0 without iterating. Keys must be Numbers, or
                            // the loop throws on the cast.
                            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                                count = 0;
                            } else {
                                count = 0;
                                for (Number number : (Iterable<Number>) iterable) {
                                    // The count can only go negative by wrapping past
                                    // Integer.MAX_VALUE, and that raises ArithmeticException
                                    // instead of returning a wrong count.
                                    if (number.intValue() > 0 && ++count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            seasonCount = count;
                        } else {
                            seasonCount = null;
                        }
                        // A null seasonCount and 0 are different inputs to seriesMetaChips: null
                        // means no map, and 0 means no season above zero.
                        tags = MediaScreens.seriesMetaChips(seriesDetails, seasonCount);
                    } else {
                        tags = null;
                    }
                    // In mode 0 the card and credits always follow the status or buttons, and the
                    // card is never expanded.
                    MediaScreens.showDetailsCard(selected, "SERIES", title, tags,
                            seriesDetails != null ? seriesDetails.description : null, false, c, 48, 32);
                    MediaScreens.showCreditsSection(seriesDetails != null ? seriesDetails.cast : null,
                            seriesDetails != null ? seriesDetails.director : null, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                SeriesDetails seriesDetails = (SeriesDetails) details;
                Map map = (Map) episodes;
                EpisodeWithProgress episodeList = (EpisodeWithProgress) target;
                ComposableFunction2 onEpisode = (ComposableFunction2) content;
                ContentScope scope = (ContentScope) p0;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                scope.getClass();
                if (c.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    ArrayList tags;
                    if (seriesDetails != null) {
                        Set keys;
                        Integer seasonCount;
                        if (map != null && (keys = map.keySet()) != null) {
                            Iterable iterable = keys;
                            // counts the season numbers above zero
                            int count;
                            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                                count = 0;
                            } else {
                                count = 0;
                                for (Number number : (Iterable<Number>) iterable) {
                                    if (number.intValue() > 0 && ++count < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            seasonCount = count;
                        } else {
                            seasonCount = null;
                        }
                        tags = MediaScreens.seriesMetaChips(seriesDetails, seasonCount);
                    } else {
                        tags = null;
                    }
                    // Mode 1 puts the details card first and lets it expand only while selected
                    // and expandedState are both true.
                    String description = seriesDetails != null ? seriesDetails.description : null;
                    boolean selected = this.selected;
                    boolean expanded = selected && (Boolean) expandedState.getValue();
                    String title = this.seriesTitle;
                    MediaScreens.showDetailsCard(selected, "SERIES", title, tags, description, expanded, c, 48, 0);
                    // Mode 1 checks the error after the card, so the card stays visible above the
                    // error text.
                    if ((String) errorMessage.getValue() != null) {
                        c.startReplaceGroup(-1289306179);
                        String message = (String) errorMessage.getValue();
                        message.getClass();
                        ComposeWidgets.Text(message, null,
                                new TextStyle(ColorScheme2.errorText, AppUtils.packInt(15), null, 0L, null, 0, 0L, 16777212),
                                null, 0, false, 0, 0, c, 384, 1018);
                        c.end(false);
                    } else if (map == null) {
                        c.startReplaceGroup(-1289302511);
                        ComposeWidgets.Text("Loading episodes\u2026", null,
                                new TextStyle(ColorScheme2.secondaryText, AppUtils.packInt(15), null, 0L, null, 0, 0L, 16777212),
                                null, 0, false, 0, 0, c, 390, 1018);
                        c.end(false);
                    } else if (episodeList == null) {
                        c.startReplaceGroup(-1289298293);
                        ComposeWidgets.Text("No episodes are listed for this series yet.", null,
                                new TextStyle(ColorScheme2.secondaryText, AppUtils.packInt(15), null, 0L, null, 0, 0L, 16777212),
                                null, 0, false, 0, 0, c, 390, 1018);
                        c.end(false);
                    } else {
                        // The focus effect is keyed on selected: a change of selected builds a new
                        // FocusEffect with the current value.
                        c.startReplaceGroup(-1313387223);
                        boolean selectedChanged = c.changed(selected);
                        Object focusEffect = c.rememberedValue();
                        FocusRequesterHolder focus = this.focus;
                        if (selectedChanged || focusEffect == empty) {
                            focusEffect = new FocusEffect(selected, focus, null, (byte) 3);
                            c.updateRememberedValue(focusEffect);
                        }
                        Effects.launchedEffect((ComposableFunction2) focusEffect, c, unit);
                        // The episode list is expanded under the same rule as the card: selected
                        // and expandedState both true.
                        boolean listExpanded = selected && (Boolean) expandedState.getValue();
                        boolean stale = c.changed(onEpisode) | c.changed(episodeList);
                        Object onClick = c.rememberedValue();
                        if (stale || onClick == empty) {
                            onClick = new EpisodePlayAction(onEpisode, episodeList, (byte) 1);
                            c.updateRememberedValue(onClick);
                        }
                        // No toggle slot is passed here; expansion follows listExpanded alone.
                        MediaScreens.showSeriesPlayButtons(selected, episodeList, title, focus, listExpanded, null,
                                (Action) onClick, c, 3072, 32);
                        c.end(false);
                    }
                    // Credits appear only when not selected; the selected branch opens an empty
                    // group so both paths close with the same end call.
                    if (!selected) {
                        c.startReplaceGroup(-1289279304);
                        MediaScreens.showCreditsSection(seriesDetails != null ? seriesDetails.cast : null,
                                seriesDetails != null ? seriesDetails.director : null, c, 0);
                    } else {
                        c.startReplaceGroup(-1323312493);
                    }
                    c.end(false);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                Map map = (Map) episodes;
                EpisodeWithProgress episodeList = (EpisodeWithProgress) target;
                ComposableFunction2 onEpisode = (ComposableFunction2) content;
                SeriesDetails seriesDetails = (SeriesDetails) details;
                ContentScope scope = (ContentScope) p0;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                scope.getClass();
                // Builds a mode-0 instance from this instance's own values on each run and hands
                // it to showContentColumn as composable content under a fixed key.
                if (c.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    boolean selected = this.selected;
                    MediaScreens.showContentColumn(selected, true,
                            ComposableLambdas.composableLambda(-819909219,
                                    new SeriesScreenLambda(map, episodeList, selected, this.seriesTitle, this.focus,
                                            expandedState, onEpisode, seriesDetails, errorMessage),
                                    c),
                            c, 432, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                ExoPlayer player = (ExoPlayer) episodes;
                PlaybackState playbackState = (PlaybackState) target;
                ComposableSlot playerBox = (ComposableSlot) content;
                TrackIndex positionIndex = (TrackIndex) details;
                // Mode 3 has no skip check and runs on every call; p2 is only cast, and a null
                // controls argument throws.
                PlayerControls controls = (PlayerControls) p0;
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                controls.getClass();
                String title = this.seriesTitle;
                // A non-negative index adds a one-based number in front: index 2 and title Foo
                // give "3   Foo", because the int sum is done before the string join. A negative
                // index or no playback state leaves the title unchanged.
                if (playbackState != null) {
                    TrackIndex index = playbackState.index;
                    if (index.getIntValue() >= 0) {
                        title = index.getIntValue() + 1 + "   " + title;
                    }
                }
                // expanded is read from expandedState on every call, so the player screen follows
                // it without any remembered copy.
                boolean expanded = (Boolean) expandedState.getValue();
                // Both callbacks are remembered once with no key, so they keep the errorMessage
                // and positionIndex seen on the first composition.
                Object toggle = c.rememberedValue();
                if (toggle == empty) {
                    toggle = new ToggleCallback(errorMessage, (byte) 27);
                    c.updateRememberedValue(toggle);
                }
                Action onToggle = (Action) toggle;
                Object select = c.rememberedValue();
                if (select == empty) {
                    select = new SelectionAction(positionIndex, (byte) 2);
                    c.updateRememberedValue(select);
                }
                ComposableSlot onSelectEpisode = (ComposableSlot) select;
                // The player screen gets the possibly numbered title, the current expanded value
                // and both remembered callbacks, alongside the player box.
                ComposeWidgets.PlayerScreen(player, title, this.selected, expanded, this.focus, onToggle,
                        onSelectEpisode, playerBox, null, c, 1794048);
                return unit;
            }
        }
    }

    /**
     * Mode 0 constructor; mode 2 calls it to build the content it wraps.
     */
    public SeriesScreenLambda(Map episodesBySeason, EpisodeWithProgress episode, boolean selected, String seriesTitle,
                              FocusRequesterHolder focus, MutableState expandedState, ComposableFunction2 content,
                              SeriesDetails details, MutableState errorMessage) {
        this.mode = 0;
        this.episodes = episodesBySeason;
        this.target = episode;
        this.selected = selected;
        this.seriesTitle = seriesTitle;
        this.focus = focus;
        this.expandedState = expandedState;
        this.content = content;
        this.details = details;
        this.errorMessage = errorMessage;
    }

    /**
     * Mode 1 constructor, taking the same values as mode 0 in a different parameter order.
     */
    public SeriesScreenLambda(boolean selected, String seriesTitle, SeriesDetails details, Map episodesBySeason,
                              EpisodeWithProgress episode, FocusRequesterHolder focus, ComposableFunction2 content,
                              MutableState expandedState, MutableState errorMessage) {
        this.mode = 1;
        this.selected = selected;
        this.seriesTitle = seriesTitle;
        this.details = details;
        this.episodes = episodesBySeason;
        this.target = episode;
        this.focus = focus;
        this.content = content;
        this.expandedState = expandedState;
        this.errorMessage = errorMessage;
    }

    /**
     * Mode 2 constructor; its fields are copied into the mode-0 instance it builds.
     */
    public SeriesScreenLambda(boolean selected, Map episodesBySeason, EpisodeWithProgress episode, String seriesTitle,
                              FocusRequesterHolder focus, MutableState expandedState, ComposableFunction2 content,
                              SeriesDetails details, MutableState errorMessage) {
        this.mode = 2;
        this.selected = selected;
        this.episodes = episodesBySeason;
        this.target = episode;
        this.seriesTitle = seriesTitle;
        this.focus = focus;
        this.expandedState = expandedState;
        this.content = content;
        this.details = details;
        this.errorMessage = errorMessage;
    }
}
