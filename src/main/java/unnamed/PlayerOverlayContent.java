/*
 * Each invoke casts the six stored values according to kind and receives a composer and changed
 * flags. Kind 0 emits one layout node: its modifier carries padding, an optional border and a
 * themed background, and the captured content is composed inside it. Kind 1 hands its values to a
 * track section. Any other kind builds up to four text lines from a title, video and audio formats
 * and the player's duration, then adds a Close button. The constructor that takes a list always
 * sets kind 1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

// Composable lambdas for the player overlay; kind selects which body runs
public final class PlayerOverlayContent implements ComposableFunction2 {

    /**
     * Fixed at construction: 0 and 1 each choose their own body, and any other value chooses the
     * info panel.
     */
    public final byte kind;
    /**
     * These six fields are typed Object and are cast in invoke to the types that the kind expects.
     * A value of the wrong type throws ClassCastException there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final ComposableBase sixth;
    public PlayerOverlayContent(List tracks, Action onSelect, ComposableSlot onDismiss, ComposableSlot onStateChange, Action onGroupChange, ComposableSlot groups, int tab) { this.kind = 1; this.first = tracks; this.second = onSelect; this.third = onDismiss; this.fourth = onStateChange; this.fifth = onGroupChange; this.sixth = groups; }

    public PlayerOverlayContent(Object first, Object second, Object third, Object fourth, Object fifth, ComposableBase sixth, byte kind) { this.kind = kind; this.first = first; this.second = second; this.third = third; this.fourth = fourth; this.fifth = fifth; this.sixth = sixth; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableBase sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0 -> {
                ProviderHolder surfaceColors = (ProviderHolder) first;
                Modifier modifier = (Modifier) second;
                Shape2 shape = (Shape2) third;
                Density density = (Density) fourth;
                BorderParams border = (BorderParams) fifth;
                ComposableLambda content = (ComposableLambda) sixth;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Example: when changed is 2, (changed & 3) != 2 is false, so the composer may
                // skip this body and keep its previous output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Modifier order: start padding measured from the shape and density, then the
                    // border element only when border differs from BorderParams.DEFAULT, then
                    // the theme brush background in the shape.
                    Modifier bg2 = Background.draw(Brush.create(ThemeLocals.resolve(surfaceColors.provider, ((ThemeValue) composer.consume(ThemeLocals.local)).value, composer),
                            Padding.applyIf(Padding.padding(modifier, Edge.START, Derive.measure(shape, density, composer)), (true ^ Intrinsics.areEqual(border, BorderParams.DEFAULT)), new SurfaceBorderElement(shape, border)), shape), shape);
                    Outline outline = OutlineFactory.createOutline(PageAlignments.SURFACE_TOP_START, true);
                    // The composer's compound key hash is folded into an int and later stored on
                    // the node.
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap currentContext = composer.currentCompositionLocalMap();
                    Modifier applyModifier = ComposerKeys.materialize(composer, bg2);
                    ComposeNodeFactoryProvider.companion.getClass();
                    NodeCreator nodeCreator = ComposeNodeFactory.CREATE_NODE;
                    // The node is created only while the composer is inserting. On recomposition
                    // the existing node is used instead.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    // The setters run only after the node is current. They apply the outline, the
                    // locals map, the key, the update and then the materialized modifier.
                    NodeUpdaterCalls.set(ComposeNodeFactory.SET_OUTLINE, composer, outline);
                    NodeUpdaterCalls.set(ComposeNodeFactory.SET_CONTEXT, composer, currentContext);
                    NodeUpdaterCalls.setInt(composer, hash, ComposeNodeFactory.SET_KEY);
                    NodeUpdaterCalls.setValue(composer, ComposeNodeFactory.SET_UPDATE);
                    NodeUpdaterCalls.set(ComposeNodeFactory.SET_NODE, composer, applyModifier);
                    // The content is composed inside the node before end(true) closes the node's
                    // group.
                    content.invoke(DefaultContent.INSTANCE, composer, 6);
                    composer.end(true);
                    return unit;
                } else {
                    composer.skipToGroupEnd();
                    return unit;
                }
            }
            case 1 -> {
                List tracks = (List) first;
                Action onSelect = (Action) second;
                ComposableSlot onDismiss = (ComposableSlot) third;
                ComposableSlot onStateChange = (ComposableSlot) fourth;
                Action onGroupChange = (Action) fifth;
                ComposableSlot groups = (ComposableSlot) sixth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Alignment.Section(tracks, onSelect, onDismiss, onStateChange, onGroupChange, groups, composer2, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            default -> {
                String title = (String) first;
                FormatFields video = (FormatFields) second;
                FormatFields audio = (FormatFields) third;
                ExoPlayer player = (ExoPlayer) fourth;
                LayerState closeFocus = (LayerState) fifth;
                ComposableSlot onClose = (ComposableSlot) sixth;
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                if ($composer.shouldExecute($changed & 1, (($changed & 3) != 2))) {
                    // videoLine stays null when there is no video format, and the list then holds
                    // null in that position.
                    String videoLine = null;
                    if (video != null) {
                        int width = video.width;
                        int height = video.height;
                        String cs = video.sampleMimeType;
                        String typeChip = "";
                        if (cs != null) {
                            // The short type is the text after the last slash, so video/avc gives
                            // avc. A MIME type without a slash is used whole.
                            int lastSeg = KotlinStrings.lastIndexOf(cs, '/', 0, 6);
                            String shortType = lastSeg != -1 ? cs.substring(lastSeg + 1, cs.length()) : cs;
                            // With a null MIME type the chip stays empty, so the line ends right
                            // after the size.
                            typeChip = "  \u00b7  ".concat(shortType);
                        }
                        // Example: a 1920 by 1080 track with type avc gives Video: 1920×1080  ·
                        // avc.
                        videoLine = "Video: " + width + "\u00d7" + height + typeChip;
                    }
                    String soundLine = null;
                    if (audio != null) {
                        String codec = audio.sampleMimeType;
                        String shortCc = null;
                        if (codec != null) {
                            int lastSeg2 = KotlinStrings.lastIndexOf(codec, '/', 0, 6);
                            shortCc = lastSeg2 != -1 ? codec.substring(lastSeg2 + 1, codec.length()) : codec;
                        }
                        // A channel count of zero or less leaves the channel part null.
                        String cc = audio.channelCount > 0 ? audio.channelCount + " ch" : null;
                        // The codec, channel count and language are joined in that order, with the
                        // middle-dot separator between them.
                        soundLine = "Sound: " + Strings.joinToString(Lists.listOf(new String[]{shortCc, cc, audio.language}), "  \u00b7  ", null, null, null, 62);
                    }
                    long dur = player.getDuration();
                    // non-positive and unset durations are not shown
                    Long l = dur > 0 && dur != C.TIME_UNSET ? dur : null;
                    // Line order is title, video, sound, length; the video, sound and length
                    // entries are null when their source is missing.
                    ArrayList lines = Lists.listOf(new String[]{title, videoLine, soundLine, l != null ? "Length: ".concat(Brush.formatDuration(l.longValue())) : null});
                    // The text rows are composed inside their own replaceable group, which is
                    // closed right after the loop.
                    $composer.startReplaceableGroup(1503699784);
                    int size = lines.size();
                    for (int i = 0; i < size; i++) {
                        String line = (String) lines.get(i);
                        // A new style of size 14 and the same 10 by 4 padding are built for every
                        // line.
                        TextStyle style = new TextStyle(Color2.DEFAULT, AppUtils.packInt(14), null, 0L, null, 0, 0L, 16777212);
                        Modifier padding = Padding.size(Modifier.Companion, 10.0f, 4.0f);
                        Brush.Text(line, padding, style, null, 0, false, 0, 0, $composer, 432, 1016);
                    }
                    $composer.end(false);
                    // The Close button calls onClose, and its modifier takes the layer decoration
                    // from closeFocus.
                    Brush.Button("Close", false, AppUiKt.withLayerDecoration(Modifier.Companion, closeFocus), false, onClose, $composer, 3126, 0);
                    return unit;
                } else {
                    $composer.skipToGroupEnd();
                    return unit;
                }
            }
        }
    }
}
