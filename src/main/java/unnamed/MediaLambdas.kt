/*
 * Holds the small callable objects that the movie and series pages pass to Compose and to their
 * own helpers. Each class keeps what it needs in fields, and its invoke either writes a
 * MutableState, forwards to a stored callback, requests focus or calls a MediaScreens function.
 * Several classes share one body across tags and branch on the tag byte, so one class acts
 * differently at each place it is built. Effect blocks run their step through startJava with the
 * continuation they get, list-content classes fill the LazyListScope passed in, and the Update
 * classes replay one MediaScreens call with captured arguments.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evbenex.app.Episode
import com.evbenex.app.PlayerRoute
import androidx.compose.ui.text.TextStyle as UiTextStyle

/*
 * The merged lambda classes of the movie and series pages (one class per name, a branch per tag
 * the pages use), their restart blocks, and the small page types.
 */

/** Function2; the pages' effect blocks (scope, continuation) and the episode callback (Episode, Boolean). */
fun interface BiCallback : ComposableFunction2

/** Function, the common type of SeriesScreenLambda's content. */
interface AnyFunction : Function<Any?>

object VoidResult

object EmptyList {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

/** An episode with its season and saved progress, as the lambda classes hold it (EpisodeEntry in MediaScreens). */
open class EpisodeWithProgress(@JvmField val season: Int, @JvmField val episode: Episode, @JvmField val progress: PlaybackProgress?)

/**
 * Adds no members: it hands season, episode and progress straight to EpisodeWithProgress, so any
 * code that takes EpisodeWithProgress accepts it.
 */
class EpisodeEntry(season: Int, episode: Episode, progress: PlaybackProgress?) : EpisodeWithProgress(season, episode, progress)

/**
 * Wraps the holder with FocusHandle.of and asks for focus; the effect blocks below use it for
 * their single focus step.
 */
private fun request(focus: Any?) = FocusHandle.of(focus).requestFocus()

/**
 * Unchecked cast of a focus callback's argument: anything but a FocusState throws
 * ClassCastException, so only branches that receive focus changes may call it.
 */
private fun Any?.focusState() = this as FocusState

/** Tag 3: the genre chips of a narrow title block, each a showTimedLabel in its colour. */
class ChipRow(@JvmField val chips: List<*>, @JvmField val tag: Byte) : ComposableFunction3 {
    /**
     * Ignores scope and changed and draws one label per chip in list order, each with changed 0;
     * an empty list draws nothing. Each chip must be a ValuePair whose first is the String label
     * and whose second is a Color2, whose value becomes the colour.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        for (chip in chips) {
            chip as ValuePair
            MediaScreens.showTimedLabel(chip.first as String, (chip.second as Color2).value, composer as Composer, 0)
        }
        return Unit
    }
}

/** Tag 26: a chip's text, for joinToString. */
class ChipText(@JvmField val tag: Byte) : Action {
    /**
     * Yields the pair's first element, so joining chips with it lists their labels; a
     * non-ValuePair or a non-CharSequence first fails the cast.
     */
    override fun invoke(value: Any?): Any? = (value as ValuePair).first as CharSequence
}

/** Play (even tags) or start over (odd tags). */
class ClickHandler private constructor(@JvmField val onPlay: Action?, @JvmField val tag: Byte, private val visible: MutableState<Any?>?) : Callback0, ComposableSlot {
    /** The movie page's Play (odd tags start over). */
    constructor(onPlay: Action, tag: Byte) : this(onPlay, tag, null)

    /** The account dialog's close: it hides the dialog. */
    constructor(scope: RememberedCoroutineScope, visible: MutableState<Any?>, context: android.content.Context, onDismiss: Callback0, onRestart: Callback0) : this(null, 0, visible)

    /**
     * The constructor used decides the branch. The dialog form sets visible, so invoke only writes
     * false into it. The page form leaves visible null and calls onPlay with tag % 2 == 1, e.g.
     * tag 3 gives onPlay(true) and tag 2 gives onPlay(false).
     */
    override fun invoke(): Any? {
        if (visible != null) visible.value = false else onPlay!!(tag % 2 == 1)
        return Unit
    }
}

/** Tags 10 and 12 keep a focus flag; 11 selects a season. */
class StateUpdater(@JvmField val state: MutableState<Any?>, @JvmField val tag: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        // Tag 11 stores the argument itself, the chosen season; every other tag reads it as a
        // FocusState and stores isFocused, so a non-FocusState argument throws there.
        state.value = if (tag.toInt() == 11) value else value.focusState().isFocused
        return Unit
    }
}

/** Tag 12 toggles the overview; 13 and 15 close the season browser. */
class BooleanFlagSlot(@JvmField val state: MutableState<Any?>, @JvmField val tag: Byte) : ComposableSlot {
    override fun invoke(): Any? {
        // Tag 12 negates the stored Boolean, so state must already hold a Boolean or the cast
        // fails; every other tag writes false whatever the current value, so repeated calls change
        // nothing.
        state.value = if (tag.toInt() == 12) !(state.value as Boolean) else false
        return Unit
    }
}

/** Tag 8: the episodes section has focus; 9: a season was picked; 27: flips a flag. */
class ToggleCallback(@JvmField val state: MutableState<Any?>, @JvmField val tag: Byte) : Action, Callback1 {
    override fun invoke(value: Any?): Any? {
        // Tag 8 stores hasFocus, which is also true while a child holds focus, unlike isFocused in
        // the else branch; tag 9 stores the argument as is; tag 27 ignores the argument.
        state.value = when (tag.toInt()) {
            8 -> value.focusState().hasFocus
            9 -> value
            27 -> !(state.value as Boolean)
            // A button's focus flag (PlayerScreens' tag 28, the account dialog's tags 0 to 2).
            else -> value.focusState().isFocused
        }
        return Unit
    }
}

/** A season item's focus: keeps the flag and selects the season on focus. */
class SeasonSelectFn(@JvmField val onClick: Action, @JvmField val season: Int, @JvmField val focused: MutableState<Any?>) : Action {
    override fun invoke(value: Any?): Any? {
        // The flag is written before onClick, so it already reads true while the season callback
        // runs; losing focus only clears the flag and never calls onClick.
        val isFocused = value.focusState().isFocused
        focused.value = isFocused
        if (isFocused) onClick(season)
        return Unit
    }
}

/** onClick(value), tags 1 and 2. */
class ItemAction(@JvmField val onClick: Action, @JvmField val value: Int, @JvmField val tag: Byte) : ComposableSlot {
    /**
     * Passes the captured value and returns whatever onClick returns, so one instance reports the
     * same value on every call.
     */
    override fun invoke(): Any? = onClick(value)
}

/** Tag 2 of the live overlay (SeriesScreenLambda mode 3), which nothing builds. */
class SelectionAction(@JvmField val index: Any?, @JvmField val tag: Byte) : ComposableSlot {
    override fun invoke(): Any? = Unit
}

/** The play buttons' callback: onEpisode(entry's episode, start over), tags 0 and 1. */
class EpisodePlayAction(@JvmField val onEpisode: ComposableFunction2, @JvmField val entry: EpisodeWithProgress, @JvmField val tag: Byte) : Action {
    /**
     * Only the entry's episode goes on; its season and progress stay behind, and the incoming
     * value becomes onEpisode's second argument.
     */
    override fun invoke(value: Any?): Any? = onEpisode(entry.episode, value)
}

/** Tag 1: the browser's episode plays from its saved position. */
class EpisodeCallback(@JvmField val onEpisode: ComposableFunction2, @JvmField val tag: Byte) : Action {
    /**
     * The argument is the episode and the second argument is fixed at false, so this path never
     * starts over.
     */
    override fun invoke(value: Any?): Any? = onEpisode(value, false)
}

/** Key handlers of the season tabs (6), the season list (2) and the episode list (3): keys go on to focus search. */
class FocusKeyHandler(@JvmField val focus: FocusRequesterHolder, @JvmField val tag: Byte) : Action {
    /**
     * Returns false for every event and never touches focus, whatever tag it was built with.
     */
    override fun invoke(value: Any?): Any? = false
}

/** Tag 2: the wide movie page focuses Play; tag 3 (SuspendBlock in SeriesScreenLambda): the wide series section its first button. */
class FocusEffect(@JvmField val wide: Boolean, @JvmField val focus: FocusRequesterHolder, continuation: Any?, @JvmField val tag: Byte) : BiCallback {
    /**
     * wide is read when the block runs; on a narrow layout the block finishes without requesting
     * focus.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) { if (wide) request(focus) }
}

/** Tag 1: the browser focuses the saved episode, or else the selected season. */
class EpisodeFocusEffect(
    @JvmField val episodeFocus: FocusRequesterHolder, @JvmField val seasonFocus: FocusRequesterHolder, @JvmField val focusedId: MutableState<Any?>, continuation: Any?, @JvmField val tag: Byte,
) : BiCallback {
    /**
     * focusedId becomes non-null once an episode card reports focus, since EpisodeListContent
     * stores its id; then the episode requester gets focus, and while it is null the season
     * requester does.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        startJava(continuation) { request(if (focusedId.value != null) episodeFocus else seasonFocus) }
}

/** Scrolls the season tabs to the selected season. */
class ScrollToSelected(@JvmField val seasons: List<*>, @JvmField val selected: Int, @JvmField val state: ListState, continuation: Any?) : BiCallback {
    /**
     * indexOf compares with equals, so selected must match a list item; an absent season gives -1
     * and no scroll. Example: seasons [0, 1, 2] with selected 2 scroll to index 2.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = startJava(continuation) {
        val index = seasons.indexOf(selected)
        if (index >= 0) state.state.animateScrollToItem(index)
    }
}

/**
 * Season 0 reads Specials; any other number, negatives included, reads Season followed by it, e.g.
 * 3 gives Season 3.
 */
private fun seasonLabel(season: Int) = if (season == 0) "Specials" else "Season $season"

/** The season tabs: a pill per season; the selected one takes the row's focus requester. */
class SeasonTabsContent(
    @JvmField val seasons: List<*>, @JvmField val selected: Int, @JvmField val focus: FocusRequesterHolder, @JvmField val wide: Boolean, @JvmField val onSelect: Action,
) : Action {
    /**
     * Adds one lazy item per season by index; each item casts its entry to Int when composed, so a
     * non-Int season fails there, not during invoke.
     */
    override fun invoke(value: Any?): Any? {
        (value as LazyListScope).items(seasons.size) { index -> SeasonTab(seasons[index] as Int) }
        return Unit
    }

    @Composable
    private fun SeasonTab(season: Int) {
        // Only the pill equal to selected takes the focus requester and accent background; if
        // selected matches no season, no pill holds the requester.
        val isSelected = season == selected
        // 50 is a percentage, so the corners round to half the height and each tab is a pill.
        val shape = RoundedCornerShape(50)
        // Background and clickable come before padding, so the rounded fill and the click target
        // both cover the padded area around the text.
        BasicText(seasonLabel(season),
            (if (isSelected) Modifier.focusRequester(FocusHandle.of(focus)) else Modifier)
                .background(if (isSelected) AccentColor else Color.Transparent, shape)
                .clickable { onSelect(season) }
                .padding(horizontal = 14.dp, vertical = 6.dp),
            UiTextStyle(color = if (isSelected) Color.White else SecondaryTextColor))
    }
}

/** The browser's season sidebar: SeasonItemLambda (mode 0) for each season. */
class SeasonListContent(
    @JvmField val seasons: Map<*, *>, @JvmField val selected: Int, @JvmField val seasonFocus: FocusRequesterHolder, @JvmField val onSelect: Action, @JvmField val episodeFocus: FocusRequesterHolder,
) : Action {
    override fun invoke(value: Any?): Any? {
        // Keys are copied into a list in the map's iteration order, so item indices follow that
        // order; SeasonItemLambda gets the same list plus the selection and both focus holders to
        // draw each item.
        val keys = seasons.keys.toList()
        (value as LazyListScope).items(keys.size,
            itemContent = javaLambda<@Composable LazyItemScope.(Int) -> Unit>(SeasonItemLambda(keys, selected, seasonFocus, onSelect, episodeFocus)))
        return Unit
    }
}

/** The browser's episode cards: the one at focusedIndex takes the requester, focus keeps its id, left goes to the seasons. */
class EpisodeListContent(
    @JvmField val episodes: List<*>, @JvmField val title: String, @JvmField val progress: Map<*, *>, @JvmField val onPlay: Action, @JvmField val posterUrl: String?,
    @JvmField val focusedIndex: Int, @JvmField val episodeFocus: FocusRequesterHolder, @JvmField val focusedId: MutableState<Any?>, @JvmField val onEpisodeSelected: Action,
    @JvmField val seasonFocus: FocusRequesterHolder,
) : Action {
    override fun invoke(value: Any?): Any? {
        (value as LazyListScope).items(episodes.size) { index ->
            val episode = episodes[index] as Episode
            // Only the card at focusedIndex is attached to episodeFocus, the requester
            // EpisodeFocusEffect asks for; every card records its id in focusedId when focused and
            // sends left moves to the season requester.
            val modifier = (if (index == focusedIndex) Modifier.focusRequester(FocusHandle.of(episodeFocus)) else Modifier)
                .onFocusChanged { if (it.isFocused) focusedId.value = episode.id }
                .focusProperties { left = FocusHandle.of(seasonFocus) }
            // Progress is looked up under "s:" plus the episode id, e.g. id 42 reads s:42; a
            // missing entry shows 0. onPlay(episode) supplies the card's route, which may be null,
            // and the current composer is wrapped and passed with changed 0.
            MediaScreens.showEpisodeCard(episode, title, (progress["s:" + episode.id] as PlaybackProgress?)?.fraction() ?: 0f, onPlay(episode) as PlayerRoute?,
                posterUrl, modifier, ComposableSlot { onEpisodeSelected(episode) }, Composer.wrap(currentComposer), 0)
        }
        return Unit
    }
}

// Restart blocks: each calls its function again with updateChangedFlags(changed | 1).

private fun flags(changed: Int) = ComposeUtils.updateChangedFlags(changed or 1)

/**
 * Captures exactly showTimedLabel's arguments so it can redraw with the composer it is given; p is
 * ignored. flags sets bit 1 before updateChangedFlags, e.g. changed 6 becomes 7.
 */
class TimedLabelUpdate(private val label: String, private val color: Long, private val changed: Int) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? = MediaScreens.showTimedLabel(label, color, c as Composer, flags(changed))
}

/**
 * tag is taken but not stored, so every instance replays the same showTitledText call.
 */
class TitledTextUpdate(private val label: String, private val value: String, private val modifier: Modifier, private val changed: Int, tag: Byte) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? = MediaScreens.showTitledText(label, value, modifier, c as Composer, flags(changed))
}

/**
 * The constructor takes tag and changed before starring and director, an order unlike
 * showCreditsSection's, so callers must pass them positionally in this order.
 */
class CreditsUpdate(tag: Byte, private val changed: Int, private val starring: String?, private val director: String?) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? = MediaScreens.showCreditsSection(starring, director, c as Composer, flags(changed))
}

/**
 * Only changed goes through flags; defaults passes through as captured, so the default-argument
 * mask stays the one from the original call.
 */
class DetailsUpdate(
    private val wide: Boolean, private val kicker: String?, private val title: String?, private val genres: List<Any?>?, private val overview: String?,
    private val titleOnly: Boolean, private val changed: Int, private val defaults: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? =
        MediaScreens.showDetailsCard(wide, kicker, title, genres, overview, titleOnly, c as Composer, flags(changed), defaults)
}

/**
 * onBack and content are replayed as the same instances captured here, so a redraw uses the
 * callbacks of the call that built it.
 */
class PosterCardUpdate(
    private val wide: Boolean, private val backdropUrl: String?, private val posterUrl: String?, private val onBack: ComposableSlot, private val immersive: Boolean,
    private val content: ComposableLambda, private val changed: Int, private val defaults: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? =
        MediaScreens.showPosterCard(wide, backdropUrl, posterUrl, onBack, immersive, content, c as Composer, flags(changed), defaults)
}

/**
 * Replays showEpisodeRow with the captured episode and progress fraction.
 */
class EpisodeRowUpdate(private val episode: Episode, private val progress: Float, private val changed: Int) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? = MediaScreens.showEpisodeRow(episode, progress, c as Composer, flags(changed))
}

/**
 * Replays the movie page with its captured id, title, poster, route and callbacks.
 */
class MovieScreenUpdate(
    private val wide: Boolean, private val movieId: Int, private val title: String?, private val posterUrl: String?, private val route: PlayerRoute?,
    private val onPlay: Action, private val onBack: ComposableSlot, private val changed: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? = MediaScreens.showMovieScreen(wide, movieId, title, posterUrl, route, onPlay, onBack, c as Composer, flags(changed))
}

/**
 * focus may be null, and it is passed on unchanged with the other captured play-button arguments.
 */
class PlayButtonsUpdate(
    private val wide: Boolean, private val progress: PlaybackProgress?, private val route: PlayerRoute?, private val posterUrl: String?, private val focus: FocusHandle?,
    private val onPlay: Action, private val changed: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? = MediaScreens.showPlayButtons(wide, progress, route, posterUrl, focus, onPlay, c as Composer, flags(changed))
}

/**
 * Replays one episode's details with the same onClick slot captured at construction.
 */
class EpisodeDetailsUpdate(
    private val episode: Episode, private val seriesTitle: String?, private val progress: Float, private val route: PlayerRoute?, private val posterUrl: String?,
    private val onClick: ComposableSlot, private val changed: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? =
        MediaScreens.showEpisodeDetails(episode, seriesTitle, progress, route, posterUrl, onClick, c as Composer, flags(changed))
}

/**
 * horizontalPadding is kept as a plain Float and handed to showSeasonTabs unchanged.
 */
class SeasonTabsUpdate(
    private val wide: Boolean, private val seasons: List<Any?>?, private val selectedSeason: Int, private val horizontalPadding: Float, private val onSelect: Action,
    private val changed: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? =
        MediaScreens.showSeasonTabs(wide, seasons, selectedSeason, horizontalPadding, onSelect, c as Composer, flags(changed))
}

/** Tags 0, 1 and 2 are the three exits of showSeriesScreen. */
class SeriesScreenUpdate(
    private val wide: Boolean, private val seriesId: Int, private val title: String?, private val posterUrl: String?, private val onPlay: Action,
    private val onEpisode: BiCallback, private val onBack: ComposableSlot, private val changed: Int, tag: Byte,
) : ComposableFunction2 {
    /**
     * Whichever tag built it, each instance replays showSeriesScreen with the same captured
     * arguments; the tag is not stored.
     */
    override fun invoke(c: Any?, p: Any?): Any? =
        MediaScreens.showSeriesScreen(wide, seriesId, title, posterUrl, onPlay, onEpisode, onBack, c as Composer, flags(changed))
}

/**
 * next and onSeasons may be null; together with defaults they go through as captured, and only
 * changed is adjusted.
 */
class SeriesPlayButtonsUpdate(
    private val wide: Boolean, private val next: EpisodeEntry?, private val seriesTitle: String?, private val focus: FocusHandle?, private val hideProgress: Boolean,
    private val onSeasons: ComposableSlot?, private val onPlay: Action, private val changed: Int, private val defaults: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? =
        MediaScreens.showSeriesPlayButtons(wide, next, seriesTitle, focus, hideProgress, onSeasons, onPlay, c as Composer, flags(changed), defaults)
}

/**
 * Replays the content column with the captured content lambda and defaults mask.
 */
class ContentColumnUpdate(
    private val wide: Boolean, private val immersive: Boolean, private val content: ComposableLambda, private val changed: Int, private val defaults: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? = MediaScreens.showContentColumn(wide, immersive, content, c as Composer, flags(changed), defaults)
}

/**
 * The captured modifier, which holds any focus requester and focus handlers attached by the
 * caller, is reused on redraw.
 */
class EpisodeCardUpdate(
    private val episode: Episode, private val seriesTitle: String?, private val progress: Float, private val route: PlayerRoute?, private val posterUrl: String?,
    private val modifier: Modifier, private val onClick: ComposableSlot, private val changed: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? =
        MediaScreens.showEpisodeCard(episode, seriesTitle, progress, route, posterUrl, modifier, onClick, c as Composer, flags(changed))
}

/**
 * label and focus may be null; defaults records which of the button's parameters took default
 * values and is passed on untouched.
 */
class ActionButtonUpdate(
    private val label: String?, private val primary: Boolean, private val focus: FocusHandle?, private val onClick: ComposableSlot, private val changed: Int,
    private val defaults: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? = MediaScreens.showActionButton(label, primary, focus, onClick, c as Composer, flags(changed), defaults)
}

/**
 * Replays the whole episode browser with the captured season map, progress map and all four
 * callbacks.
 */
class EpisodeBrowserUpdate(
    private val title: String?, private val seasons: Map<Any?, Any?>?, private val season: Int, private val progressById: Map<Any?, Any?>?, private val onPlay: Action,
    private val posterUrl: String?, private val onSeasonSelected: Action, private val onEpisodeSelected: Action, private val onBack: ComposableSlot, private val changed: Int,
) : ComposableFunction2 {
    override fun invoke(c: Any?, p: Any?): Any? =
        MediaScreens.showEpisodeBrowser(title, seasons, season, progressById, onPlay, posterUrl, onSeasonSelected, onEpisodeSelected, onBack, c as Composer, flags(changed))
}
