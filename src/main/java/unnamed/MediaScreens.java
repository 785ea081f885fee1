/*
 * Draws the movie and series detail screens and their parts through a composer, and builds the
 * short text values they show. showMovieScreen and showSeriesScreen keep loaded details in
 * remembered state filled by launched effects, pick a poster and a next episode, and hand a
 * content lambda to showPosterCard, which lays out the hero image, fades and back control for
 * wide, immersive or narrow screens. The screens here call showPosterCard, showEpisodeBrowser,
 * showActionButton and showEpisodeRow directly; the rest are building blocks. Each full composable
 * opens a restart group, folds its arguments into a change mask, then emits nodes or skips, and
 * finally registers an update object holding its arguments. movieMetaChips, seriesMetaChips,
 * genreChips and episodeTitle are plain helpers that turn details into chip pairs and cleaned
 * titles.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.evbenex.app.Episode;
import com.evbenex.app.EpisodeInfo;
import com.evbenex.app.MovieDetails;
import com.evbenex.app.PlayerRoute;
import com.evbenex.app.RouteActions;
import com.evbenex.app.SeriesDetails;
import com.evbenex.app.SeriesInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.functions.Function2;

/**
 * Composable building blocks for the movie and series detail screens, the
 * episode lists and the season browser.
 */
public abstract class MediaScreens {

    // Matches a leading "S1 E2" style marker so it can be stripped from episode titles.
    public static final RegexPattern SEASON_EPISODE_PREFIX = new RegexPattern("^\\W*S\\d+\\s*E\\d+\\W*", 0);

    /**
     * Draws label as a pill chip: 13sp semi-bold text in the given colour over an 8% white fill,
     * with a 1-wide border of 12% white. The change mask gives each argument three bits: label in
     * bits 1–3 (4 when composer.changed reports a difference, 2 when not) and color in bits 4–6
     * (32 or 16). Masking with 0x13 keeps bit 0 and the low bit of each slot, and 18 (2 + 16) is
     * the pattern for both arguments unchanged with bit 0 clear; shouldExecute decides from these
     * whether to emit or call skipToGroupEnd.
     */
    public static final void showTimedLabel(String label, long color, Composer composer, int changed) {
        composer.startRestartGroup(-2133957893);
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(color) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextStyle style = new TextStyle(color, AppUtils.packInt(13), FontWeight.semiBold, 0L, null, 0, 0L, 16777208);
            Modifier clipped = Background.clip(Modifier.Companion, Dimension.pill());
            long white = Color2.WHITE;
            // Modifiers wrap from the inside out: the clipped pill gets its background first, then
            // the border on the same pill shape, then 12 by 5 padding, so the padding lies inside
            // the border and the text never touches it.
            TextComposables.text(label, Padding.symmetric(Elevation.border(TextComposables.background(Color2.withAlpha(0.08F, white), clipped, Alignment.RECTANGLE), 1.0F, Color2.withAlpha(0.12F, white), Dimension.pill()), 12.0F, 5.0F), style,
                    null, 0, false, 0, 0, composer, dirty & 0xe, 1016);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup hands back a scope, the block stored in it keeps the original
        // arguments and the caller's changed bits rather than dirty, so this function can be
        // called again on its own with the same inputs. Every composable below ends with this same
        // registration.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TimedLabelUpdate(label, color, changed);
        }
    }

    /**
     * Stacks a small bold label over a muted value, 3 apart, inside the caller's modifier. A slot
     * is compared only when the caller left it at zero: if changed already carries bits for label
     * (6), value (0x30) or modifier (0x180), those bits are trusted and no comparison runs. The
     * test 0x93 against 146 (2 + 16 + 128) holds when all three slots report unchanged and bit 0
     * is clear.
     */
    public static final void showTitledText(String label, String value, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(125289081);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new RoundedShape(3.0F, true, new ShapeParams((byte) 1)), PageAlignments.START, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, modifier);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            // startReusableNode opens the layout node; while the composer is inserting, createNode
            // builds it from the constructor, otherwise useNode picks up the node from the
            // previous pass. The setters below then push the measure policy, locals, key hash and
            // modifier into it, and end(true) after the children closes it. Every layout in this
            // class repeats this exact sequence, and the order of open and end calls must match,
            // or the node tree and slots fall out of step.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_LOCALS, composer, locals);
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, ComposeNodeFactory.SET_KEY_HASH);
            NodeUpdaterCalls.check(composer, ComposeNodeFactory.NODE_CHECK);
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_MODIFIER, composer, materialized);
            // The label line is 11sp bold in the label colour; dirty & 0xe passes label's own bits
            // straight to the text call's first slot, and 0x180 fills a further slot as fixed.
            TextComposables.text(label, null, new TextStyle(ColorScheme2.textLabel, AppUtils.packInt(11), FontWeight.bold, AppUtils.packDouble(1.6), null, 0, 0L, 16777080), null, 0, false, 0, 0, composer,
                    dirty & 0xe | 0x180, 1018);
            // The value is capped at two lines; dirty >> 3 & 0xe moves the value's bits 4–6 down
            // to bits 1–3, the first slot of the text call, so 32 (changed) becomes 4.
            TextComposables.text(value, null, new TextStyle(ColorScheme2.textMuted, AppUtils.packInt(14), null, 0L, null, 0, 0L, 16777212), null, 2, false, 2, 0, composer,
                    dirty >> 3 & 0xe | 0x186180, 938);
            // end(true) closes the column node opened above; the two texts are its only children.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TitledTextUpdate(label, value, modifier, changed, (byte) 0);
        }
    }

    /**
     * Lays out up to two credit columns side by side, 28 apart and top-aligned. STARRING takes the
     * remaining width through a weight of 1, while DIRECTED BY is limited to a width of at most
     * 200. A null or blank name leaves its column out, and with both missing the row is still
     * emitted, but empty.
     */
    public static final void showCreditsSection(String starring, String director, Composer composer, int changed) {
        composer.startRestartGroup(-1353925343);
        int dirty = (composer.changed(starring) ? 4 : 2) | changed | (composer.changed(director) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new RoundedShape(28.0F, true, new ShapeParams((byte) 1)), PageAlignments.TOP, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier materialized = ComposerKeys.materialize(composer, companion);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_LOCALS, composer, locals);
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, ComposeNodeFactory.SET_KEY_HASH);
            NodeUpdaterCalls.check(composer, ComposeNodeFactory.NODE_CHECK);
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_MODIFIER, composer, materialized);
            // Both arms open a replace group and share the end(false) below, so the group
            // structure stays balanced whichever arm runs; the same empty-group key serves both
            // absent cases.
            if (starring != null && !KotlinStrings.isBlank(starring)) {
                composer.startReplaceGroup(-483832872);
                // dirty << 3 & 0x70 moves starring's bits 1–3 up to bits 4–6, the value slot of
                // showTitledText, and 6 fills its label slot, which is a literal here.
                showTitledText("STARRING", starring, new WeightModifier(1.0F, false), composer, dirty << 3 & 0x70 | 6);
            } else {
                composer.startReplaceGroup(2141763141);
            }
            composer.end(false);
            if (director != null && !KotlinStrings.isBlank(director)) {
                composer.startReplaceGroup(-483829700);
                // director's bits already sit in bits 4–6, the value slot of showTitledText, so
                // dirty & 0x70 passes them through; 0x186 also fills the label and modifier slots,
                // both fixed at this call.
                showTitledText("DIRECTED BY", director, UiKit.widthIn(companion, 0.0F, 200.0F, 1), composer, dirty & 0x70 | 0x186);
            } else {
                composer.startReplaceGroup(2141763141);
            }
            composer.end(false);
            // The two end(false) calls close the replace groups; this end(true) closes the row
            // node itself.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CreditsUpdate((byte) 6, changed, starring, director);
        }
    }

    /**
     * Draws the title block of a details page: on narrow screens an accent bar and kicker above a
     * large title, on wide screens a smaller title alone; then, unless titleOnly, the genres and
     * the overview. Bit 5 of defaults (0x20) says titleOnly was not passed, in which case its slot
     * is forced to 0x30000 without comparing and the value is reset to false. 0x12493 against
     * 74898 checks bit 0 and six slots at once: 2 + 16 + 128 + 1024 + 8192 + 65536 is the
     * all-unchanged pattern.
     */
    public static final void showDetailsCard(boolean wide, String kicker, String title, List genres, String overview, boolean titleOnly, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1795397932);
        int dirty = changed | (composer.changed(wide) ? 4 : 2) | (composer.changed(title) ? 256 : 128) | (composer.changedInstance(genres) ? 2048 : 1024) | (composer.changed(overview) ? 16384 : 8192);
        int titleOnlyDefault = defaults & 0x20;
        int dirtyAll;
        if (titleOnlyDefault != 0) {
            dirtyAll = dirty | 0x30000;
        } else {
            dirtyAll = dirty | (composer.changed(titleOnly) ? 131072 : 65536);
        }
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            if (titleOnlyDefault != 0) {
                titleOnly = false;
            }
            // rememberedValue hands out slots in call order. ComposerKeys.EMPTY marks a slot not yet
            // filled, so the state is created once and kept on later passes. The calls must keep
            // the same order on every pass.
            Object storedExpanded = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (storedExpanded == empty) {
                // expanded starts false and is kept across passes; in this function it only
                // reaches the narrow overview's click handler, and it decides that overview's line
                // limit.
                storedExpanded = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(storedExpanded);
            }
            MutableState expanded = (MutableState) storedExpanded;
            Modifier columnModifier = Alignment.baseModifier();
            // Wide cards space their rows 6 apart and narrow ones 10 apart; the narrow card also
            // carries the kicker row.
            float spacing = wide ? 6.0F : 10.0F;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new RoundedShape(spacing, true, new ShapeParams((byte) 1)), PageAlignments.START, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, columnModifier);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
            NodeUpdaterCalls.update(setMeasurePolicy, composer, columnPolicy);
            NodeSlot setLocals = ComposeNodeFactory.SET_LOCALS;
            NodeUpdaterCalls.update(setLocals, composer, locals);
            NodeSlot setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, setKeyHash);
            NodeSetter nodeCheck = ComposeNodeFactory.NODE_CHECK;
            NodeUpdaterCalls.check(composer, nodeCheck);
            NodeSlot setModifier = ComposeNodeFactory.SET_MODIFIER;
            NodeUpdaterCalls.update(setModifier, composer, materialized);
            Modifier.Companion companion = Modifier.Companion;
            // Narrow layout only: a 22 by 3 pill-shaped accent bar and the kicker in 12sp bold
            // accent text, in a row 10 apart and centred vertically. Wide cards open an empty
            // group under another key so this position still holds exactly one group.
            if (!wide) {
                composer.startReplaceGroup(223354215);
                VerticalAlignment centerVertically = PageAlignments.CENTER_VERTICALLY;
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new RoundedShape(10.0F, true, new ShapeParams((byte) 1)), centerVertically, composer, 54);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentCompositionLocalMap();
                Modifier rowModifier = ComposerKeys.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, rowPolicy);
                NodeUpdaterCalls.update(setLocals, composer, rowLocals);
                // updateKeyHashAndCheck stands in for the separate key-hash and check calls used
                // at the outer node, keeping the same order of setters.
                StateHolder.updateKeyHashAndCheck(rowHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, rowModifier);
                BoxUtils.box(TextComposables.backgroundBrush(Background.clip(UiKit.size(companion, 22.0F, 3.0F), Dimension.pill()), Brushes.ACCENT), composer, 0);
                TextComposables.text(kicker, null, new TextStyle(ColorScheme2.accent, AppUtils.packInt(12), FontWeight.bold, AppUtils.packDouble(2.4), null, 0, 0L, 16777080), null, 0, false, 0,
                        0, composer, 390, 1018);
                composer.end(true);
            } else {
                composer.startReplaceGroup(211123940);
            }
            composer.end(false);
            TextStyle titleStyle;
            // Wide titles are 20sp on a 26 line height; narrow ones are 28sp extra bold on a 33
            // line height. Both are cut at two lines by the text call below.
            if (wide) {
                titleStyle = new TextStyle(Color2.WHITE, AppUtils.packInt(20), null, 0L, null, 0, AppUtils.packInt(26), 16646140);
            } else {
                long white = Color2.WHITE;
                long fontSize = AppUtils.packInt(28);
                long lineHeight = AppUtils.packInt(33);
                FontWeight extraBold = FontWeight.extraBold;
                titleStyle = new TextStyle(white, fontSize, extraBold, 0L, null, 0, lineHeight, 16646136);
            }
            // dirtyAll >> 6 & 0xe moves title's bits 7–9 into the text call's first slot, so 256
            // (changed) becomes 4 and 128 (unchanged) becomes 2.
            TextComposables.text(title, null, titleStyle, null, 2, false, 2, 0, composer, dirtyAll >> 6 & 0xe | 0x186000, 938);
            if (!titleOnly) {
                composer.startReplaceGroup(224118117);
                // Genres appear one of two ways: on wide screens as one comma-joined line, on
                // narrow screens as a row of chips. A wide card with null or empty genres falls
                // into the else arm, finds no genres there and emits only an empty group.
                if (wide && genres != null && !genres.isEmpty()) {
                    composer.startReplaceGroup(224135167);
                    // The transform passed to joinToString takes no per-call values, so it is
                    // built once and kept in its slot for every later pass.
                    Object transform = composer.rememberedValue();
                    if (transform == empty) {
                        transform = new ChipText((byte) 26);
                        composer.updateRememberedValue(transform);
                    }
                    // The joined genre line is 14sp in the secondary text colour and cut to one
                    // line.
                    TextComposables.text(CollectionUtils.joinToString(genres, ", ", null, null, (Action) transform, 30), null,
                            new TextStyle(ColorScheme2.textSecondary, AppUtils.packInt(14), null, 0L, null, 0, 0L, 16777212), null, 2, false, 1, 0, composer,
                            1597824, 938);
                    composer.end(false);
                } else {
                    if (genres != null && !genres.isEmpty()) {
                        composer.startReplaceGroup(224457722);
                        // flowRow gets 8 of spacing in both directions and a lambda built from
                        // genres, so the chip row can use several lines when one is not enough.
                        LayoutComposables.flowRow(null, new RoundedShape(8.0F, true, new ShapeParams((byte) 1)), new RoundedShape(8.0F, true, new ShapeParams((byte) 1)), null, 0,
                                0, ComposeDefaults.composableLambda(-798258173, new ChipRow(genres, (byte) 3), composer), composer, 1573296);
                    } else {
                        composer.startReplaceGroup(211123940);
                    }
                    composer.end(false);
                }
                // A null or blank overview adds nothing. Wide overviews are 14sp on a 19 line
                // height and capped at 3 lines; narrow ones are 15sp on 22 and capped at 4 lines
                // while expanded is false, then at Integer.MAX_VALUE, so in effect unlimited.
                if (overview != null && !KotlinStrings.isBlank(overview)) {
                    composer.startReplaceGroup(224741496);
                    TextStyle overviewStyle = new TextStyle(Color2.withAlpha(0.86F, ColorScheme2.textSecondary), wide ? AppUtils.packInt(14) : AppUtils.packInt(15), null, 0L, null, 0,
                            AppUtils.packInt(wide ? 19 : 22), 16646140);
                    int maxLines = wide ? 3 : ((Boolean) expanded.getValue()).booleanValue() ? Integer.MAX_VALUE : 4;
                    Modifier overviewModifier;
                    // Wide overviews are not clickable but still open and close an empty group
                    // under their own key, so both arms leave one group at this position.
                    if (wide) {
                        composer.startReplaceGroup(422906630);
                        composer.end(false);
                        overviewModifier = companion;
                    } else {
                        composer.startReplaceGroup(422907437);
                        // The toggle holds the remembered expanded state, whose object never
                        // changes, so it is built once and never rebuilt.
                        Object toggle = composer.rememberedValue();
                        if (toggle == empty) {
                            toggle = new BooleanFlagSlot(expanded, (byte) 12);
                            composer.updateRememberedValue(toggle);
                        }
                        overviewModifier = Padding.clickable(companion, (ComposableSlot) toggle);
                        composer.end(false);
                    }
                    // dirtyAll >> 12 & 0xe maps overview's bits 13–15 to the first slot of the
                    // text call, so 8192 (unchanged) becomes 2.
                    TextComposables.text(overview, overviewModifier, overviewStyle, null, 2, false, maxLines, 0, composer, dirtyAll >> 12 & 0xe | 0x6000, 936);
                } else {
                    composer.startReplaceGroup(211123940);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(211123940);
            }
            // This end(false) closes the titleOnly replace group; the end(true) after it closes
            // the column node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The titleOnly stored for re-running is the resolved value, false when it was
            // defaulted, and defaults travels with it.
            scope.block = new DetailsUpdate(wide, kicker, title, genres, overview, titleOnly, changed, defaults);
        }
    }

    /**
     * Builds the page shell around a content lambda and picks one of three layouts. Wide and not
     * immersive: a full-size image with a scrim, a lower panel, an optional poster card, content
     * beside it and a back arrow. Wide and immersive: a 16:9 backdrop at the top-end corner faded
     * into the background, with a gradient overlay and the content on top. Narrow: a scrolling
     * column with a 300-high hero, content pulled up 20 over it, and a round back button above
     * everything. In all three, a missing backdrop makes the image fall back to the poster, drawn
     * blurred at half opacity.
     */
    public static final void showPosterCard(boolean wide, String backdropUrl, String posterUrl, ComposableSlot onBack, boolean immersive, ComposableLambda content, Composer composer, int changed, int defaults) {
        String backdrop = backdropUrl;
        String poster = posterUrl;
        BoxAlignment topEnd = PageAlignments.TOP_END;
        Float fadeStart = 0.55F;
        Integer contentChanged = 54;
        Float one = 1.0F;
        HorizontalAlignment start = PageAlignments.START;
        Float zero = 0.0F;
        composer.startRestartGroup(-1130088666);
        // onBack is compared only when the caller left its slot (0xc00) empty. immersive is
        // parameter 4, so its defaults bit is 0x10 and its slot is bits 13–15; when defaulted the
        // slot is filled with 0x6000 and no comparison runs.
        int dirty = (composer.changed(wide) ? 4 : 2) | changed | (composer.changed(backdropUrl) ? 32 : 16) | (composer.changed(posterUrl) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        int immersiveDefault = defaults & 0x10;
        if (immersiveDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(immersive) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            immersive = immersiveDefault != 0 ? false : immersive;
            // An unset immersive becomes false above, and a blank backdrop URL becomes null here,
            // so from this point backdrop is either null or non-blank.
            if (backdropUrl == null || KotlinStrings.isBlank(backdropUrl)) {
                backdrop = null;
            }
            FillModifier fillMaxSize = UiKit.FILL_MAX_SIZE;
            long background = ColorScheme2.background;
            Shape rectangle = Alignment.RECTANGLE;
            // The root is a full-size box painted in the background colour; each layout then
            // places its layers inside it in the order they are emitted.
            Modifier rootModifier = TextComposables.background(background, fillMaxSize, rectangle);
            BoxAlignment topStart = PageAlignments.TOP_START;
            BoxMeasurePolicy rootPolicy = BoxUtils.measurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, rootModifier);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
            NodeUpdaterCalls.update(setMeasurePolicy, composer, rootPolicy);
            NodeSlot setLocals = ComposeNodeFactory.SET_LOCALS;
            NodeUpdaterCalls.update(setLocals, composer, locals);
            NodeSlot setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, setKeyHash);
            NodeSetter nodeCheck = ComposeNodeFactory.NODE_CHECK;
            NodeUpdaterCalls.check(composer, nodeCheck);
            NodeSlot setModifier = ComposeNodeFactory.SET_MODIFIER;
            NodeUpdaterCalls.update(setModifier, composer, materialized);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            PageBoxScope boxScope = PageBoxScope.INSTANCE;
            Float fadeEndStop;
            long baseColor;
            // Wide, non-immersive layout: image, scrim and lower panel fill the whole box, and the
            // poster card and content sit on top.
            if (wide && !immersive) {
                composer.startReplaceGroup(-2029163829);
                // The image falls back to the poster when there is no backdrop, and the blur with
                // 0.5 alpha is applied only in that fallback case.
                String imageUrl = backdrop == null ? poster : backdrop;
                Modifier imageModifier = boxScope.matchParentSize();
                Modifier imageExtra;
                if (backdrop == null) {
                    imageExtra = UiKit.alpha(Background.blurred(), 0.5F);
                } else {
                    imageExtra = companion;
                }
                AsyncImages.image(imageUrl, imageModifier.then(imageExtra), composer, 1572912);
                Modifier scrimModifier = boxScope.matchParentSize();
                // A 15% black scrim covers the whole image under everything that follows.
                BoxUtils.box(TextComposables.background(Color2.withAlpha(0.15F, Color2.BLACK), scrimModifier, rectangle), composer, 0);
                // The lower panel spans the full width and the bottom 62% of the height, in a
                // fixed colour at 72% opacity, aligned to the bottom centre.
                Modifier bottomModifier = boxScope.align(UiKit.fillMaxHeight(UiKit.fillMaxWidth(companion, 1.0F), 0.62F), PageAlignments.BOTTOM_CENTER);
                BoxUtils.box(TextComposables.background(Color2.withAlpha(0.72F, ColorKt.Color(4279901728L)), bottomModifier, rectangle), composer, 0);
                // The poster card is 163 by 252 with a 97, 78 inset, and is drawn only when
                // posterUrl is non-null; its bits move from bits 7–9 down to the first slot of the
                // image call.
                if (posterUrl != null) {
                    composer.startReplaceGroup(-2028381513);
                    AsyncImages.image(posterUrl, UiKit.size(Padding.edgesDefault(companion, 97.0F, 78.0F, 0.0F, 0.0F, 12), 163.0F, 252.0F), composer,
                            dirty >> 6 & 0xe | 0x1801b0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2061461086);
                    composer.end(false);
                }
                // The content column's first inset is 239 when a poster card is drawn and 0
                // otherwise, with 214 and 16 on the other padded edges; children are spaced 10
                // apart.
                Modifier contentModifier = Padding.edges(fillMaxSize, posterUrl != null ? 239.0F : 0.0F, 214.0F, 0.0F, 16.0F);
                ColumnMeasurePolicy contentPolicy = ColumnLayout.measurePolicy(new RoundedShape(10.0F, true, new ShapeParams((byte) 1)), start, composer, 6);
                int contentHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap contentLocals = composer.currentCompositionLocalMap();
                Modifier contentMaterialized = ComposerKeys.materialize(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, contentPolicy);
                NodeUpdaterCalls.update(setLocals, composer, contentLocals);
                StateHolder.updateKeyHashAndCheck(contentHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, contentMaterialized);
                // content runs inside this column with the column scope; 54 is the changed value
                // every layout passes to it.
                content.invoke(columnScope, composer, contentChanged);
                composer.end(true);
                // The back arrow is emitted after the content, so it is drawn above it; the
                // 24-square icon inset by 28, 28 calls onBack when clicked.
                IconVector backIcon = InputModifiers.backArrow();
                long white = Color2.WHITE;
                TintSpec tint = new TintSpec(white, 5);
                UiKit.icon(backIcon, "Back", Padding.clickableWithOptions(15, onBack, UiKit.square(Padding.edgesDefault(companion, 28.0F, 28.0F, 0.0F, 0.0F, 12), 24.0F), null, false),
                        tint, composer, 1572912, 56);
                composer.end(false);
                // All three branches leave baseColor at the background colour and fadeEndStop at
                // 1, so the gradients that follow share them.
                baseColor = background;
                fadeEndStop = one;
            } else if (wide) {
                composer.startReplaceGroup(-2027405013);
                Modifier backdropModifier = Effects.aspectRatio(UiKit.fillMaxWidth(boxScope.align(companion, topEnd), 0.7F), 1.7777778F);
                BoxMeasurePolicy backdropPolicy = BoxUtils.measurePolicy(topStart, false);
                int backdropHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap backdropLocals = composer.currentCompositionLocalMap();
                Modifier backdropMaterialized = ComposerKeys.materialize(composer, backdropModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, backdropPolicy);
                NodeUpdaterCalls.update(setLocals, composer, backdropLocals);
                StateHolder.updateKeyHashAndCheck(backdropHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, backdropMaterialized);
                AsyncImages.image(backdrop == null ? posterUrl : backdrop, boxScope.matchParentSize().then(backdrop == null ? UiKit.alpha(Background.blurred(), 0.5F) : companion), composer, 1572912);
                Modifier horizontalFade = boxScope.matchParentSize();
                // Horizontal fade stops: solid background at 0, background at 55% opacity at 0.3,
                // transparent from 0.55, so the image's start edge blends into the page.
                ValuePair[] horizontalStops = new ValuePair[3];
                Color2 solid = new Color2(baseColor = background);
                horizontalStops[0] = new ValuePair(zero, solid);
                Float midStop = 0.3F;
                long halfColor = Color2.withAlpha(0.55F, baseColor);
                Color2 half = new Color2(halfColor);
                horizontalStops[1] = new ValuePair(midStop, half);
                long transparent = Color2.TRANSPARENT;
                Color2 clear = new Color2(transparent);
                Float endStop;
                horizontalStops[2] = new ValuePair(endStop = fadeStart, clear);
                // Start and end points are packed as two floats in one long, x in the high 32 bits
                // and y in the low 32; an end x of positive infinity lets the gradient run to the
                // far edge of the box whatever its width.
                BoxUtils.box(TextComposables.backgroundBrush(horizontalFade,
                        GradientBrushes.linearGradient(Arrays.copyOf(horizontalStops, 3),
                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL)), composer, 0);
                Modifier verticalFade = boxScope.matchParentSize();
                Color2 clearTop = new Color2(transparent);
                ValuePair fadeTop = new ValuePair(endStop, clearTop);
                Color2 solidBottom = new Color2(baseColor);
                // Vertical fade from transparent at 0.55 to solid background at 1 blends the
                // image's bottom edge into the page.
                BoxUtils.box(TextComposables.backgroundBrush(verticalFade, GradientBrushes.verticalGradient(new ValuePair[]{fadeTop, new ValuePair(fadeEndStop = one, solidBottom)})), composer, 0);
                // end(true) closes the backdrop box, and end(false) the replace group for this
                // layout.
                composer.end(true);
                composer.end(false);
            } else {
                baseColor = background;
                fadeEndStop = one;
                composer.startReplaceGroup(-2061461086);
                composer.end(false);
            }
            String posterFallback;
            // Immersive layout without a backdrop: the poster is also drawn at the top-end corner,
            // 330 high at a 2:3 ratio with corners rounded by 16, over the blurred copy.
            if (wide && immersive && backdrop == null && posterUrl != null) {
                composer.startReplaceGroup(-2026358360);
                Modifier posterModifier = Background.clip(Effects.aspectRatio(UiKit.height(Padding.edgesDefault(boxScope.align(companion, topEnd), 0.0F, 48.0F, 72.0F, 0.0F, 9), 330.0F), 0.6666667F),
                        Dimension.rounded(16.0F));
                posterFallback = posterUrl;
                AsyncImages.image(posterUrl, posterModifier, composer, dirty >> 6 & 0xe | 0x180030);
            } else {
                posterFallback = posterUrl;
                composer.startReplaceGroup(-2061461086);
            }
            composer.end(false);
            if (wide && immersive) {
                composer.startReplaceGroup(-2025884959);
                if (immersive) {
                    composer.startReplaceGroup(-2025688636);
                    // The overlay covers the whole box with a vertical gradient: clear up to 0.4,
                    // background at 80% opacity at 0.7, and solid background at fadeEndStop.
                    Modifier overlay = boxScope.matchParentSize();
                    ValuePair[] stops = new ValuePair[3];
                    Float firstStop = 0.4F;
                    long transparent = Color2.TRANSPARENT;
                    Color2 clear = new Color2(transparent);
                    stops[0] = new ValuePair(firstStop, clear);
                    Float secondStop = 0.7F;
                    long dimmed = Color2.withAlpha(0.8F, baseColor);
                    Color2 dim = new Color2(dimmed);
                    stops[1] = new ValuePair(secondStop, dim);
                    Color2 solid = new Color2(baseColor);
                    stops[2] = new ValuePair(fadeEndStop, solid);
                    BoxUtils.box(TextComposables.backgroundBrush(overlay, GradientBrushes.verticalGradient(stops)), composer, 0);
                } else {
                    composer.startReplaceGroup(-2061461086);
                }
                composer.end(false);
                // In this arm immersive is true, so the content column gets the 40 top inset with
                // 27 at the bottom, is aligned to the top, and spaces its children 14 apart.
                Modifier contentModifier = Padding.edgesDefault(fillMaxSize, 0.0F, immersive ? 40.0F : 27.0F, 0.0F, 27.0F, 5);
                VerticalAlignment contentAlignment = immersive ? PageAlignments.TOP : PageAlignments.CENTER_VERTICALLY;
                ColumnMeasurePolicy contentPolicy = ColumnLayout.measurePolicy(new RoundedShape(14.0F, false, new AlignedShapeParams(contentAlignment, (byte) 2)), start, composer, 0);
                int contentHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap contentLocals = composer.currentCompositionLocalMap();
                Modifier contentMaterialized = ComposerKeys.materialize(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, contentPolicy);
                NodeUpdaterCalls.update(setLocals, composer, contentLocals);
                StateHolder.updateKeyHashAndCheck(contentHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, contentMaterialized);
                content.invoke(columnScope, composer, contentChanged);
                composer.end(true);
                composer.end(false);
            } else {
                // Narrow layout: the whole page scrolls vertically inside the system bars with 32
                // of bottom padding, using a scroll state remembered at this position.
                if (!wide) {
                    composer.startReplaceGroup(-2025035218);
                    Modifier scrollModifier = Padding.edgesDefault(InputModifiers.systemBarsPadding(LayoutComposables.verticalScroll(fillMaxSize, LayoutComposables.rememberScrollState(composer))), 0.0F, 0.0F, 0.0F, 32.0F, 7);
                    ColumnMeasurePolicy scrollPolicy = ColumnLayout.measurePolicy(ComposeDefaults.ARRANGE_TOP, start, composer, 0);
                    int scrollHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap scrollLocals = composer.currentCompositionLocalMap();
                    Modifier scrollMaterialized = ComposerKeys.materialize(composer, scrollModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaterCalls.update(setMeasurePolicy, composer, scrollPolicy);
                    NodeUpdaterCalls.update(setLocals, composer, scrollLocals);
                    StateHolder.updateKeyHashAndCheck(scrollHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdaterCalls.update(setModifier, composer, scrollMaterialized);
                    // The hero box is full width and 300 high, holding the image, an optional
                    // poster and a fade.
                    Modifier heroModifier = UiKit.height(UiKit.fillMaxWidth(companion, 1.0F), 300.0F);
                    BoxMeasurePolicy heroPolicy = BoxUtils.measurePolicy(topStart, false);
                    int heroHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap heroLocals = composer.currentCompositionLocalMap();
                    Modifier heroMaterialized = ComposerKeys.materialize(composer, heroModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaterCalls.update(setMeasurePolicy, composer, heroPolicy);
                    NodeUpdaterCalls.update(setLocals, composer, heroLocals);
                    StateHolder.updateKeyHashAndCheck(heroHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdaterCalls.update(setModifier, composer, heroMaterialized);
                    AsyncImages.image(backdrop == null ? posterFallback : backdrop, boxScope.matchParentSize().then(backdrop == null ? UiKit.alpha(Background.blurred(), 0.5F) : companion), composer, 1572912);
                    // Without a backdrop, the poster is drawn top-centre, 210 high at 2:3 with a
                    // 56 inset and rounded corners, over its own blurred copy.
                    if (backdrop == null && posterUrl != null) {
                        composer.startReplaceGroup(906814975);
                        AsyncImages.image(posterUrl,
                                Background.clip(Effects.aspectRatio(UiKit.height(Padding.edgesDefault(boxScope.align(companion, PageAlignments.TOP_CENTER), 0.0F, 56.0F, 0.0F, 0.0F, 13), 210.0F),
                                0.6666667F), Dimension.rounded(16.0F)), composer, dirty >> 6 & 0xe | 0x180030);
                    } else {
                        composer.startReplaceGroup(869674650);
                    }
                    composer.end(false);
                    Modifier heroFade = boxScope.matchParentSize();
                    ValuePair[] stops = new ValuePair[2];
                    // Fade from background at 20% opacity at the top to solid background at the
                    // bottom, so the hero runs into the body below it.
                    long faint = Color2.withAlpha(0.2F, baseColor);
                    Color2 faintColor = new Color2(faint);
                    stops[0] = new ValuePair(zero, faintColor);
                    Color2 solid = new Color2(baseColor);
                    stops[1] = new ValuePair(fadeEndStop, solid);
                    BoxUtils.box(TextComposables.backgroundBrush(heroFade, GradientBrushes.verticalGradient(stops)), composer, 0);
                    composer.end(true);
                    // The body is moved up by 20 so it overlaps the hero's faded bottom edge, and
                    // its children are spaced 20 apart.
                    Modifier bodyModifier = OffsetModifiers.offset(companion, 0.0F, -20.0F, 1);
                    ColumnMeasurePolicy bodyPolicy = ColumnLayout.measurePolicy(new RoundedShape(20.0F, true, new ShapeParams((byte) 1)), start, composer, 6);
                    int bodyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap bodyLocals = composer.currentCompositionLocalMap();
                    Modifier bodyMaterialized = ComposerKeys.materialize(composer, bodyModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaterCalls.update(setMeasurePolicy, composer, bodyPolicy);
                    NodeUpdaterCalls.update(setLocals, composer, bodyLocals);
                    StateHolder.updateKeyHashAndCheck(bodyHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdaterCalls.update(setModifier, composer, bodyMaterialized);
                    content.invoke(columnScope, composer, contentChanged);
                    composer.end(true);
                    // This end(true) closes the scrolling column, so the back button below is a
                    // sibling of it in the root box and stays in place while the page scrolls.
                    composer.end(true);
                    // The back button is a 44 circle under the status bar inset with 8 of padding,
                    // filled with 45% black and clickable to onBack; its box centres the arrow
                    // icon.
                    Modifier backCircle = Background.clip(UiKit.square(Padding.all(InputModifiers.statusBarsPadding(), 8.0F), 44.0F), Dimension.CIRCLE);
                    Modifier backModifier = Padding.clickableWithOptions(15, onBack, TextComposables.background(Color2.withAlpha(0.45F, Color2.BLACK), backCircle, rectangle), null, false);
                    BoxMeasurePolicy backPolicy = BoxUtils.measurePolicy(PageAlignments.CENTER, false);
                    int backHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap backLocals = composer.currentCompositionLocalMap();
                    Modifier backMaterialized = ComposerKeys.materialize(composer, backModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaterCalls.update(setMeasurePolicy, composer, backPolicy);
                    NodeUpdaterCalls.update(setLocals, composer, backLocals);
                    StateHolder.updateKeyHashAndCheck(backHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdaterCalls.update(setModifier, composer, backMaterialized);
                    IconVector backIcon = InputModifiers.backArrow();
                    long white = Color2.WHITE;
                    UiKit.icon(backIcon, "Back", null, new TintSpec(white, 5), composer, 1572912, 60);
                    composer.end(true);
                } else {
                    composer.startReplaceGroup(-2061461086);
                }
                composer.end(false);
            }
            // Closes the root box opened at the top; every layout branch has already closed its
            // own groups and nodes.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PosterCardUpdate(wide, backdropUrl, posterUrl, onBack, immersive, content, changed, defaults);
        }
    }

    /**
     * Fills the thumbnail box it is called from: an E-number label, the episode image, a bottom
     * shade, an optional duration badge, a white play circle and the progress overlay, in that
     * drawing order. It creates no box of its own and uses align and matchParentSize from
     * PageBoxScope, so it must be called from inside a box, as showEpisodeDetails does. The mask
     * 0x493 against 1170 (2 + 16 + 128 + 1024) checks bit 0 and four slots, with episode's bits
     * read from 0x30 and progress's from 0x380.
     */
    public static final void showEpisodeRow(Episode episode, float progress, Composer composer, int changed) {
        composer.startRestartGroup(1559327950);
        int dirty = ((changed & 0x30) == 0 ? changed | (composer.changed(episode) ? 32 : 16) : changed) | (composer.changed(progress) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            long number = episode.number;
            EpisodeInfo info = episode.info;
            // The label is emitted before the image, so the image is drawn above it.
            String label = StateHolder.prefixed(number, "E");
            TextStyle labelStyle = new TextStyle(ColorScheme2.textLabel, AppUtils.packInt(20), FontWeight.bold, 0L, null, 0, 0L, 16777208);
            BoxAlignment center = PageAlignments.CENTER;
            PageBoxScope boxScope = PageBoxScope.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            TextComposables.text(label, boxScope.align(companion, center), labelStyle, null, 0, false, 0, 0, composer, 384, 1016);
            AsyncImages.image(episode.imageUrl(), boxScope.matchParentSize(), composer, 1572912);
            Modifier shade = boxScope.matchParentSize();
            ValuePair[] stops = new ValuePair[2];
            Float fadeStart = 0.55F;
            long transparent = Color2.TRANSPARENT;
            Color2 clear = new Color2(transparent);
            stops[0] = new ValuePair(fadeStart, clear);
            Float fadeEnd = 1.0F;
            long dark = Color2.withAlpha(0.7F, Color2.BLACK);
            Color2 shadeColor = new Color2(dark);
            stops[1] = new ValuePair(fadeEnd, shadeColor);
            // The shade runs from transparent at 0.55 to 70% black at the bottom, under the
            // duration badge.
            BoxUtils.box(TextComposables.backgroundBrush(shade, GradientBrushes.verticalGradient(stops)), composer, 0);
            // The duration badge shows only for a positive length, at the bottom-end corner with 8
            // of padding; seconds are turned into milliseconds for formatDuration, so 1500 s is
            // passed as 1 500 000.
            if (info.durationSeconds > 0L) {
                composer.startReplaceGroup(-426691643);
                String duration = Formatters.formatDuration(info.durationSeconds * 1000L);
                TextStyle durationStyle = new TextStyle(Color2.WHITE, AppUtils.packInt(11), FontWeight.semiBold, 0L, null, 0, 0L, 16777208);
                TextComposables.text(duration, Padding.all(boxScope.align(companion, PageAlignments.BOTTOM_END), 8.0F), durationStyle, null, 0, false, 0, 0, composer, 384, 1016);
            } else {
                composer.startReplaceGroup(-457480812);
            }
            composer.end(false);
            composer.startReplaceGroup(-426403126);
            // The play circle is 38 wide and centred, white at 90% opacity, with the ▶ glyph in
            // the background colour; its replace group is closed after the node.
            Modifier playCircle = Background.clip(UiKit.square(boxScope.align(companion, center), 38.0F), Dimension.CIRCLE);
            Modifier playModifier = TextComposables.background(Color2.withAlpha(0.9F, Color2.WHITE), playCircle, Alignment.RECTANGLE);
            BoxMeasurePolicy playPolicy = BoxUtils.measurePolicy(center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, playModifier);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_MEASURE_POLICY, composer, playPolicy);
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_LOCALS, composer, locals);
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, ComposeNodeFactory.SET_KEY_HASH);
            NodeUpdaterCalls.check(composer, ComposeNodeFactory.NODE_CHECK);
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_MODIFIER, composer, materialized);
            TextComposables.text("\u25b6", null, new TextStyle(ColorScheme2.background, AppUtils.packInt(15), null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer,
                    390, 1018);
            composer.end(true);
            composer.end(false);
            // The progress overlay is emitted last, so it sits above the play circle; progress's
            // bits move from bits 7–9 down to bits 4–6 for the call.
            ProgressOverlay.show(progress, composer, dirty >> 3 & 0x70 | 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeRowUpdate(episode, progress, changed);
        }
    }

    /**
     * Movie details page. It keeps the loaded details in remembered state, reads saved progress
     * once, launches a loader keyed by movieId and a focus effect, then passes the chosen backdrop
     * and poster to showPosterCard with a content lambda built from the arguments, the progress,
     * the focus handle and the details state. Until details arrive backdrop is null, so the shell
     * shows the posterUrl argument as its blurred fallback image.
     */
    public static final void showMovieScreen(boolean wide, int movieId, String title, String posterUrl, PlayerRoute route, Action onPlay, ComposableSlot onBack, Composer composer, int changed) {
        composer.startRestartGroup(-1458770323);
        int dirty = changed | (composer.changed(wide) ? 4 : 2) | (composer.changed(movieId) ? 32 : 16) | (composer.changed(title) ? 256 : 128);
        String fallbackPoster = posterUrl;
        int dirtyAll = dirty | (composer.changed(posterUrl) ? 2048 : 1024) | (composer.changed(route) ? 16384 : 8192) | (composer.changedInstance(onPlay) ? 131072 : 65536)
                | (composer.changedInstance(onBack) ? 1048576 : 524288);
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            Context context = (Context) composer.consume(Locals.CONTEXT);
            Object storedDetails = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (storedDetails == empty) {
                // details starts null and is handed to the loader; the reads below take whatever
                // value it holds on this pass.
                storedDetails = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(storedDetails);
            }
            MutableState details = (MutableState) storedDetails;
            Object storedProgress = composer.rememberedValue();
            if (storedProgress == empty) {
                // Saved progress is read only when the slot is empty, so it is looked up with
                // ProgressStore.movieKey(movieId) on the first pass at this position and kept
                // afterwards.
                storedProgress = ProgressStore.load(context, ProgressStore.movieKey(movieId));
                composer.updateRememberedValue(storedProgress);
            }
            PlaybackProgress progress = (PlaybackProgress) storedProgress;
            Object storedFocus = composer.rememberedValue();
            // The focus handle comes from the next slot or, when that is empty, from
            // StateHolder.createFocusHandle; the focus effect and the content lambda both receive
            // it.
            FocusHandle focus = (FocusHandle) (storedFocus == empty ? StateHolder.createFocusHandle(composer) : storedFocus);
            Integer idKey = movieId;
            // (dirtyAll & 0x70) == 32 means movieId's slot reports a change, which forces a new
            // loader; movieId is also the key passed to launchedEffect.
            int idChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
            Object loader = composer.rememberedValue();
            if (idChanged != 0 || loader == empty) {
                loader = new DetailsLoader(movieId, details, null);
                composer.updateRememberedValue(loader);
            }
            Effects.launchedEffect((Function2) loader, composer, idKey);
            int wideBits = dirtyAll & 0xe;
            // The focus effect is rebuilt only when wide's slot reads 4, meaning changed, and is
            // launched with the constant UnitValue.INSTANCE as its key.
            int wideChanged = wideBits == 4 ? 1 : 0;
            Object focusEffect = composer.rememberedValue();
            if (wideChanged != 0 || focusEffect == empty) {
                focusEffect = new FocusEffect(wide, focus, null, (byte) 2);
                composer.updateRememberedValue(focusEffect);
            }
            Effects.launchedEffect((BiCallback) focusEffect, composer, UnitValue.INSTANCE);
            MovieDetails loaded = (MovieDetails) details.getValue();
            // backdrop stays null until details load; showPosterCard also treats a blank one as
            // missing.
            String backdrop = loaded != null ? loaded.backdropUrl : null;
            MovieDetails loadedForPoster = (MovieDetails) details.getValue();
            // Poster choice: the loaded posterUrl when it is non-blank, else the posterUrl
            // argument; for example a loaded " " with the argument "p.jpg" gives "p.jpg", and no
            // details at all also gives "p.jpg".
            String poster;
            if (loadedForPoster != null) {
                poster = loadedForPoster.posterUrl;
                if (poster != null) {
                    if (KotlinStrings.isBlank(poster)) {
                        poster = null;
                    }
                    if (poster == null) {
                        poster = fallbackPoster;
                    }
                } else {
                    poster = fallbackPoster;
                }
            } else {
                poster = fallbackPoster;
            }
            // Change bits: wide's bits pass unchanged, onBack's bits 19–21 shift right by 9 into
            // showPosterCard's onBack slot at bits 10–12 (1048576 becomes 2048), and 0x30000 fills
            // the content slot. defaults 16 leaves immersive unset, so it becomes false.
            showPosterCard(wide, backdrop, poster, onBack, false, ComposeDefaults.composableLambda(1996869054, new MovieDetailsContent(wide, progress, route, posterUrl, focus, onPlay, title, details, (byte) 0), composer), composer,
                    0x30000 | wideBits | dirtyAll >> 9 & 0x1c00, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MovieScreenUpdate(wide, movieId, title, posterUrl, route, onPlay, onBack, changed);
        }
    }

    /**
     * Play controls for a movie: a Play button that reads Resume whenever progress is non-null, a
     * Start over button only with progress, the route actions, and a bar with remaining time when
     * progress has a positive duration. Wide screens put the buttons in a row and give the focus
     * handle to the first; narrow screens stack full-width buttons and pass no focus handle. The
     * mask 0x12493 against 74898 checks bit 0 and six slots together.
     */
    public static final void showPlayButtons(boolean wide, PlaybackProgress progress, PlayerRoute route, String posterUrl, FocusHandle focus, Action onPlay, Composer composer, int changed) {
        composer.startRestartGroup(-555916846);
        int dirty = changed | (composer.changed(wide) ? 4 : 2) | (composer.changed(route) ? 256 : 128) | (composer.changed(posterUrl) ? 2048 : 1024) | (composer.changedInstance(onPlay) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            String playLabel;
            if (progress != null) {
                playLabel = "\u25b6  Resume";
            } else {
                playLabel = "\u25b6  Play";
            }
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new RoundedShape(12.0F, true, new ShapeParams((byte) 1)), PageAlignments.START, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier materialized = ComposerKeys.materialize(composer, companion);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
            NodeUpdaterCalls.update(setMeasurePolicy, composer, columnPolicy);
            NodeSlot setLocals = ComposeNodeFactory.SET_LOCALS;
            NodeUpdaterCalls.update(setLocals, composer, locals);
            NodeSlot setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, setKeyHash);
            NodeSetter nodeCheck = ComposeNodeFactory.NODE_CHECK;
            NodeUpdaterCalls.check(composer, nodeCheck);
            NodeSlot setModifier = ComposeNodeFactory.SET_MODIFIER;
            NodeUpdaterCalls.update(setModifier, composer, materialized);
            Object empty = ComposerKeys.EMPTY;
            if (wide) {
                composer.startReplaceGroup(715276152);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new RoundedShape(14.0F, true, new ShapeParams((byte) 1)), PageAlignments.TOP, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentCompositionLocalMap();
                Modifier rowModifier = ComposerKeys.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, rowPolicy);
                NodeUpdaterCalls.update(setLocals, composer, rowLocals);
                StateHolder.updateKeyHashAndCheck(rowHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, rowModifier);
                // Click handlers are rebuilt only when onPlay's slot (bits 16–18) reads 131072,
                // meaning changed; each handler wraps onPlay with its own byte tag.
                int playBits = dirty & 0x70000;
                int playChanged = playBits == 131072 ? 1 : 0;
                Object playClick = composer.rememberedValue();
                if (playChanged != 0 || playClick == empty) {
                    playClick = new ClickHandler(onPlay, (byte) 0);
                    composer.updateRememberedValue(playClick);
                }
                ComposableSlot onPlayClick = (ComposableSlot) playClick;
                int shifted = dirty >> 6;
                // 432 is 48 + 384, which marks the primary and focus slots as fixed for this call.
                showActionButton(playLabel, true, focus, onPlayClick, composer, 432, 0);
                if (progress != null) {
                    composer.startReplaceGroup(-1295700113);
                    int restartChanged = playBits == 131072 ? 1 : 0;
                    Object restartClick = composer.rememberedValue();
                    if (restartChanged != 0 || restartClick == empty) {
                        restartClick = new ClickHandler(onPlay, (byte) 1);
                        composer.updateRememberedValue(restartClick);
                    }
                    // Start over passes defaults 6, so primary falls back to false and focus to
                    // null: secondary styling with no focus handle.
                    showActionButton("\u21ba  Start over", false, null, (ComposableSlot) restartClick, composer, 6, 6);
                } else {
                    composer.startReplaceGroup(-1552564933);
                }
                composer.end(false);
                // shifted = dirty >> 6 moves route's bits 7–9 to bits 1–3 and posterUrl's bits
                // 10–12 to bits 4–6, the first two slots of RouteActions.show.
                RouteActions.show(route, posterUrl, true, composer, shifted & 0xe | 0x180 | shifted & 0x70, 0);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(715598831);
                Modifier buttonModifier = UiKit.fillMaxWidth(companion, 1.0F);
                int playBits = dirty & 0x70000;
                int playChanged = playBits == 131072 ? 1 : 0;
                Object playClick = composer.rememberedValue();
                if (playChanged != 0 || playClick == empty) {
                    playClick = new ClickHandler(onPlay, (byte) 2);
                    composer.updateRememberedValue(playClick);
                }
                // In the narrow layout both buttons fill the width; defaults 12 on the primary
                // button leaves its last two options unset.
                UiKit.primaryButton(playLabel, buttonModifier, false, null, (ComposableSlot) playClick, composer, 48, 12);
                if (progress != null) {
                    composer.startReplaceGroup(1962749838);
                    Modifier restartModifier = UiKit.fillMaxWidth(companion, 1.0F);
                    int restartChanged = playBits == 131072 ? 1 : 0;
                    Object restartClick = composer.rememberedValue();
                    if (restartChanged != 0 || restartClick == empty) {
                        restartClick = new ClickHandler(onPlay, (byte) 3);
                        composer.updateRememberedValue(restartClick);
                    }
                    UiKit.secondaryButton("\u21ba  Start over", restartModifier, (ComposableSlot) restartClick, composer, 54);
                } else {
                    composer.startReplaceGroup(674893754);
                }
                composer.end(false);
                // dirty >> 6 & 0x7e gives the same route and posterUrl mapping as the wide call in
                // a single mask; the third argument false and defaults 4 set this call apart from
                // the wide one.
                RouteActions.show(route, posterUrl, false, composer, dirty >> 6 & 0x7e, 4);
                composer.end(false);
            }
            long duration;
            // The progress row needs progress with a positive duration; it holds a 140 by 4 pill
            // track at 14% white, filled in the accent brush to progress.fraction() of its width.
            if (progress != null && (duration = progress.duration) > 0L) {
                composer.startReplaceGroup(715900368);
                VerticalAlignment centerVertically = PageAlignments.CENTER_VERTICALLY;
                RowMeasurePolicy progressRowPolicy = RowLayout.measurePolicy(new RoundedShape(12.0F, true, new ShapeParams((byte) 1)), centerVertically, composer, 54);
                int progressRowHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap progressRowLocals = composer.currentCompositionLocalMap();
                Modifier progressRowModifier = ComposerKeys.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, progressRowPolicy);
                NodeUpdaterCalls.update(setLocals, composer, progressRowLocals);
                StateHolder.updateKeyHashAndCheck(progressRowHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, progressRowModifier);
                Modifier track = Background.clip(UiKit.height(UiKit.width(companion, 140.0F), 4.0F), Dimension.pill());
                Modifier trackModifier = TextComposables.background(Color2.withAlpha(0.14F, Color2.WHITE), track, Alignment.RECTANGLE);
                BoxMeasurePolicy trackPolicy = BoxUtils.measurePolicy(PageAlignments.TOP_START, false);
                int trackHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap trackLocals = composer.currentCompositionLocalMap();
                Modifier trackMaterialized = ComposerKeys.materialize(composer, trackModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, trackPolicy);
                NodeUpdaterCalls.update(setLocals, composer, trackLocals);
                StateHolder.updateKeyHashAndCheck(trackHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, trackMaterialized);
                BoxUtils.box(TextComposables.backgroundBrush(Background.clip(UiKit.fillMaxWidth(UiKit.fillMaxHeight(companion, 1.0F), progress.fraction()), Dimension.pill()), Brushes.ACCENT), composer, 0);
                composer.end(true);
                // Remaining time is duration minus position, formatted and followed by " left".
                TextComposables.text(Formatters.formatDuration(duration - progress.position).concat(" left"), null,
                        new TextStyle(ColorScheme2.textMuted, AppUtils.packInt(14), null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer, 384, 1018);
                composer.end(true);
            } else {
                composer.startReplaceGroup(674893754);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PlayButtonsUpdate(wide, progress, route, posterUrl, focus, onPlay, changed);
        }
    }

    /**
     * A full-width clickable episode entry, padded 16 by 10: a row with a 140-wide 16:9 thumbnail
     * drawn by showEpisodeRow and a text column with the numbered title and a duration-and-date
     * line, then up to three lines of plot and the route actions. The mask 0x12493 against 74898
     * checks bit 0 and six slots, one per argument.
     */
    public static final void showEpisodeDetails(Episode episode, String seriesTitle, float progress, PlayerRoute route, String posterUrl, ComposableSlot onClick, Composer composer, int changed) {
        EpisodeInfo info = episode.info;
        composer.startRestartGroup(194351679);
        int dirty = changed | (composer.changed(episode) ? 4 : 2) | (composer.changed(seriesTitle) ? 32 : 16) | (composer.changed(progress) ? 256 : 128) | (composer.changed(route) ? 2048 : 1024)
                | (composer.changed(posterUrl) ? 16384 : 8192);
        int dirtyAll = (composer.changedInstance(onClick) ? 131072 : 65536) | dirty;
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier rootModifier = Padding.symmetric(Padding.clickableWithOptions(15, onClick, UiKit.fillMaxWidth(companion, 1.0F), null, false), 16.0F, 10.0F);
            RoundedShape spacing = new RoundedShape(8.0F, true, new ShapeParams((byte) 1));
            HorizontalAlignment start = PageAlignments.START;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(spacing, start, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, rootModifier);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
            NodeUpdaterCalls.update(setMeasurePolicy, composer, columnPolicy);
            NodeSlot setLocals = ComposeNodeFactory.SET_LOCALS;
            NodeUpdaterCalls.update(setLocals, composer, locals);
            NodeSlot setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, setKeyHash);
            NodeSetter nodeCheck = ComposeNodeFactory.NODE_CHECK;
            NodeUpdaterCalls.check(composer, nodeCheck);
            NodeSlot setModifier = ComposeNodeFactory.SET_MODIFIER;
            NodeUpdaterCalls.update(setModifier, composer, materialized);
            VerticalAlignment centerVertically = PageAlignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new RoundedShape(12.0F, true, new ShapeParams((byte) 1)), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowModifier = ComposerKeys.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(setMeasurePolicy, composer, rowPolicy);
            NodeUpdaterCalls.update(setLocals, composer, rowLocals);
            StateHolder.updateKeyHashAndCheck(rowHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdaterCalls.update(setModifier, composer, rowModifier);
            Modifier thumbClip = Background.clip(Effects.aspectRatio(UiKit.width(companion, 140.0F), 1.7777778F), Dimension.rounded(10.0F));
            Modifier thumbModifier = TextComposables.background(ColorScheme2.surface, thumbClip, Alignment.RECTANGLE);
            BoxMeasurePolicy thumbPolicy = BoxUtils.measurePolicy(PageAlignments.TOP_START, false);
            int thumbHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap thumbLocals = composer.currentCompositionLocalMap();
            Modifier thumbMaterialized = ComposerKeys.materialize(composer, thumbModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(setMeasurePolicy, composer, thumbPolicy);
            NodeUpdaterCalls.update(setLocals, composer, thumbLocals);
            StateHolder.updateKeyHashAndCheck(thumbHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdaterCalls.update(setModifier, composer, thumbMaterialized);
            // Change bits for showEpisodeRow: episode's bits 1–3 shift left 3 into bits 4–6,
            // progress keeps bits 7–9, and 0xc06 fills the remaining two slots as fixed.
            showEpisodeRow(episode, progress, composer, dirtyAll << 3 & 0x70 | 0xc06 | dirtyAll & 0x380);
            composer.end(true);
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy textPolicy = ColumnLayout.measurePolicy(new RoundedShape(4.0F, true, new ShapeParams((byte) 1)), start, composer, 6);
            int textHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap textLocals = composer.currentCompositionLocalMap();
            Modifier textMaterialized = ComposerKeys.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(setMeasurePolicy, composer, textPolicy);
            NodeUpdaterCalls.update(setLocals, composer, textLocals);
            StateHolder.updateKeyHashAndCheck(textHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdaterCalls.update(setModifier, composer, textMaterialized);
            // Title line: number, ". " and the cleaned title, so 3 and "Pilot" give "3. Pilot"; it
            // is 15sp semi-bold and cut at two lines.
            TextComposables.text(episode.number + ". " + episodeTitle(episode, seriesTitle), null, new TextStyle(Color2.WHITE, AppUtils.packInt(15), FontWeight.semiBold, 0L, null, 0, 0L, 16777208),
                    null, 2, false, 2, 0, composer, 1597824, 938);
            long durationSeconds = info.durationSeconds;
            Number duration = durationSeconds;
            // A duration of zero or less gives no duration text; otherwise seconds are turned into
            // milliseconds for formatDuration.
            if (durationSeconds <= 0L) {
                duration = null;
            }
            String durationText = duration != null ? Formatters.formatDuration(duration.longValue() * 1000L) : null;
            // releaseDate is used whenever it is non-null, and airDate only when it is null; a
            // blank releaseDate then gives no date even if airDate is set.
            String rawDate = info.releaseDate;
            if (rawDate == null) {
                rawDate = info.airDate;
            }
            Object dateValue;
            if (rawDate != null && !KotlinStrings.isBlank(rawDate)) {
                dateValue = rawDate;
            } else {
                rawDate = null;
                dateValue = null;
            }
            String dateText;
            if (dateValue != null) {
                Object formatted;
                try {
                    // The first ten characters are parsed as yyyy-MM-dd in the US locale and
                    // written back as d MMM yyyy in the device locale, so "2021-03-07T20:00"
                    // becomes "7 Mar 2021" in an English locale. Any throwable, a ParseException
                    // included, is caught and held as a FailureResult.
                    DateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(KotlinStrings.take(rawDate, 10));
                    formatted = format.format(date);
                } catch (Throwable error) {
                    formatted = new FailureResult(error);
                }
                // Falls back to the raw date text when it cannot be parsed.
                dateText = (String) (!(formatted instanceof FailureResult) ? formatted : dateValue);
            } else {
                dateText = null;
            }
            // Joins the parts that are not null with a middle dot padded by two spaces on each
            // side; with both missing the result is empty and the meta line is left out.
            String meta = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{durationText, dateText}), "  \u00b7  ", null, null, null, 62);
            if (meta.length() > 0) {
                composer.startReplaceGroup(-180871134);
                TextComposables.text(meta, null, new TextStyle(ColorScheme2.textMuted, AppUtils.packInt(12), null, 0L, null, 0, 0L, 16777212), null, 0, false, 0, 0, composer,
                        384, 1018);
            } else {
                composer.startReplaceGroup(-1341713133);
            }
            composer.end(false);
            // The first end(true) closes the text column and the second the row, so the plot and
            // actions below belong to the outer column.
            composer.end(true);
            composer.end(true);
            String plot = info.plot;
            // A null or blank plot counts as none; otherwise it is shown at 13sp on an 18 line
            // height, up to three lines.
            if (plot == null || KotlinStrings.isBlank(plot)) {
                plot = null;
            }
            if (plot == null) {
                composer.startReplaceGroup(-989141081);
            } else {
                composer.startReplaceGroup(-989141080);
                TextComposables.text(plot, null, new TextStyle(ColorScheme2.textMuted, AppUtils.packInt(13), null, 0L, null, 0, AppUtils.packInt(18), 16646140), null, 2, false, 3, 0,
                        composer, 1597824, 938);
            }
            composer.end(false);
            // RouteActions gets posterUrl or, when that is null, the episode's own image; route's
            // bits 10–12 shift right by 9 into its first slot.
            RouteActions.show(route, posterUrl == null ? episode.imageUrl() : posterUrl, true, composer, dirtyAll >> 9 & 0xe | 0x180, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeDetailsUpdate(episode, seriesTitle, progress, route, posterUrl, onClick, changed);
        }
    }

    /**
     * A horizontal lazy list of season tabs with key handling and a focus group. An effect keyed
     * on seasons and selectedSeason is built from the seasons, the selection and the list state,
     * and the row content is rebuilt whenever seasons, the selection, wide or onSelect change. The
     * mask 0x2493 against 9362 checks bit 0 and the first five slots.
     */
    public static final void showSeasonTabs(boolean wide, List seasons, int selectedSeason, float horizontalPadding, Action onSelect, Composer composer, int changed) {
        composer.startRestartGroup(1427424138);
        int dirty = changed | (composer.changed(wide) ? 4 : 2) | (composer.changedInstance(seasons) ? 32 : 16) | (composer.changed(selectedSeason) ? 256 : 128) | (composer.changed(horizontalPadding) ? 2048 : 1024)
                | (composer.changedInstance(onSelect) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ListState listState = LazyStates.rememberListState(0, composer, 3);
            Object storedFocus = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            FocusHandle focus = (FocusHandle) (storedFocus == empty ? StateHolder.createFocusHandle(composer) : storedFocus);
            Integer selectedKey = selectedSeason;
            boolean seasonsChanged = composer.changedInstance(seasons);
            int selectedBits = dirty & 0x380;
            // | is used instead of || so every changed call still runs and stores its value in its
            // slot, even when an earlier term already reports a change; skipping one would shift
            // the slots read afterwards.
            boolean scrollKeysChanged = seasonsChanged | selectedBits == 256 | composer.changed(listState);
            Object scroll = composer.rememberedValue();
            if (scrollKeysChanged || scroll == empty) {
                scroll = new ScrollToSelected(seasons, selectedSeason, listState, null);
                composer.updateRememberedValue(scroll);
            }
            // seasons and the boxed selectedSeason are the effect's keys; the effect object itself
            // is rebuilt when its inputs change.
            Effects.launchedEffectWithKeys(seasons, selectedKey, (BiCallback) scroll, composer);
            Object keyHandler = composer.rememberedValue();
            if (keyHandler == empty) {
                keyHandler = new FocusKeyHandler(focus, (byte) 6);
                composer.updateRememberedValue(keyHandler);
            }
            Action onKey = (Action) keyHandler;
            // Key events go to the remembered FocusKeyHandler built from focus, and focusGroup
            // makes the tabs one group for focus movement.
            Modifier rowModifier = Background.focusGroup(InputModifiers.onKeyEvent(Modifier.Companion, onKey));
            // Content padding trims 12 from horizontalPadding, so 48 gives 36 and 16 gives 4; the
            // defaults bit 2 leaves the other axis at its default.
            PaddingValuesSpec contentPadding = Padding.valuesSymmetric(horizontalPadding - 12.0F, 2);
            RoundedShape spacing = new RoundedShape(4.0F, true, new ShapeParams((byte) 1));
            // Same | rule as above: each term is evaluated. The wide slot (4) and onSelect's slot
            // (16384) each add a reason to rebuild the content.
            boolean contentChanged = composer.changedInstance(seasons) | selectedBits == 256 | (dirty & 0xe) == 4 | (dirty & 0xe000) == 16384;
            Object rowContent = composer.rememberedValue();
            if (contentChanged || rowContent == empty) {
                SeasonTabsContent tabs = new SeasonTabsContent(seasons, selectedSeason, focus, wide, onSelect);
                composer.updateRememberedValue(tabs);
                rowContent = tabs;
            }
            MutableStateFactory.lazyRow(rowModifier, listState, contentPadding, spacing, null, null, false, null, (Action) rowContent, composer, 24576, 488);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SeasonTabsUpdate(wide, seasons, selectedSeason, horizontalPadding, onSelect, changed);
        }
    }

    /**
     * Series details page. It loads SeriesInfo into remembered state through a loader keyed by
     * seriesId, groups its episodes by season, picks the episode to continue, and keeps the chosen
     * season and whether the episode browser is open in saveable state. On wide screens with the
     * browser open it shows showEpisodeBrowser in place of the page; otherwise it draws
     * showPosterCard with one content lambda for wide screens and another for narrow ones. The
     * mask 0x92493 against 599186 checks bit 0 and seven slots, one per argument.
     */
    public static final void showSeriesScreen(boolean wide, int seriesId, String title, String posterUrl, Action onPlay, BiCallback onEpisode, ComposableSlot onBack, Composer composer, int changed) {
        composer.startRestartGroup(-758311650);
        int dirty = changed | (composer.changed(wide) ? 4 : 2) | (composer.changed(seriesId) ? 32 : 16) | (composer.changed(title) ? 256 : 128) | (composer.changed(posterUrl) ? 2048 : 1024)
                | (composer.changedInstance(onPlay) ? 16384 : 8192) | (composer.changedInstance(onEpisode) ? 131072 : 65536) | (composer.changedInstance(onBack) ? 1048576 : 524288);
        ScopeUpdate scope;
        SeriesScreenUpdate update;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            Context context = (Context) composer.consume(Locals.CONTEXT);
            Object storedSeries = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (storedSeries == empty) {
                // series and loadState both start null and are handed to the loader, which is
                // rebuilt only when seriesId's slot reads 32.
                storedSeries = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(storedSeries);
            }
            MutableState series = (MutableState) storedSeries;
            Object storedLoadState = composer.rememberedValue();
            if (storedLoadState == empty) {
                storedLoadState = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(storedLoadState);
            }
            MutableState loadState = (MutableState) storedLoadState;
            Object storedProgress = composer.rememberedValue();
            if (storedProgress == empty) {
                // All saved progress is loaded once into a map; episode progress is looked up in
                // it under "s:" followed by the episode id.
                storedProgress = ProgressStore.loadAll(context);
                composer.updateRememberedValue(storedProgress);
            }
            Map progressById = (Map) storedProgress;
            Object storedFocus = composer.rememberedValue();
            FocusHandle focus = (FocusHandle) (storedFocus == empty ? StateHolder.createFocusHandle(composer) : storedFocus);
            Integer idKey = seriesId;
            int idChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object loader = composer.rememberedValue();
            if (idChanged != 0 || loader == empty) {
                loader = new DetailsLoader(seriesId, series, loadState, null);
                composer.updateRememberedValue(loader);
            }
            Effects.launchedEffect((Function2) loader, composer, idKey);
            // seasons is recomputed whenever the loaded SeriesInfo changes and is null until it
            // loads; it comes from episodesBySeason as a TreeMap from season number to episode
            // list, iterated in that map's key order.
            boolean seriesChanged = composer.changed((SeriesInfo) series.getValue());
            Object storedSeasons = composer.rememberedValue();
            if (seriesChanged || storedSeasons == empty) {
                SeriesInfo loaded = (SeriesInfo) series.getValue();
                TreeMap grouped;
                if (loaded != null) {
                    grouped = Formatters.episodesBySeason(loaded);
                } else {
                    grouped = null;
                }
                composer.updateRememberedValue(grouped);
                storedSeasons = grouped;
            }
            Map seasons = (Map) storedSeasons;
            boolean seasonsChanged = composer.changed(seasons);
            Object storedNext = composer.rememberedValue();
            // next is recomputed only when the seasons map changes, so new progress reaching
            // progressById alone does not move it.
            if (seasonsChanged || storedNext == empty) {
                // Continue with the most recently watched episode, else the first episode of the first non-empty season.
                EpisodeEntry next;
                if (seasons != null) {
                    ArrayList started = new ArrayList<>();
                    // Gathers every episode that has saved progress as a (season, episode,
                    // progress) entry, season by season in the map's order.
                    for (Map.Entry entry : (Set<Map.Entry>) seasons.entrySet()) {
                        int season = ((Number) entry.getKey()).intValue();
                        Iterable episodes = (List) entry.getValue();
                        ArrayList withProgress = new ArrayList<>();
                        for (Episode episode : (Iterable<Episode>) episodes) {
                            String episodeId = episode.id;
                            PlaybackProgress progress = (PlaybackProgress) progressById.get("s:".concat(episodeId));
                            EpisodeEntry entryWithProgress;
                            if (progress != null) {
                                entryWithProgress = new EpisodeEntry(season, episode, progress);
                            } else {
                                entryWithProgress = null;
                            }
                            if (entryWithProgress != null) {
                                withProgress.add(entryWithProgress);
                            }
                        }
                        CollectionsExt.addAll(started, withProgress);
                    }
                    // Keeps the entry with the largest updatedAt, and the strict < keeps the
                    // earlier entry on a tie; for example S1E4 at 100 and S2E1 at 250 picks S2E1.
                    Iterator iterator = started.iterator();
                    Object latest;
                    if (!iterator.hasNext()) {
                        latest = null;
                    } else {
                        latest = iterator.next();
                        if (iterator.hasNext()) {
                            PlaybackProgress latestProgress = ((EpisodeEntry) latest).progress;
                            long latestTime = latestProgress.updatedAt;
                            do {
                                Object candidate = iterator.next();
                                PlaybackProgress candidateProgress = ((EpisodeEntry) candidate).progress;
                                long candidateTime = candidateProgress.updatedAt;
                                if (latestTime < candidateTime) {
                                    latestTime = candidateTime;
                                    latest = candidate;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    next = (EpisodeEntry) latest;
                    // With nothing started, the first season whose list is not empty supplies its
                    // first episode with null progress; if every list is empty or the map is
                    // empty, next is null.
                    if (next == null) {
                        Iterator seasonIterator = ((Iterable) seasons.entrySet()).iterator();
                        Object firstSeason;
                        do {
                            if (!seasonIterator.hasNext()) {
                                firstSeason = null;
                                break;
                            }
                            firstSeason = seasonIterator.next();
                        } while (((Collection) ((Map.Entry) firstSeason).getValue()).isEmpty());
                        Map.Entry firstEntry = (Map.Entry) firstSeason;
                        if (firstEntry == null) {
                            next = null;
                        } else {
                            next = new EpisodeEntry(((Number) firstEntry.getKey()).intValue(), (Episode) CollectionsKt.first((List) firstEntry.getValue()),
                                    null);
                        }
                    }
                } else {
                    next = null;
                }
                composer.updateRememberedValue(next);
                storedNext = next;
            }
            EpisodeEntry nextEpisode = (EpisodeEntry) storedNext;
            Object[] noInputs = new Object[0];
            Object seasonInit = composer.rememberedValue();
            if (seasonInit == empty) {
                seasonInit = new StateInitializer((byte) 19);
                composer.updateRememberedValue(seasonInit);
            }
            // chosenSeason lives through rememberSaveable with no inputs; while it is null the
            // next episode's season is used, and with neither known the selection stays null.
            MutableState chosenSeason = (MutableState) Saveables.rememberSaveable(noInputs, (ComposableSlot) seasonInit, composer, 48);
            Integer selectedSeason = (Integer) chosenSeason.getValue();
            if (selectedSeason == null) {
                if (nextEpisode != null) {
                    selectedSeason = nextEpisode.season;
                } else {
                    selectedSeason = null;
                }
            }
            SeriesInfo info = (SeriesInfo) series.getValue();
            SeriesDetails details;
            if (info != null) {
                details = info.info;
            } else {
                details = null;
            }
            // Horizontal padding is 48 on wide screens and 16 on narrow ones; it goes only to the
            // narrow content lambda, which runs when wide is false.
            float horizontalPadding = wide ? 48.0F : 16.0F;
            Object storedExpanded = composer.rememberedValue();
            if (storedExpanded == empty) {
                storedExpanded = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(storedExpanded);
            }
            MutableState detailsExpanded = (MutableState) storedExpanded;
            Object[] noBrowserInputs = new Object[0];
            Object browserInit = composer.rememberedValue();
            if (browserInit == empty) {
                browserInit = new StateInitializer((byte) 21);
                composer.updateRememberedValue(browserInit);
            }
            MutableState showBrowser = (MutableState) Saveables.rememberSaveable(noBrowserInputs, (ComposableSlot) browserInit, composer, 48);
            // The browser replaces the whole page only on wide screens, when showBrowser is true
            // and both the seasons and a season are known; otherwise the empty group below keeps
            // this position filled.
            if (wide && (Boolean) showBrowser.getValue() && seasons != null && selectedSeason != null) {
                composer.startReplaceGroup(667331971);
                boolean browserChanged = composer.changed(showBrowser);
                Object closeOnBack = composer.rememberedValue();
                if (browserChanged || closeOnBack == empty) {
                    closeOnBack = new BooleanFlagSlot(showBrowser, (byte) 13);
                    composer.updateRememberedValue(closeOnBack);
                }
                // Back presses run the remembered closeOnBack, built from showBrowser and rebuilt
                // only when that state object changes.
                Effects.backHandler(false, (ComposableSlot) closeOnBack, composer, 0, 1);
                int season = selectedSeason;
                boolean chosenChanged = composer.changed(chosenSeason);
                Object selectSeason = composer.rememberedValue();
                if (chosenChanged || selectSeason == empty) {
                    // Picking a season goes through a StateUpdater bound to chosenSeason, and an
                    // episode click through EpisodeCallback wrapping onEpisode, rebuilt when
                    // onEpisode's slot reads 131072.
                    selectSeason = new StateUpdater(chosenSeason, (byte) 11);
                    composer.updateRememberedValue(selectSeason);
                }
                Action onSeasonSelected = (Action) selectSeason;
                int episodeChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                Object episodeClick = composer.rememberedValue();
                if (episodeChanged != 0 || episodeClick == empty) {
                    episodeClick = new EpisodeCallback(onEpisode, (byte) 1);
                    composer.updateRememberedValue(episodeClick);
                }
                Action onEpisodeSelected = (Action) episodeClick;
                boolean browserChangedAgain = composer.changed(showBrowser);
                Object closeBrowser = composer.rememberedValue();
                if (browserChangedAgain || closeBrowser == empty) {
                    closeBrowser = new BooleanFlagSlot(showBrowser, (byte) 15);
                    composer.updateRememberedValue(closeBrowser);
                }
                // Change bits for the browser: title's bits 7–9 shift right 6 to bits 1–3,
                // onPlay's bits 13–15 stay in place, and posterUrl's bits 10–12 shift left 6 to
                // bits 16–18, its slot there.
                showEpisodeBrowser(title, seasons, season, progressById, onPlay, posterUrl, onSeasonSelected, onEpisodeSelected, (ComposableSlot) closeBrowser, composer, dirty >> 6 & 0xe | dirty & 0xe000 | 0x70000 & dirty << 6);
                // This early exit must close its replace group and the restart group itself,
                // because the endRestartGroup at the end of the method is never reached from here;
                // its update object is tagged 1, the wide path's 2 and the final one 0.
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new SeriesScreenUpdate(wide, seriesId, title, posterUrl, onPlay, onEpisode, onBack, changed, (byte) 1);
                    scope.block = update;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(659628068);
            composer.end(false);
            if (wide) {
                composer.startReplaceGroup(667779766);
                // Same poster rule as the movie page: the loaded non-blank poster, else the
                // posterUrl argument; backdrop stays null until details load.
                String backdrop = details != null ? details.backdropUrl : null;
                String poster;
                if (details != null) {
                    poster = details.posterUrl;
                    if (poster != null) {
                        if (KotlinStrings.isBlank(poster)) {
                            poster = null;
                        }
                        if (poster == null) {
                            poster = posterUrl;
                        }
                    } else {
                        poster = posterUrl;
                    }
                } else {
                    poster = posterUrl;
                }
                // Wide content: defaults 16 keeps immersive false, and the lambda gets seasons,
                // the next episode, the focus handle, showBrowser, onEpisode, the details and
                // loadState.
                showPosterCard(wide, backdrop, poster, onBack, false, ComposeDefaults.composableLambda(1356320923, new SeriesScreenLambda(wide, seasons, nextEpisode, title, focus, showBrowser, onEpisode, details, loadState), composer), composer,
                        dirty & 0xe | 0x30000 | dirty >> 9 & 0x1c00, 16);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new SeriesScreenUpdate(wide, seriesId, title, posterUrl, onPlay, onEpisode, onBack, changed, (byte) 2);
                    scope.block = update;
                    return;
                }
                return;
            }
            // Only narrow screens reach this point, since both wide paths return above; wide is
            // false here, so the immersive argument passed below is false too.
            composer.startReplaceGroup(659628068);
            composer.end(false);
            String backdrop = details != null ? details.backdropUrl : null;
            String poster;
            if (details != null) {
                poster = details.posterUrl;
                if (poster != null) {
                    if (KotlinStrings.isBlank(poster)) {
                        poster = null;
                    }
                    if (poster == null) {
                        poster = posterUrl;
                    }
                } else {
                    poster = posterUrl;
                }
            } else {
                poster = posterUrl;
            }
            // dirty << 12 & 0xe000 copies wide's bits 1–3 into the immersive slot at bits 13–15,
            // matching the wide value passed as immersive, and defaults is 0.
            showPosterCard(wide, backdrop, poster, onBack, wide, ComposeDefaults.composableLambda(461539245, new SeriesEpisodesContent(wide, seasons, selectedSeason, title, details, nextEpisode, focus, onEpisode, detailsExpanded, loadState, horizontalPadding, chosenSeason, progressById, onPlay, posterUrl), composer),
                    composer, dirty & 0xe | 0x30000 | dirty >> 9 & 0x1c00 | dirty << 12 & 0xe000, 0);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new SeriesScreenUpdate(wide, seriesId, title, posterUrl, onPlay, onEpisode, onBack, changed, (byte) 0);
        scope.block = update;
    }

    /**
     * Play controls for a series: the label names the episode to continue and reads Resume when it
     * has progress. Wide screens show a focused Play button, a Seasons button when one is given
     * and Start over with progress; narrow ones stack full-width Play and Start over with no
     * Seasons button. Unless hideProgress is set, a second row shows the progress bar and the
     * episode title with its remaining time.
     */
    public static final void showSeriesPlayButtons(boolean wide, EpisodeEntry next, String seriesTitle, FocusHandle focus, boolean hideProgress, ComposableSlot onSeasons, Action onPlay, Composer composer, int changed, int defaults) {
        VerticalAlignment centerVertically = PageAlignments.CENTER_VERTICALLY;
        composer.startRestartGroup(-744262668);
        int dirty = (composer.changed(wide) ? 4 : 2) | changed | (composer.changed(next) ? 32 : 16) | (composer.changed(seriesTitle) ? 256 : 128);
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(hideProgress) ? 16384 : 8192;
        }
        // onSeasons is parameter 5, so defaults bit 0x20 marks it unset; its slot is then filled
        // with 0x30000, it becomes null in the body, and no Seasons button appears.
        int seasonsDefault = defaults & 0x20;
        int dirtyWithSeasons;
        ComposableSlot seasonsClick;
        if (seasonsDefault != 0) {
            dirtyWithSeasons = dirty | 0x30000;
            seasonsClick = onSeasons;
        } else {
            seasonsClick = onSeasons;
            dirtyWithSeasons = dirty | (composer.changedInstance(onSeasons) ? 131072 : 65536);
        }
        int dirtyAll = dirtyWithSeasons | (composer.changedInstance(onPlay) ? 1048576 : 524288);
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            String remaining = null;
            if (seasonsDefault != 0) {
                seasonsClick = null;
            }
            PlaybackProgress progress = next.progress;
            Episode episode = next.episode;
            int season = next.season;
            long number = episode.number;
            // Label example: progress null, season 2 and number 5 give "▶  Play  S2 · E5"; season
            // 0 uses the text StateHolder.prefixed builds from the number and "Special ".
            String playLabel = (progress != null ? "\u25b6  Resume  " : "\u25b6  Play  ")
                    .concat(season == 0 ? StateHolder.prefixed(number, "Special ") : "S" + season + " \u00b7 E" + number);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new RoundedShape(12.0F, true, new ShapeParams((byte) 1)), PageAlignments.START, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier materialized = ComposerKeys.materialize(composer, companion);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
            NodeUpdaterCalls.update(setMeasurePolicy, composer, columnPolicy);
            NodeSlot setLocals = ComposeNodeFactory.SET_LOCALS;
            NodeUpdaterCalls.update(setLocals, composer, locals);
            NodeSlot setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, setKeyHash);
            NodeSetter nodeCheck = ComposeNodeFactory.NODE_CHECK;
            NodeUpdaterCalls.check(composer, nodeCheck);
            NodeSlot setModifier = ComposeNodeFactory.SET_MODIFIER;
            NodeUpdaterCalls.update(setModifier, composer, materialized);
            Object empty = ComposerKeys.EMPTY;
            if (wide) {
                composer.startReplaceGroup(218051988);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new RoundedShape(14.0F, true, new ShapeParams((byte) 1)), centerVertically, composer, 54);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentCompositionLocalMap();
                Modifier rowModifier = ComposerKeys.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, rowPolicy);
                NodeUpdaterCalls.update(setLocals, composer, rowLocals);
                StateHolder.updateKeyHashAndCheck(rowHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, rowModifier);
                // onPlay's slot is bits 19–21, and 1048576 there means changed, which rebuilds
                // both click handlers; each wraps onPlay with its own byte tag.
                int playBits = dirtyAll & 0x380000;
                int playChanged = playBits == 1048576 ? 1 : 0;
                Object playClick = composer.rememberedValue();
                if (playChanged != 0 || playClick == empty) {
                    playClick = new ClickHandler(onPlay, (byte) 4);
                    composer.updateRememberedValue(playClick);
                }
                showActionButton(playLabel, true, focus, (ComposableSlot) playClick, composer, 432, 0);
                if (seasonsClick != null) {
                    composer.startReplaceGroup(-533171470);
                    // onSeasons's bits 16–18 shift right 6 into showActionButton's onClick slot at
                    // bits 10–12, and defaults 6 leaves primary false and focus null.
                    showActionButton("\u2630  Seasons", false, null, seasonsClick, composer, dirtyAll >> 6 & 0x1c00 | 6, 6);
                } else {
                    composer.startReplaceGroup(635074233);
                }
                composer.end(false);
                if (progress != null) {
                    composer.startReplaceGroup(-533168911);
                    int restartChanged = playBits == 1048576 ? 1 : 0;
                    Object restartClick = composer.rememberedValue();
                    if (restartChanged != 0 || restartClick == empty) {
                        restartClick = new ClickHandler(onPlay, (byte) 5);
                        composer.updateRememberedValue(restartClick);
                    }
                    showActionButton("\u21ba  Start over", false, null, (ComposableSlot) restartClick, composer, 6, 6);
                } else {
                    composer.startReplaceGroup(635074233);
                }
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(218436698);
                Modifier buttonModifier = UiKit.fillMaxWidth(companion, 1.0F);
                int playBits = dirtyAll & 0x380000;
                int playChanged = playBits == 1048576 ? 1 : 0;
                Object playClick = composer.rememberedValue();
                if (playChanged != 0 || playClick == empty) {
                    playClick = new ClickHandler(onPlay, (byte) 6);
                    composer.updateRememberedValue(playClick);
                }
                UiKit.primaryButton(playLabel, buttonModifier, false, null, (ComposableSlot) playClick, composer, 48, 12);
                if (progress != null) {
                    composer.startReplaceGroup(-1101328912);
                    Modifier restartModifier = UiKit.fillMaxWidth(companion, 1.0F);
                    int restartChanged = playBits == 1048576 ? 1 : 0;
                    Object restartClick = composer.rememberedValue();
                    if (restartChanged != 0 || restartClick == empty) {
                        restartClick = new ClickHandler(onPlay, (byte) 7);
                        composer.updateRememberedValue(restartClick);
                    }
                    UiKit.secondaryButton("\u21ba  Start over", restartModifier, (ComposableSlot) restartClick, composer, 54);
                } else {
                    composer.startReplaceGroup(201803896);
                }
                composer.end(false);
                composer.end(false);
            }
            if (!hideProgress) {
                composer.startReplaceGroup(218672608);
                RowMeasurePolicy progressRowPolicy = RowLayout.measurePolicy(new RoundedShape(12.0F, true, new ShapeParams((byte) 1)), centerVertically, composer, 54);
                int progressRowHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap progressRowLocals = composer.currentCompositionLocalMap();
                Modifier progressRowModifier = ComposerKeys.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdaterCalls.update(setMeasurePolicy, composer, progressRowPolicy);
                NodeUpdaterCalls.update(setLocals, composer, progressRowLocals);
                StateHolder.updateKeyHashAndCheck(progressRowHash, composer, setKeyHash, composer, nodeCheck);
                NodeUpdaterCalls.update(setModifier, composer, progressRowModifier);
                // The bar needs progress with a positive duration; when hideProgress is false and
                // there is no such progress the row is still emitted, with only the text.
                if (progress != null && progress.duration > 0L) {
                    composer.startReplaceGroup(-555024925);
                    Modifier track = Background.clip(UiKit.height(UiKit.width(companion, 140.0F), 4.0F), Dimension.pill());
                    Modifier trackModifier = TextComposables.background(Color2.withAlpha(0.14F, Color2.WHITE), track, Alignment.RECTANGLE);
                    BoxMeasurePolicy trackPolicy = BoxUtils.measurePolicy(PageAlignments.TOP_START, false);
                    int trackHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap trackLocals = composer.currentCompositionLocalMap();
                    Modifier trackMaterialized = ComposerKeys.materialize(composer, trackModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaterCalls.update(setMeasurePolicy, composer, trackPolicy);
                    NodeUpdaterCalls.update(setLocals, composer, trackLocals);
                    StateHolder.updateKeyHashAndCheck(trackHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdaterCalls.update(setModifier, composer, trackMaterialized);
                    BoxUtils.box(TextComposables.backgroundBrush(Background.clip(UiKit.fillMaxWidth(UiKit.fillMaxHeight(companion, 1.0F), progress.fraction()), Dimension.pill()), Brushes.ACCENT), composer, 0);
                    composer.end(true);
                } else {
                    composer.startReplaceGroup(-572054558);
                }
                composer.end(false);
                // The text line joins the cleaned title and, when the duration is positive, the
                // remaining time with a middle dot, cut to one line.
                String titleText = episodeTitle(episode, seriesTitle);
                if (progress != null) {
                    if (progress.duration <= 0L) {
                        progress = null;
                    }
                    if (progress != null) {
                        remaining = Formatters.formatDuration(progress.duration - progress.position).concat(" left");
                    }
                }
                TextComposables.text(CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{titleText, remaining}), "  \u00b7  ", null, null, null, 62), null,
                        new TextStyle(ColorScheme2.textMuted, AppUtils.packInt(14), null, 0L, null, 0, 0L, 16777212), null, 2, false, 1, 0, composer, 1597824,
                        938);
                composer.end(true);
            } else {
                composer.startReplaceGroup(201803896);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SeriesPlayButtonsUpdate(wide, next, seriesTitle, focus, hideProgress, seasonsClick, onPlay, changed, defaults);
        }
    }

    /**
     * Wraps content in a column with children 14 apart and side padding of 48 on wide screens or
     * 16 on narrow ones; wide, non-immersive pages also cap the column at 55% of the width. Bit 2
     * of defaults marks immersive unset, which then fills its slot with 0x30 and makes it false.
     * The content runs in the column scope with 54 as its changed value.
     */
    public static final void showContentColumn(boolean wide, boolean immersive, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1469298244);
        int dirty = (composer.changed(wide) ? 4 : 2) | changed;
        int immersiveDefault = defaults & 2;
        if (immersiveDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(immersive) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (immersiveDefault != 0) {
                immersive = false;
            }
            float horizontalPadding = wide ? 48.0F : 16.0F;
            Modifier companion = Modifier.Companion;
            Modifier columnModifier = Padding.symmetricDefault(companion, horizontalPadding, 0.0F, 2).then(wide && !immersive ? UiKit.fillMaxWidth(companion, 0.55F) : companion);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new RoundedShape(14.0F, true, new ShapeParams((byte) 1)), PageAlignments.START, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, columnModifier);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_LOCALS, composer, locals);
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, ComposeNodeFactory.SET_KEY_HASH);
            NodeUpdaterCalls.check(composer, ComposeNodeFactory.NODE_CHECK);
            NodeUpdaterCalls.update(ComposeNodeFactory.SET_MODIFIER, composer, materialized);
            Integer contentChanged = 54;
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentColumnUpdate(wide, immersive, content, changed, defaults);
        }
    }

    /**
     * A 116-high, full-width card for one episode that tracks its own focus to change background
     * and border. Its row holds a 190-wide thumbnail with image, number and progress overlay, a
     * text column with a one-line title and a two-line plot, and the route actions aligned to the
     * bottom. The mask 0x92493 against 599186 checks bit 0 and seven slots, one per argument.
     */
    public static final void showEpisodeCard(Episode episode, String seriesTitle, float progress, PlayerRoute route, String posterUrl, Modifier modifier, ComposableSlot onClick, Composer composer,
            int changed) {
        String fallbackPoster = posterUrl;
        composer.startRestartGroup(1766807352);
        int dirty = changed | (composer.changed(episode) ? 4 : 2) | (composer.changed(seriesTitle) ? 32 : 16) | (composer.changed(progress) ? 256 : 128) | (composer.changed(route) ? 2048 : 1024)
                | (composer.changed(posterUrl) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536) | (composer.changedInstance(onClick) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object storedFocused = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (storedFocused == empty) {
                storedFocused = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(storedFocused);
            }
            MutableState focused = (MutableState) storedFocused;
            // The caller's modifier is extended rather than replaced, so its own settings come
            // before the size, focus listener, colours and click handler added here.
            Modifier sized = UiKit.height(UiKit.fillMaxWidth(modifier, 1.0F), 116.0F);
            Object focusListener = composer.rememberedValue();
            if (focusListener == empty) {
                focusListener = new StateUpdater(focused, (byte) 12);
                composer.updateRememberedValue(focusListener);
            }
            Modifier focusable = Padding.onFocusChanged(sized, (Action) focusListener);
            // Focused cards use surfaceFocused and a 2-wide border in focusBorder; unfocused ones
            // use a fixed colour and a transparent border of the same width. Both values are read
            // from the remembered focused state, which the StateUpdater listener sets.
            long cardColor = ((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.surfaceFocused : ColorKt.Color(4279573534L);
            Shape rectangle = Alignment.RECTANGLE;
            Modifier cardModifier = Padding.clickable(Elevation.border(TextComposables.background(cardColor, focusable, rectangle), 2.0F, ((Boolean) focused.getValue()).booleanValue() ? ColorScheme2.focusBorder : Color2.TRANSPARENT, rectangle), onClick);
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(ComposeDefaults.ARRANGE_START, PageAlignments.TOP, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, cardModifier);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
            NodeUpdaterCalls.update(setMeasurePolicy, composer, rowPolicy);
            NodeSlot setLocals = ComposeNodeFactory.SET_LOCALS;
            NodeUpdaterCalls.update(setLocals, composer, locals);
            NodeSlot setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, setKeyHash);
            NodeSetter nodeCheck = ComposeNodeFactory.NODE_CHECK;
            NodeUpdaterCalls.check(composer, nodeCheck);
            NodeSlot setModifier = ComposeNodeFactory.SET_MODIFIER;
            NodeUpdaterCalls.update(setModifier, composer, materialized);
            Modifier.Companion companion = Modifier.Companion;
            Modifier thumbSize = UiKit.fillMaxHeight(UiKit.width(companion, 190.0F), 1.0F);
            Modifier thumbModifier = TextComposables.background(ColorScheme2.surface, thumbSize, rectangle);
            BoxAlignment topStart = PageAlignments.TOP_START;
            BoxMeasurePolicy thumbPolicy = BoxUtils.measurePolicy(topStart, false);
            int thumbHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap thumbLocals = composer.currentCompositionLocalMap();
            Modifier thumbMaterialized = ComposerKeys.materialize(composer, thumbModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(setMeasurePolicy, composer, thumbPolicy);
            NodeUpdaterCalls.update(setLocals, composer, thumbLocals);
            StateHolder.updateKeyHashAndCheck(thumbHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdaterCalls.update(setModifier, composer, thumbMaterialized);
            AsyncImages.image(episode.imageUrl(), PageBoxScope.INSTANCE.matchParentSize(), composer, 1572912);
            String numberText = String.valueOf(episode.number);
            long white;
            // The number is 14sp white text with a black shadow, inset 10 and 12 in the
            // thumbnail's corner above the image.
            TextStyle numberStyle = new TextStyle(white = Color2.WHITE, AppUtils.packInt(14), null, 0L, new ShadowSpec(Color2.BLACK, 2), 0, 0L, 16769020);
            TextComposables.text(numberText, Padding.edgesDefault(companion, 10.0F, 12.0F, 0.0F, 0.0F, 12), numberStyle, null, 0, false, 0, 0, composer, 432, 1016);
            // progress's bits move from bits 7–9 down to bits 4–6 for the overlay, drawn last in
            // the thumbnail box.
            ProgressOverlay.show(progress, composer, dirty >> 3 & 0x70 | 6);
            composer.end(true);
            // The text column takes the remaining width through a filling weight of 1, padded 18
            // by 10.
            Modifier textModifier = Padding.symmetric(new WeightModifier(1.0F, true), 18.0F, 10.0F);
            ColumnMeasurePolicy textPolicy = ColumnLayout.measurePolicy(new RoundedShape(4.0F, true, new ShapeParams((byte) 1)), PageAlignments.START, composer, 6);
            int textHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap textLocals = composer.currentCompositionLocalMap();
            Modifier textMaterialized = ComposerKeys.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(setMeasurePolicy, composer, textPolicy);
            NodeUpdaterCalls.update(setLocals, composer, textLocals);
            StateHolder.updateKeyHashAndCheck(textHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdaterCalls.update(setModifier, composer, textMaterialized);
            TextComposables.text(episodeTitle(episode, seriesTitle), null, new TextStyle(white, AppUtils.packInt(15), null, 0L, null, 0, 0L, 16777212), null, 2, false, 1, 0, composer,
                    1597824, 938);
            String plot = episode.info.plot;
            if (plot == null || KotlinStrings.isBlank(plot)) {
                plot = null;
            }
            if (plot == null) {
                // A null or blank plot opens and closes an empty group under a key one apart from
                // the filled case, so each arm is told apart.
                composer.startReplaceGroup(-1897365590);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1897365589);
                TextComposables.text(plot, null, new TextStyle(ColorScheme2.textMuted, AppUtils.packInt(13), null, 0L, null, 0, AppUtils.packInt(17), 16646140), null, 2, false, 2, 0,
                        composer, 1597824, 938);
                composer.end(false);
            }
            composer.end(true);
            Modifier actionsModifier = Padding.edgesDefault(new RowBottomAlignModifier(), 0.0F, 0.0F, 10.0F, 10.0F, 3);
            BoxMeasurePolicy actionsPolicy = BoxUtils.measurePolicy(topStart, false);
            int actionsHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap actionsLocals = composer.currentCompositionLocalMap();
            Modifier actionsMaterialized = ComposerKeys.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(setMeasurePolicy, composer, actionsPolicy);
            NodeUpdaterCalls.update(setLocals, composer, actionsLocals);
            StateHolder.updateKeyHashAndCheck(actionsHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdaterCalls.update(setModifier, composer, actionsMaterialized);
            // RouteActions gets the poster argument or, when it is null, the episode's own image,
            // in a box aligned to the bottom of the row with 10 of end and bottom padding.
            RouteActions.show(route, posterUrl == null ? episode.imageUrl() : fallbackPoster, true, composer, dirty >> 9 & 0xe | 0x180, 0);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeCardUpdate(episode, seriesTitle, progress, route, posterUrl, modifier, onClick, changed);
        }
    }

    /**
     * A pill button drawn as clickable padded text in white 17sp. Primary buttons use the primary
     * colour and a minimum width of 178; others use a fixed colour at 85% opacity and a minimum
     * width of 130. A white 2-wide border appears while focused, driven by a remembered state that
     * the focus listener updates. When a focus handle is given, a focus requester is attached
     * first.
     */
    public static final void showActionButton(String label, boolean primary, FocusHandle focus, ComposableSlot onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1317874657);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks primary unset (then false), bit 4 marks focus unset (then null);
        // unset slots are filled with 0x30 or 0x180 without comparing.
        int primaryDefault = defaults & 2;
        if (primaryDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(primary) ? 32 : 16;
        }
        int focusDefault = defaults & 4;
        FocusHandle focusHandle;
        if (focusDefault != 0) {
            dirty |= 0x180;
            focusHandle = focus;
        } else if ((changed & 0x180) == 0) {
            focusHandle = focus;
            dirty |= composer.changed(focus) ? 256 : 128;
        } else {
            focusHandle = focus;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (primaryDefault != 0) {
                primary = false;
            }
            if (focusDefault != 0) {
                focusHandle = null;
            }
            Object storedFocused = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            if (storedFocused == empty) {
                storedFocused = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(storedFocused);
            }
            MutableState focused = (MutableState) storedFocused;
            Shape shape = Dimension.pill();
            long white;
            TextStyle style = new TextStyle(white = Color2.WHITE, AppUtils.packInt(17), null, 0L, null, 0, 0L, 16777212);
            Modifier base = Modifier.Companion;
            if (focusHandle != null) {
                base = UiKit.focusRequester(base, focusHandle);
            }
            Object focusListener = composer.rememberedValue();
            if (focusListener == empty) {
                focusListener = new StateUpdater(focused, (byte) 10);
                composer.updateRememberedValue(focusListener);
            }
            // The modifier chain runs focus requester, focus listener, minimum width, pill clip,
            // then background, border, click and 22 by 6 padding, so the click and the border both
            // cover the whole pill.
            Modifier buttonModifier = Background.clip(UiKit.widthIn(Padding.onFocusChanged(base, (Action) focusListener), primary ? 178.0F : 130.0F, 0.0F, 2), shape);
            TextComposables.text(label, Padding.symmetric(Padding.clickable(Elevation.border(TextComposables.background(primary ? ColorScheme2.primary : Color2.withAlpha(0.85F, ColorKt.Color(4283320391L)), buttonModifier, Alignment.RECTANGLE), 2.0F,
                    !((Boolean) focused.getValue()).booleanValue() ? Color2.TRANSPARENT : white, shape), onClick), 22.0F, 6.0F), style, null, 0, false, 0,
                    0, composer, dirty & 0xe | 0x180, 1016);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonUpdate(label, primary, focusHandle, onClick, changed, defaults);
        }
    }

    /**
     * A two-pane episode browser on the background colour: a 283-wide sidebar with a back arrow
     * and a lazy season list, and a column with the series title over a lazy episode list for the
     * chosen season. Each pane gets its own focus handle and key handler, and each list's content
     * also receives the other pane's handle. The focused episode id is kept in saveable state and
     * decides which index the episode list is given as focused.
     */
    public static final void showEpisodeBrowser(String title, Map seasons, int season, Map progressById, Action onPlay, String posterUrl, Action onSeasonSelected, Action onEpisodeSelected, ComposableSlot onBack, Composer composer,
            int changed) {
        composer.startRestartGroup(-1843054968);
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(title) ? 4 : 2) : changed) | (composer.changedInstance(seasons) ? 32 : 16) | (composer.changed(season) ? 256 : 128)
                | (composer.changedInstance(progressById) ? 2048 : 1024) | (composer.changedInstance(onPlay) ? 16384 : 8192);
        int dirtyAll = ((changed & 0x30000) == 0 ? dirty | (composer.changed(posterUrl) ? 131072 : 65536) : dirty) | (composer.changedInstance(onSeasonSelected) ? 1048576 : 524288)
                | (composer.changedInstance(onEpisodeSelected) ? 8388608 : 4194304) | (composer.changedInstance(onBack) ? 67108864 : 33554432);
        // 0x2492493 against 38347922 checks bit 0 and nine slots: 2 shifted by 0, 3, 6 and so on
        // up to 24 bits, summed, is the all-unchanged pattern for the nine arguments.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2492493) != 38347922)) {
            Object storedSeasonFocus = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            FocusHandle seasonFocus = (FocusHandle) (storedSeasonFocus == empty ? StateHolder.createFocusHandle(composer) : storedSeasonFocus);
            Object storedEpisodeFocus = composer.rememberedValue();
            FocusHandle episodeFocus = (FocusHandle) (storedEpisodeFocus == empty ? StateHolder.createFocusHandle(composer) : storedEpisodeFocus);
            Object[] noInputs = new Object[0];
            Object idInit = composer.rememberedValue();
            if (idInit == empty) {
                idInit = new StateInitializer((byte) 20);
                composer.updateRememberedValue(idInit);
            }
            // The focused episode id starts from StateInitializer 20 and outlives recreation; a
            // new state object rebuilds the focus effect, which launches with a constant key.
            MutableState focusedEpisodeId = (MutableState) Saveables.rememberSaveable(noInputs, (ComposableSlot) idInit, composer, 48);
            boolean idChanged = composer.changed(focusedEpisodeId);
            Object focusEffect = composer.rememberedValue();
            if (idChanged || focusEffect == empty) {
                focusEffect = new EpisodeFocusEffect(episodeFocus, seasonFocus, focusedEpisodeId, null, (byte) 1);
                composer.updateRememberedValue(focusEffect);
            }
            Effects.launchedEffect((BiCallback) focusEffect, composer, UnitValue.INSTANCE);
            FillModifier fillMaxSize = UiKit.FILL_MAX_SIZE;
            long background = ColorScheme2.background;
            Shape rectangle = Alignment.RECTANGLE;
            Modifier rootModifier = TextComposables.background(background, fillMaxSize, rectangle);
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(ComposeDefaults.ARRANGE_START, PageAlignments.TOP, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposerKeys.materialize(composer, rootModifier);
            ContentLambdaParam constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSlot setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
            NodeUpdaterCalls.update(setMeasurePolicy, composer, rowPolicy);
            NodeSlot setLocals = ComposeNodeFactory.SET_LOCALS;
            NodeUpdaterCalls.update(setLocals, composer, locals);
            NodeSlot setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
            NodeUpdaterCalls.updateKeyHash(composer, hashCode, setKeyHash);
            NodeSetter nodeCheck = ComposeNodeFactory.NODE_CHECK;
            NodeUpdaterCalls.check(composer, nodeCheck);
            NodeSlot setModifier = ComposeNodeFactory.SET_MODIFIER;
            NodeUpdaterCalls.update(setModifier, composer, materialized);
            Modifier.Companion companion = Modifier.Companion;
            Modifier sidebarSize = UiKit.fillMaxHeight(UiKit.width(companion, 283.0F), 1.0F);
            Modifier sidebarBackground = TextComposables.background(ColorKt.Color(4279705639L), sidebarSize, rectangle);
            Object seasonKeys = composer.rememberedValue();
            if (seasonKeys == empty) {
                seasonKeys = new FocusKeyHandler(seasonFocus, (byte) 2);
                composer.updateRememberedValue(seasonKeys);
            }
            // The sidebar is a focus group whose key events go to a FocusKeyHandler built from
            // seasonFocus, stored once.
            Modifier sidebarModifier = Background.focusGroup(InputModifiers.onKeyEvent(sidebarBackground, (Action) seasonKeys));
            ArrangementSpec top = ComposeDefaults.ARRANGE_TOP;
            HorizontalAlignment start = PageAlignments.START;
            ColumnMeasurePolicy sidebarPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int sidebarHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap sidebarLocals = composer.currentCompositionLocalMap();
            Modifier sidebarMaterialized = ComposerKeys.materialize(composer, sidebarModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(setMeasurePolicy, composer, sidebarPolicy);
            NodeUpdaterCalls.update(setLocals, composer, sidebarLocals);
            StateHolder.updateKeyHashAndCheck(sidebarHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdaterCalls.update(setModifier, composer, sidebarMaterialized);
            IconVector backIcon = InputModifiers.backArrow();
            long white = Color2.WHITE;
            TintSpec tint = new TintSpec(white, 5);
            // The back arrow is a 24 square with insets of 30, 30 and 24, clickable to onBack,
            // above the season list.
            UiKit.icon(backIcon, "Back", Padding.clickableWithOptions(15, onBack, UiKit.square(Padding.edgesDefault(companion, 30.0F, 30.0F, 0.0F, 24.0F, 4), 24.0F), null, false), tint,
                    composer, 1572912, 56);
            ListState seasonListState = LazyStates.rememberListState(0, composer, 3);
            PaddingValuesSpec seasonPadding = Padding.valuesEdges(10.0F, 0.0F, 10.0F, 16.0F, 2);
            // The season list content is rebuilt when seasons, the chosen season (256 in bits 7–9)
            // or onSeasonSelected (1048576 in bits 19–21) change.
            boolean seasonContentChanged = composer.changedInstance(seasons) | (dirtyAll & 0x380) == 256 | (0x380000 & dirtyAll) == 1048576;
            Object seasonContent = composer.rememberedValue();
            if (seasonContentChanged || seasonContent == empty) {
                SeasonListContent seasonList = new SeasonListContent(seasons, season, seasonFocus, onSeasonSelected, episodeFocus);
                composer.updateRememberedValue(seasonList);
                seasonContent = seasonList;
            }
            MutableStateFactory.lazyColumn(null, seasonListState, seasonPadding, null, null, null, false, null, (Action) seasonContent, composer, 384, 505);
            composer.end(true);
            Modifier episodesModifier = Padding.edgesDefault(UiKit.fillMaxHeight(new WeightModifier(1.0F, true), 1.0F), 28.0F, 0.0F, 22.0F, 0.0F, 10);
            ColumnMeasurePolicy episodesPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int episodesHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap episodesLocals = composer.currentCompositionLocalMap();
            Modifier episodesMaterialized = ComposerKeys.materialize(composer, episodesModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdaterCalls.update(setMeasurePolicy, composer, episodesPolicy);
            NodeUpdaterCalls.update(setLocals, composer, episodesLocals);
            StateHolder.updateKeyHashAndCheck(episodesHash, composer, setKeyHash, composer, nodeCheck);
            NodeUpdaterCalls.update(setModifier, composer, episodesMaterialized);
            // The title is 19sp white on one line at full width, with 22 above and 16 below.
            TextStyle titleStyle = new TextStyle(white, AppUtils.packInt(19), null, 0L, null, 6, 0L, 16744444);
            Modifier titleModifier = Padding.edgesDefault(UiKit.fillMaxWidth(companion, 1.0F), 0.0F, 22.0F, 0.0F, 16.0F, 5);
            int titleBits = dirtyAll & 0xe;
            TextComposables.text(title, titleModifier, titleStyle, null, 2, false, 1, 0, composer, titleBits | 0x186030, 936);
            // seasons is looked up with the boxed season number; a missing season shows an empty
            // list.
            List episodes = (List) seasons.get(season);
            if (episodes == null) {
                episodes = EmptyList.INSTANCE;
            }
            // Finds the index of the episode whose id equals the saved id, or 0 when none matches;
            // for ids a, b, c with "b" saved this gives 1, and with nothing saved 0.
            Iterator iterator = episodes.iterator();
            int focusedIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    focusedIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((Episode) iterator.next()).id, (String) focusedEpisodeId.getValue())) {
                    break;
                }
                focusedIndex++;
            }
            if (focusedIndex < 0) {
                focusedIndex = 0;
            }
            RoundedShape spacing = new RoundedShape(10.0F, true, new ShapeParams((byte) 1));
            PaddingValuesSpec listPadding = Padding.valuesEdges(0.0F, 0.0F, 0.0F, 24.0F, 7);
            Object episodeKeys = composer.rememberedValue();
            if (episodeKeys == empty) {
                episodeKeys = new FocusKeyHandler(episodeFocus, (byte) 3);
                composer.updateRememberedValue(episodeKeys);
            }
            Modifier listModifier = Background.focusGroup(InputModifiers.onKeyEvent(companion, (Action) episodeKeys));
            // Each term is evaluated with | so every changed call runs and keeps its slot; any
            // change rebuilds the episode list content with the current focused index.
            boolean listChanged = composer.changedInstance(episodes) | titleBits == 4 | composer.changedInstance(progressById) | (dirtyAll & 0xe000) == 16384 | (dirtyAll & 0x70000) == 131072 | composer.changed(focusedIndex)
                    | composer.changed(focusedEpisodeId) | (dirtyAll & 0x1c00000) == 8388608;
            Object listContent = composer.rememberedValue();
            if (listChanged || listContent == empty) {
                EpisodeListContent episodeList = new EpisodeListContent(episodes, title, progressById, onPlay, posterUrl, focusedIndex, episodeFocus, focusedEpisodeId, onEpisodeSelected, seasonFocus);
                composer.updateRememberedValue(episodeList);
                listContent = episodeList;
            }
            MutableStateFactory.lazyColumn(listModifier, null, listPadding, spacing, null, null, false, null, (Action) listContent, composer, 24960, 490);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeBrowserUpdate(title, seasons, season, progressById, onPlay, posterUrl, onSeasonSelected, onEpisodeSelected, onBack, changed);
        }
    }

    /**
     * Builds chip pairs of text and colour in the order year, rating, duration, then up to three
     * genres, leaving out any that are missing. For example a release of "2019-05-01", rating 7.84
     * and 5400 s give "2019", "★ 7.8" and formatDuration of 5 400 000, followed by the genre
     * chips.
     */
    public static final ArrayList movieMetaChips(MovieDetails details) {
        String releaseDate = details.releaseDate;
        ValuePair durationChip = null;
        ValuePair yearChip;
        if (releaseDate != null) {
            // The year is the first four characters, or all of them when the date is shorter; a
            // blank result drops the chip.
            String year = KotlinStrings.take(releaseDate, 4);
            if (KotlinStrings.isBlank(year)) {
                year = null;
            }
            if (year != null) {
                long color = ColorScheme2.textSecondary;
                Color2 boxed = new Color2(color);
                yearChip = new ValuePair(year, boxed);
            } else {
                yearChip = null;
            }
        } else {
            yearChip = null;
        }
        double rating = details.rating;
        Number ratingValue = rating;
        // !(rating > 0.0) drops zero, negative values and NaN alike, since NaN fails every
        // comparison.
        if (!(rating > 0.0)) {
            ratingValue = null;
        }
        ValuePair ratingChip;
        if (ratingValue != null) {
            // String.format without a locale uses the default locale, so the decimal separator can
            // be a comma, as in "★ 7,8".
            String text = String.format("\u2605 %.1f",
                    Arrays.copyOf(new Object[]{Double.valueOf(ratingValue.doubleValue())}, 1));
            long color = ColorScheme2.rating;
            Color2 boxed = new Color2(color);
            ratingChip = new ValuePair(text, boxed);
        } else {
            ratingChip = null;
        }
        long durationSeconds = details.durationSeconds;
        Number duration = durationSeconds;
        if (durationSeconds <= 0L) {
            duration = null;
        }
        if (duration != null) {
            // Seconds are turned into milliseconds for formatDuration; a duration of zero or less
            // adds no chip.
            String text = Formatters.formatDuration(duration.longValue() * 1000L);
            long color = ColorScheme2.textSecondary;
            Color2 boxed = new Color2(color);
            durationChip = new ValuePair(text, boxed);
        }
        return CollectionUtils.plus(ArrayUtils.filterNotNull(new ValuePair[]{yearChip, ratingChip, durationChip}), genreChips(details.genre));
    }

    /**
     * Builds the same chips as movieMetaChips for a series, with a season count in place of the
     * duration: year, rating, seasons, then up to three genres. A count of 1 gives "1 season", 3
     * gives "3 seasons", and null, zero or a negative count adds no chip.
     */
    public static final ArrayList seriesMetaChips(SeriesDetails details, Integer seasonCount) {
        String releaseDate = details.releaseDate;
        ValuePair seasonsChip = null;
        ValuePair yearChip;
        if (releaseDate != null) {
            String year = KotlinStrings.take(releaseDate, 4);
            if (KotlinStrings.isBlank(year)) {
                year = null;
            }
            if (year != null) {
                long color = ColorScheme2.textSecondary;
                Color2 boxed = new Color2(color);
                yearChip = new ValuePair(year, boxed);
            } else {
                yearChip = null;
            }
        } else {
            yearChip = null;
        }
        double rating = details.rating;
        Number ratingValue = rating;
        if (!(rating > 0.0)) {
            ratingValue = null;
        }
        ValuePair ratingChip;
        if (ratingValue != null) {
            String text = String.format("\u2605 %.1f",
                    Arrays.copyOf(new Object[]{Double.valueOf(ratingValue.doubleValue())}, 1));
            long color = ColorScheme2.rating;
            Color2 boxed = new Color2(color);
            ratingChip = new ValuePair(text, boxed);
        } else {
            ratingChip = null;
        }
        if (seasonCount != null) {
            if (seasonCount.intValue() <= 0) {
                seasonCount = null;
            }
            if (seasonCount != null) {
                int count = seasonCount.intValue();
                String text = count == 1 ? "1 season" : count + " seasons";
                long color = ColorScheme2.textSecondary;
                Color2 boxed = new Color2(color);
                seasonsChip = new ValuePair(text, boxed);
            }
        }
        return CollectionUtils.plus(ArrayUtils.filterNotNull(new ValuePair[]{yearChip, ratingChip, seasonsChip}), genreChips(details.genre));
    }

    /**
     * Cleans an episode title for display: removes the series title from its start, then a leading
     * marker such as "S1 E2" with the non-word characters around it, then separator characters
     * from both ends. For example "Show S1 E2 - Pilot" with series "Show" becomes " S1 E2 -
     * Pilot", then "Pilot". When nothing but separators remains, as with "--", the start index
     * passes the end, the substring is empty, and the text StateHolder.prefixed builds from the
     * number and "Episode " is returned.
     */
    public static final String episodeTitle(Episode episode, String seriesTitle) {
        String withoutSeries = KotlinStrings.removePrefix(episode.title, seriesTitle);
        String withoutNumber = SEASON_EPISODE_PREFIX.replace(withoutSeries, "");
        char[] separators = {' ', '-', '\u2013', ':', '.', '_'};
        int end = withoutNumber.length() - 1;
        int start = 0;
        int startFound = 0;
        // Trim separator characters from both ends.
        while (start <= end) {
            boolean isSeparator = ArrayUtils.contains(separators, withoutNumber.charAt(startFound == 0 ? start : end));
            if (startFound == 0) {
                if (!isSeparator) {
                    startFound = 1;
                    continue;
                }
                start++;
                continue;
            }
            if (!isSeparator) {
                break;
            }
            end--;
        }
        String trimmed = withoutNumber.subSequence(start, end + 1).toString();
        if (KotlinStrings.isBlank(trimmed)) {
            return StateHolder.prefixed(episode.number, "Episode ");
        }
        return trimmed;
    }

    /**
     * Turns a genre string into at most three chips: split on ',', '/' and '&', trim each part,
     * drop empty parts, keep the first three in order. For example "Action & Adventure, Drama /
     * Sci-Fi" gives Action, Adventure and Drama. A null genre is split as an empty string, so any
     * parts it yields are empty and dropped, giving no chips.
     */
    public static final ArrayList genreChips(String genre) {
        Iterable parts = KotlinStrings.split(genre == null ? "" : genre, new char[]{',', '/', '&'});
        ArrayList trimmed = new ArrayList<>(CollectionSizes.sizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            trimmed.add(KotlinStrings.trim(part).toString());
        }
        ArrayList nonEmpty = new ArrayList<>();
        int size = trimmed.size();
        int index = 0;
        while (index < size) {
            Object item = trimmed.get(index);
            index++;
            if (((String) item).length() > 0) {
                nonEmpty.add(item);
            }
        }
        Iterable firstThree = CollectionUtils.take(3, nonEmpty);
        ArrayList chips = new ArrayList<>(CollectionSizes.sizeOrDefault(firstThree, 10));
        for (String name : (Iterable<String>) firstThree) {
            long color = ColorScheme2.textSecondary;
            Color2 boxed = new Color2(color);
            chips.add(new ValuePair(name, boxed));
        }
        return chips;
    }

    // The play buttons' forms that take a FocusRequesterHolder, as the page bodies hold the focus.

    public static final void showPlayButtons(boolean wide, PlaybackProgress progress, PlayerRoute route, String posterUrl, FocusRequesterHolder focus, Action onPlay, Composer composer, int changed) {
        // Delegates to the FocusHandle form; the cast succeeds only when the holder is also a
        // FocusHandle, otherwise it throws ClassCastException.
        showPlayButtons(wide, progress, route, posterUrl, (FocusHandle) focus, onPlay, composer, changed);
    }

    public static final void showSeriesPlayButtons(boolean wide, EpisodeWithProgress next, String seriesTitle, FocusRequesterHolder focus, boolean hideProgress, ComposableSlot onSeasons, Action onPlay,
            Composer composer, int changed, int defaults) {
        // Delegates with both arguments cast to the main form's types; a next or focus object of
        // another class throws ClassCastException.
        showSeriesPlayButtons(wide, (EpisodeEntry) next, seriesTitle, (FocusHandle) focus, hideProgress, onSeasons, onPlay, composer, changed, defaults);
    }

    public static final void showContentColumn(boolean wide, boolean immersive, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int defaults) {
        // Adapts the runtime lambda through ComposableLambda.of and delegates with the same change
        // bits and defaults.
        showContentColumn(wide, immersive, ComposableLambda.of(content), composer, changed, defaults);
    }
}
