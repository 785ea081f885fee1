package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

// Composable lambdas for the player overlay; kind selects which body runs
public final class PlayerOverlayContent implements ComposableFunction2 {

    /**
     * Positional slots: each branch of invoke casts first to sixth to its own types, so a
     * constructor call that mismatches its kind fails with ClassCastException there.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final ComposableBase sixth;
    /**
     * Always builds kind 1, the track section; tab is not stored.
     */
    public PlayerOverlayContent(List videoTracks, Action audioTrackFlow, ComposableSlot onDismiss, ComposableSlot onStateChange, Action onGroupChange, ComposableSlot exoTrackGroups, int tab) { this.kind = 1; this.first = videoTracks; this.second = audioTrackFlow; this.third = onDismiss; this.fourth = onStateChange; this.fifth = onGroupChange; this.sixth = exoTrackGroups; }

    /**
     * The last argument becomes kind: 0 draws the background box, and any value other than 0 or 1
     * draws the media info panel.
     */
    public PlayerOverlayContent(Object uiState, Object dataSource, Object mediaSourceInterface, Object exoPlayer, Object renderersFactory, ComposableBase audioDecoders, byte textRenderer) { this.kind = textRenderer; this.first = uiState; this.second = dataSource; this.third = mediaSourceInterface; this.fourth = exoPlayer; this.fifth = renderersFactory; this.sixth = audioDecoders; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte textRenderer = this.kind;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        ComposableBase onDecoderInit = this.sixth;
        Object exoPlayer = this.fifth;
        Object uiState = this.fourth;
        Object audioDecoders = this.third;
        Object audioInputStream = this.second;
        Object renderersFactory = this.first;
        switch (textRenderer) {
            case 0 -> {
                ProviderHolder exoPlayer3 = (ProviderHolder) renderersFactory;
                Modifier dataSource = (Modifier) audioInputStream;
                Shape2 uiState4 = (Shape2) audioDecoders;
                Density dataSourceFactory = (Density) uiState;
                BorderParams playerView = (BorderParams) exoPlayer;
                ComposableLambda renderersFactory3 = (ComposableLambda) onDecoderInit;
                Composer composer = (Composer) obj;
                int audioSinkProvider = ((Integer) obj2).intValue();
                // The body runs unless the changed flags' low two bits equal 2; otherwise the
                // group is skipped and its previous output kept.
                if (composer.shouldExecute(audioSinkProvider & 1, (audioSinkProvider & 3) != 2 ? true : z)) {
                    // Modifier order: start padding measured from the shape and density, then the
                    // border element only when playerView differs from BorderParams.DEFAULT, then
                    // the theme brush background in the shape.
                    Modifier bg2 = Background.draw(Brush.create(ThemeLocals.resolve(exoPlayer3.provider, ((ThemeValue) composer.consume(ThemeLocals.local)).value, composer),
                            Padding.applyIf(Padding.padding(dataSource, Edge.START, Derive.measure(uiState4, dataSourceFactory, composer)), (true ^ LayoutNode.isDefault(playerView, BorderParams.DEFAULT)), new PairElement(uiState4, playerView)), uiState4), uiState4);
                    Outline outline = OutlineFactory.createOutline(PageAlignments.SURFACE_TOP_START, true);
                    int hash = Long.hashCode(composer.key);
                    CompositionContext currentContext = composer.currentContext();
                    Modifier applyModifier = LayoutNode.applyModifier(composer, bg2);
                    ComposeNodeFactoryProvider.companion.getClass();
                    NodeCreator nodeCreator = ComposeNodeFactory.CREATE_NODE;
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused, and the setters below must run after either path and before
                    // the content.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdaterCalls.set(ComposeNodeFactory.SET_OUTLINE, composer, outline);
                    NodeUpdaterCalls.set(ComposeNodeFactory.SET_CONTEXT, composer, currentContext);
                    NodeUpdaterCalls.setInt(composer, hash, ComposeNodeFactory.SET_KEY);
                    NodeUpdaterCalls.setValue(composer, ComposeNodeFactory.SET_UPDATE);
                    NodeUpdaterCalls.set(ComposeNodeFactory.SET_NODE, composer, applyModifier);
                    // The content is invoked inside the node so that it lays out as the node's
                    // children.
                    renderersFactory3.invoke(DefaultContent.INSTANCE, composer, 6);
                    // Closes the node started above; skipping it would unbalance the composer's
                    // groups.
                    composer.endGroup(true);
                    return unit;
                } else {
                    composer.skipToGroupEnd();
                    return unit;
                }
            }
            case 1 -> {
                List exoPlayer2 = (List) renderersFactory;
                Action dataSourceFactory2 = (Action) audioInputStream;
                ComposableSlot uiState2 = (ComposableSlot) audioDecoders;
                ComposableSlot mediaSourceFactory = (ComposableSlot) uiState;
                Action exoTrackGroups2 = (Action) exoPlayer;
                ComposableSlot exoTrackGroups3 = (ComposableSlot) onDecoderInit;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Changed flags are rebuilt from 1 rather than passed through, and obj2 is only
                // checked for null.
                Alignment.Section(exoPlayer2, dataSourceFactory2, uiState2, mediaSourceFactory, exoTrackGroups2, exoTrackGroups3, composer2, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            default -> {
                String mimeType = (String) renderersFactory;
                AudioConfig parsed = (AudioConfig) audioInputStream;
                AudioConfig dirtySet = (AudioConfig) audioDecoders;
                ExoPlayer dumpable = (ExoPlayer) uiState;
                LayerState trackSet = (LayerState) exoPlayer;
                ComposableSlot onClose = (ComposableSlot) onDecoderInit;
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                if ($composer.shouldExecute($changed & 1, (($changed & 3) != 2))) {
                    String videoLine = null;
                    if (parsed != null) {
                        int width = parsed.width;
                        int height = parsed.height;
                        String cs = parsed.sampleMimeType;
                        String typeChip = "";
                        if (cs != null) {
                            // Keeps the text after the last '/', so "video/avc" shows as "avc"; a
                            // type without '/' is shown whole.
                            int lastSeg = KotlinStrings.lastIndexOf(cs, '/', 0, 6);
                            String shortType = lastSeg != -1 ? cs.substring(lastSeg + 1, cs.length()) : cs;
                            typeChip = "  \u00b7  ".concat(shortType);
                        }
                        // For example, 1920 by 1080 with "video/avc" gives "Video: 1920×1080  ·
                        // avc".
                        videoLine = "Video: " + width + "\u00d7" + height + typeChip;
                    }
                    String soundLine = null;
                    if (dirtySet != null) {
                        String codec = dirtySet.sampleMimeType;
                        String shortCc = null;
                        if (codec != null) {
                            int lastSeg2 = KotlinStrings.lastIndexOf(codec, '/', 0, 6);
                            shortCc = lastSeg2 != -1 ? codec.substring(lastSeg2 + 1, codec.length()) : codec;
                        }
                        // Only a positive channel count is shown, so 2 gives "2 ch" and 0 gives
                        // null.
                        String cc = dirtySet.channelCount > 0 ? dirtySet.channelCount + " ch" : null;
                        // Codec, channels and language are joined in that order, with null parts
                        // passed to joinToString as they are.
                        soundLine = "Sound: " + Strings.joinToString(Lists.listOf(new String[]{shortCc, cc, dirtySet.language}), "  \u00b7  ", null, null, null, 62);
                    }
                    long dur = dumpable.getDuration();
                    // non-positive and unset durations are not shown
                    Long l = dur > 0 && dur != -9223372036854775807L ? dur : null;
                    // Line order is mime type, video, sound, length; the video, sound and length
                    // entries are null when their source is missing.
                    ArrayList lines = Lists.listOf(new String[]{mimeType, videoLine, soundLine, l != null ? "Length: ".concat(Brush.formatDuration(l.longValue())) : null});
                    // The loop runs in its own replaceable group because the number of Text calls
                    // can vary; endGroup below must pair with it.
                    $composer.startReplaceableGroup(1503699784);
                    int size = lines.size();
                    for (int i = 0; i < size; i++) {
                        String line = (String) lines.get(i);
                        TextStyle style = new TextStyle(Color2.DEFAULT, AppUtils.packInt(14), null, 0L, null, 0, 0L, 16777212);
                        Modifier padding = Padding.size(ModifierCompanion.INSTANCE, 10.0f, 4.0f);
                        Brush.Text(line, padding, style, null, 0, false, 0, 0, $composer, 432, 1016);
                    }
                    $composer.endGroup(false);
                    // The Close button calls onClose, and its modifier takes the layer decoration
                    // from trackSet.
                    Brush.Button("Close", false, AppUiKt.withLayerDecoration(ModifierCompanion.INSTANCE, trackSet), false, onClose, $composer, 3126, 0);
                    return unit;
                } else {
                    $composer.skipToGroupEnd();
                    return unit;
                }
            }
        }
    }
}
