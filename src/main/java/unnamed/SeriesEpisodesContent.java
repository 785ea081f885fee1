/*
 * Composable body for a series screen. It always composes a content column from a remembered
 * lambda over the title, details, season map, next episode and focus and load states. When both
 * the season map and a selected season exist, it adds a column with an optional heading, season
 * tabs and one row per episode of that season. Each row's progress comes from progressById, its
 * play route from onPlay, and its click handler is remembered per episode. All inputs are fixed at
 * construction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.evbenex.app.Episode;
import com.evbenex.app.PlayerRoute;
import com.evbenex.app.SeriesDetails;

import java.util.List;
import java.util.Map;

public final class SeriesEpisodesContent implements ComposableFunction3 {
    public final boolean isWide;
    public final Map episodesBySeason;
    /**
     * A null value, like a null map, leaves out the whole episode section.
     */
    public final Integer selectedSeason;
    public final String seriesTitle;
    public final SeriesDetails seriesDetails;
    public final EpisodeWithProgress nextEpisode;
    public final FocusRequesterHolder focus;
    public final ComposableFunction2 onEpisode;
    public final MutableState episodesFocused;
    public final MutableState loadState;
    /**
     * Used as horizontal padding for the narrow-layout heading and passed to the season tabs.
     */
    public final float horizontalPadding;
    public final MutableState chosenSeason;
    /**
     * Keyed by "s:" plus the episode id; a missing entry means zero progress.
     */
    public final Map progressById;
    /**
     * Invoked once per episode on each composition, and its result is cast to PlayerRoute.
     */
    public final Action onPlay;
    public final String posterUrl;

    public SeriesEpisodesContent(boolean isWide, Map episodesBySeason, Integer selectedSeason, String seriesTitle, SeriesDetails seriesDetails, EpisodeWithProgress nextEpisode, FocusRequesterHolder focus, ComposableFunction2 onEpisode, MutableState episodesFocused, MutableState loadState, float horizontalPadding, MutableState chosenSeason, Map progressById, Action onPlay, String posterUrl) {
        this.isWide = isWide;
        this.episodesBySeason = episodesBySeason;
        this.selectedSeason = selectedSeason;
        this.seriesTitle = seriesTitle;
        this.seriesDetails = seriesDetails;
        this.nextEpisode = nextEpisode;
        this.focus = focus;
        this.onEpisode = onEpisode;
        this.episodesFocused = episodesFocused;
        this.loadState = loadState;
        this.horizontalPadding = horizontalPadding;
        this.chosenSeason = chosenSeason;
        this.progressById = progressById;
        this.onPlay = onPlay;
        this.posterUrl = posterUrl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // Skips only when (changed & 17) is 16, meaning bit 4 is set and bit 1 is clear; the first
        // argument is never read.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            boolean isWide = this.isWide;
            Map map = this.episodesBySeason;
            String seriesTitle = this.seriesTitle;
            MutableState episodesFocused = this.episodesFocused;
            ComposableFunction2 onEpisode = this.onEpisode;
            SeriesScreenLambda seriesContentLambda = new SeriesScreenLambda(isWide, seriesTitle, this.seriesDetails, map, this.nextEpisode, this.focus, onEpisode, episodesFocused, this.loadState);
            // The content column is composed whether or not the episode section follows, with its
            // lambda remembered under a fixed key.
            MediaScreens.showContentColumn(isWide, false, ResponseCloser.rememberLambda(-1958881361, seriesContentLambda, composer), composer, 384, 2);
            Integer selectedSeason;
            // Both the map and a selected season are required. Otherwise an empty replace group
            // opens under another key, so the end call after the branch closes a group either way.
            if (map != null && (selectedSeason = this.selectedSeason) != null) {
                composer.startReplaceGroup(1526511301);
                Object focusHandler = composer.rememberedValue();
                // Created only on first composition and never refreshed, so it keeps the episodesFocused
                // captured then.
                if (focusHandler == ComposerKeys.EMPTY) {
                    focusHandler = new ToggleCallback(episodesFocused, (byte) 8);
                    composer.updateRememberedValue(focusHandler);
                }
                Action action = (Action) focusHandler;
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // The focus handler wraps episodesFocused and is attached to the outer column's
                // modifier through Padding.withCallback.
                Modifier columnModifier = Padding.withCallback(modifierCompanion, action);
                // Wide layouts space children 12 apart, narrow ones 8.
                float spacing = isWide ? 12.0f : 8.0f;
                SpacedArrangementShape arrangement = new SpacedArrangementShape(spacing, true, new PlainSpacingAlignment((byte) 1));
                ColumnAlignmentSpec alignment = Alignments.listAlignment;
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap localMap = composer.currentCompositionLocalMap();
                Modifier materializedModifier = ComposerKeys.materialize(composer, columnModifier);
                // The column node is created when the composer is inserting and reused otherwise.
                // Its measure policy, locals, key hash, deferred hook and modifier are then set in
                // that order.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ComposeNodeFactory.constructor);
                } else {
                    composer.useNode();
                }
                LayoutNodeUpdates.update(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
                LayoutNodeUpdates.update(ComposeNodeFactory.setLocalMap, composer, localMap);
                LayoutNodeUpdates.updateKeyHash(composer, Integer.valueOf(keyHash), ComposeNodeFactory.setKeyHash);
                LayoutNodeUpdates.runDeferred(composer, ComposeNodeFactory.applyDeferred);
                LayoutNodeUpdates.update(ComposeNodeFactory.setModifier, composer, materializedModifier);
                float horizontalPadding = this.horizontalPadding;
                // The "Episodes" heading appears only in narrow layouts. Wide layouts open an
                // empty group under a different key, so the single end call balances both cases.
                if (!isWide) {
                    composer.startReplaceGroup(-155067586);
                    TextStyleSpec textStyle = new TextStyleSpec(Color2.title, AppUtils.packInt(20), FontWeights.heading, 0L, null, 0, 0L, 16777208);
                    ComposeUi.text("Episodes", Padding.symmetric(modifierCompanion, horizontalPadding, 0.0f, 2), textStyle, null, 0, false, 0, 0, composer, 390, 1016);
                } else {
                    composer.startReplaceGroup(-165747644);
                }
                composer.end(false);
                // The tabs list the map's keys in the map's iteration order.
                List seasons = kotlin.collections.CollectionsKt.toList((Iterable) map.keySet());
                int season = selectedSeason.intValue();
                MutableState chosenSeason = this.chosenSeason;
                // The season handler is rebuilt when chosenSeason reports changed, while the focus
                // handler above is created only once.
                boolean seasonHandlerChanged = composer.changed(chosenSeason);
                Object seasonHandler = composer.rememberedValue();
                if (seasonHandlerChanged || seasonHandler == ComposerKeys.EMPTY) {
                    seasonHandler = new ToggleCallback(chosenSeason, (byte) 9);
                    composer.updateRememberedValue(seasonHandler);
                }
                MediaScreens.showSeasonTabs(isWide, seasons, season, horizontalPadding, (Action) seasonHandler, composer, 0);
                // A selected season with no entry in the map shows no episodes instead of failing.
                Iterable episodes = (List) map.get(selectedSeason);
                if (episodes == null) {
                    episodes = EmptyItems.INSTANCE;
                }
                // Inner column for the episode rows, using the default arrangement and the same
                // alignment, and built with the same node steps as the outer column.
                ColumnPolicy listPolicy = ColumnLayout.measurePolicy(ResponseCloser.defaultArrangement, alignment, composer, 0);
                int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap listLocalMap = composer.currentCompositionLocalMap();
                Modifier listModifier = ComposerKeys.materialize(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ComposeNodeFactory.constructor);
                } else {
                    composer.useNode();
                }
                LayoutNodeUpdates.update(ComposeNodeFactory.setMeasurePolicy, composer, listPolicy);
                LayoutNodeUpdates.update(ComposeNodeFactory.setLocalMap, composer, listLocalMap);
                NodeHelpers.updateKeyHashAndApply(listKeyHash, composer, ComposeNodeFactory.setKeyHash, composer, ComposeNodeFactory.applyDeferred);
                LayoutNodeUpdates.update(ComposeNodeFactory.setModifier, composer, listModifier);
                composer.startReplaceGroup(-164226670);
                for (Episode episode : (Iterable<Episode>) episodes) {
                    String episodeId = episode.id;
                    // For example, episode id 42 looks up "s:42"; with no entry, progress stays 0.
                    String progressKey = "s:".concat(episodeId);
                    PlaybackProgress progressInfo = (PlaybackProgress) this.progressById.get(progressKey);
                    float progress = progressInfo != null ? progressInfo.fraction() : 0.0f;
                    PlayerRoute route = (PlayerRoute) this.onPlay.invoke(episode);
                    // The click handler is rebuilt when onEpisode or the episode reports changed.
                    boolean clickChanged = composer.changed(onEpisode) | composer.changed(episode);
                    Object clickHandler = composer.rememberedValue();
                    if (clickChanged || clickHandler == ComposerKeys.EMPTY) {
                        clickHandler = new ItemCallback(onEpisode, episode, (byte) 12);
                        composer.updateRememberedValue(clickHandler);
                    }
                    ComposableSlot composableSlot = (ComposableSlot) clickHandler;
                    MediaScreens.showEpisodeDetails(episode, seriesTitle, progress, route, this.posterUrl, composableSlot, composer, 0);
                }
                // Closes the loop's replace group, then the inner and outer column nodes,
                // innermost first.
                composer.end(false);
                composer.end(true);
                composer.end(true);
            } else {
                composer.startReplaceGroup(1516020405);
            }
            // Closes whichever replace group the map check opened.
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
