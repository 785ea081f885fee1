/*
 * Renders a movie details screen as a three-argument composable lambda with two variants. Variant
 * 0 wraps the screen in showContentColumn, handing it a composable lambda built from a copy of
 * this object with variant 1 and the same captured values. Variant 1 emits the play buttons, a
 * details card and a credits section, placing the play buttons before or after the card depending
 * on playerFirst. The details state may hold null, and each value drawn from it then becomes null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.evbenex.app.MovieDetails;
import com.evbenex.app.PlayerRoute;

import java.util.ArrayList;

public final class MovieDetailsContent implements ComposableFunction3 {
    public final byte variant;
    /**
     * Chooses the section order and is passed through to every child call.
     */
    public final boolean playerFirst;
    public final PlaybackProgress playback;
    public final PlayerRoute route;
    public final String posterUrl;
    public final FocusRequesterHolder focusTarget;
    public final Action onPlay;
    public final String heading;
    /**
     * Holds a MovieDetails or null; each read below handles the null case.
     */
    public final MutableState details;

    public MovieDetailsContent(boolean playerFirst, PlaybackProgress playback, PlayerRoute route, String posterUrl, FocusRequesterHolder focusTarget,
            Action onPlay, String heading, MutableState details, byte variant) {
        this.variant = variant;
        this.playerFirst = playerFirst;
        this.playback = playback;
        this.route = route;
        this.posterUrl = posterUrl;
        this.focusTarget = focusTarget;
        this.onPlay = onPlay;
        this.heading = heading;
        this.details = details;
    }

    @Override
    public final Object invoke(Object input1, Object input2, Object input3) {
        byte variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        switch (variant) {
            case 0:
                {
                    ContentScope scope = (ContentScope) input1;
                    Composer composer = (Composer) input2;
                    int intValue = (Integer) input3;
                    scope.getClass();
                    // Bits 0 and 4 of the flags decide the skip: only a masked value of exactly 16
                    // lets the composer skip, so flags of 17 or 0 run the body.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        boolean playerFirst;
                        // The inner lambda is keyed with a fixed number and carries variant 1, so
                        // showContentColumn runs the default case below with the same captures.
                        MediaScreens.showContentColumn(playerFirst = this.playerFirst, true,
                                ComposableLambdas.lambda(-21725700,
                                new MovieDetailsContent(playerFirst, this.playback, this.route, this.posterUrl, this.focusTarget, this.onPlay,
                                        this.heading, this.details, (byte) 1), composer), composer,
                                432, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ContentScope scope = (ContentScope) input1;
                    Composer composer = (Composer) input2;
                    int intValue = (Integer) input3;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        boolean playerFirst = this.playerFirst;
                        PlaybackProgress playback = this.playback;
                        PlayerRoute route = this.route;
                        String posterUrl = this.posterUrl;
                        FocusRequesterHolder focusTarget = this.focusTarget;
                        Action onPlay = this.onPlay;
                        String heading = this.heading;
                        MutableState details = this.details;
                        // noText stays null, so missing details yield null credits, just as they
                        // yield null for the other fields.
                        String noText = null;
                        if (playerFirst) {
                            // Each ordering branch has its own replace-group key, so flipping
                            // playerFirst replaces the group instead of reusing slots laid out for
                            // the other order. Each branch closes with end(false).
                            composer.startReplaceGroup(1309761952);
                            MediaScreens.showPlayButtons(playerFirst, playback, route, posterUrl, focusTarget, onPlay, composer, 24624);
                            // Details are read again before each use, and every read has its own
                            // null check; tags are built only when details exist.
                            MovieDetails movieDetails = (MovieDetails) details.getValue();
                            ArrayList tags = movieDetails != null ? MediaScreens.movieMetaChips(movieDetails) : null;
                            MovieDetails movieDetails2 = (MovieDetails) details.getValue();
                            // The card gets the fixed FILM label, the heading, the tags and the
                            // header info.
                            MediaScreens.showDetailsCard(playerFirst, "FILM", heading, tags, movieDetails2 != null ? movieDetails2.headerInfo : null, false,
                                    composer, 48, 32);
                            MovieDetails movieDetails3 = (MovieDetails) details.getValue();
                            String overview = movieDetails3 != null ? movieDetails3.overview : null;
                            MovieDetails movieDetails4 = (MovieDetails) details.getValue();
                            MediaScreens.showCreditsSection(overview, movieDetails4 != null ? movieDetails4.credits : noText, composer, 0);
                            composer.end(false);
                        } else {
                            // Shows the same sections as the branch above, with the details card
                            // moved before the play buttons.
                            composer.startReplaceGroup(1309996064);
                            MovieDetails movieDetails = (MovieDetails) details.getValue();
                            ArrayList tags = movieDetails != null ? MediaScreens.movieMetaChips(movieDetails) : null;
                            MovieDetails movieDetails2 = (MovieDetails) details.getValue();
                            MediaScreens.showDetailsCard(playerFirst, "FILM", heading, tags, movieDetails2 != null ? movieDetails2.headerInfo : null, false,
                                    composer, 48, 32);
                            MediaScreens.showPlayButtons(playerFirst, playback, route, posterUrl, focusTarget, onPlay, composer, 24624);
                            MovieDetails movieDetails3 = (MovieDetails) details.getValue();
                            String overview = movieDetails3 != null ? movieDetails3.overview : null;
                            MovieDetails movieDetails4 = (MovieDetails) details.getValue();
                            MediaScreens.showCreditsSection(overview, movieDetails4 != null ? movieDetails4.credits : noText, composer, 0);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
