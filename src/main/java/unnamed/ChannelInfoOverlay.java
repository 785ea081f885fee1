/*
 * Draws the channel header as a Compose function body, emitting layout nodes directly through the
 * Composer passed as the second argument. An outer node holds, in portrait only, a clickable back
 * button, and then a column with the numbered title, a now/next programme line and optional
 * control hints. The outer node is filled with a gradient from 70% black at the top to
 * transparent. Each node is emitted by the same sequence: start a reusable node, create it when
 * inserting or reuse it otherwise, then set measure policy, composition locals, key hash and
 * modifier. Every conditional opens a replace group with its own key in both branches, so each end
 * call has a matching start.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

/**
 * Header overlay with the channel number and title, the current and next programme and optional
 * control hints.
 */
public final class ChannelInfoOverlay implements ComposableFunction3 {

    /**
     * Landscape picks wider padding (48 by 27 instead of 12 by 12), larger fonts and remote-key
     * hints, and it hides the back button.
     */
    public final boolean landscape;
    public final ComposableSlot onBack;
    /**
     * May be null, in which case the heading is the bare title.
     */
    public final PlaybackState channel;
    public final String title;
    /**
     * Read by position: element 0 is shown as the current programme, and element 1, if present, as
     * the next one.
     */
    public final List programs;
    public final boolean showHints;

    public ChannelInfoOverlay(boolean landscape, ComposableSlot onBack, PlaybackState channel, String title, List programs, boolean showHints) {
        this.landscape = landscape;
        this.onBack = onBack;
        this.channel = channel;
        this.title = title;
        this.programs = programs;
        this.showHints = showHints;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;

        Modifier.Companion companion = Modifier.Companion;

        // The background is applied before the padding, so the gradient covers the whole padded
        // area and only the content is inset.
        Modifier gradientBackground = UiKit.background(
                        AppUiKt.horizontalFill(companion, 1.0f),
                        VerticalGradients.verticalGradient(UiKit.listOf(new Color2[] {
                                new Color2(Color2.withAlpha(0.70f, Color2.BLACK)), new Color2(Color2.TRANSPARENT)}))
        );
        Modifier contentPad = Padding.paddingSymmetric(gradientBackground, landscape ? 48.0f : 12.0f, landscape ? 27.0f : 12.0f);

        VerticalAlignment centerVertically = Alignments.centerVertically;
        LayoutMeasure outerMc = ColumnLayout.measurePolicy(new RoundedShape(8.0f, true, new ShapeParams((byte) 1)), centerVertically, composer, 54);

        int keyHashOuter = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localsOuter = composer.currentCompositionLocalMap();
        Modifier modifierOuter = ComposeInternals.materialize(composer, contentPad);

        NodeConstructor nodeConstructor = ComposeNodeFactory.nodeConstructor;
        // The node is created only while inserting, on the first composition; on recomposition the
        // existing node is reused and the setters below update it.
        composer.startReusableNode();

        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }

        NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
        ComposeSupport.set(setMeasurePolicy, composer, outerMc);
        NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
        ComposeSupport.set(setLocalMap, composer, localsOuter);
        NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
        ComposeSupport.setKeyHash(composer, keyHashOuter, setKeyHash);
        NodeCallback applyNode = ComposeNodeFactory.applyNode;
        ComposeSupport.apply(composer, applyNode);
        NodeSetter setModifier = ComposeNodeFactory.setModifier;
        ComposeSupport.set(setModifier, composer, modifierOuter);

        // Portrait only: a padded, clickable box with a back arrow labelled Back calls onBack when
        // tapped. Landscape opens an empty group under another key, so the end(false) after the
        // if/else closes a group in either branch.
        if (!landscape) {
            composer.startReplaceGroup(641416469);
            Modifier padded = AppUiKt.paddingAll(companion, 44.0f);
            Modifier circleBackground = BackgroundModifiers.background(padded, Dimension.DEFAULT, 0L, 2);
            Modifier backButton = Padding.clickable(15, this.onBack, circleBackground, null, false);
            BoxMeasure boxMc = BoxLayout.measurePolicy(Alignments.center, false);
            int keyHashInner = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localsInner = composer.currentCompositionLocalMap();
            Modifier modifierInner = ComposeInternals.materialize(composer, backButton);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setMeasurePolicy, composer, boxMc);
            ComposeSupport.set(setLocalMap, composer, localsInner);
            ComposeSupport.setKeyHash(composer, keyHashInner, setKeyHash);
            ComposeSupport.apply(composer, applyNode);
            ComposeSupport.set(setModifier, composer, modifierInner);
            AppUiKt.IconWithLabel(BackIcons.arrowBack(), "Back", null, new IconTint(Color2.WHITE, 5), composer, 1572912, 60);
            // Closes the back-button box node; the replace group around it is closed separately
            // just after.
            composer.end(true);
        } else {
            composer.startReplaceGroup(616486765);
        }
        composer.end(false);

        // Builds the text column as the next child of the outer node, with children stacked from
        // the top and aligned to the start.
        ColumnMeasure columnMc = VerticalLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
        int keyHashLast = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localsLast = composer.currentCompositionLocalMap();
        Modifier modifierLast = ComposeInternals.materialize(composer, companion);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        ComposeSupport.set(setMeasurePolicy, composer, columnMc);
        ComposeSupport.set(setLocalMap, composer, localsLast);
        ComposeSupport.setKeyHash(composer, keyHashLast, setKeyHash);
        ComposeSupport.apply(composer, applyNode);
        ComposeSupport.set(setModifier, composer, modifierLast);

        PlaybackState channel = this.channel;
        String heading = this.title;
        // Prefixes the 1-based channel number when the index is not negative: index 4 and title
        // News give "5   News". A negative index leaves the title unchanged.
        if (channel != null) {
            TrackIndex trackIndex = channel.index;
            if (trackIndex.getIntValue() >= 0) {
                heading = (trackIndex.getIntValue() + 1) + "   " + heading;
            }
        }

        UiKit.Text(heading, null, new TextStyle(Color2.WHITE, AppUtils.packInt(landscape ? 22 : 18), FontWeight.BOLD, 0L, null, 0, 0L, 16777208), null, 2, false, 1, 0, composer, 1597440, 938);

        // firstOrNull gives null for an empty list, so no programme line is drawn; getOrNull(1)
        // gives null with fewer than two entries, which drops the Next part.
        Programme guideEntry = (Programme) Lists.firstOrNull(programs);
        if (guideEntry == null) {
            composer.startReplaceGroup(713743120);
        } else {
            composer.startReplaceGroup(713743121);
            Programme guideEntry2 = (Programme) Lists.getOrNull(1, programs);
            StringBuilder sb = new StringBuilder("Now: ");
            sb.append(guideEntry.title);
            // With two entries the line reads "Now: A  ·  Next: B at " followed by B's start time
            // as formatted by GuideUi.formatTime.
            if (guideEntry2 != null) {
                sb.append("  \u00b7  Next: ");
                sb.append(guideEntry2.title);
                sb.append(" at ");
                sb.append(GuideUi.formatTime(guideEntry2.start));
            }
            UiKit.Text(sb.toString(), null, new TextStyle(ColorScheme2.secondaryText, AppUtils.packInt(landscape ? 16 : 14), null, 0L, null, 0, 0L, 16777212), null, 2, false, 1, 0, composer, 1597440, 938);
        }
        composer.end(false);

        if (showHints) {
            composer.startReplaceGroup(714645903);
            // Landscape lists the remote-control keys; portrait describes the swipe gestures for
            // changing channel.
            String hints = landscape ? "OK  Info      Hold OK  Subtitles      \u25c0  Channels      Guide  \u25b6      0\u20139  Number      Back  Menu" : "Swipe up: next channel  \u00b7  Swipe down: previous";
            TextStyle style = new TextStyle(ColorScheme2.secondaryText, AppUtils.packInt(13), null, 0L, null, 0, 0L, 16777212);
            Modifier mod = Padding.paddingEdges(companion, 0.0f, 4.0f, 0.0f, 0.0f, 13);
            UiKit.Text(hints, mod, style, null, 0, false, 0, 0, composer, 432, 1016);
        } else {
            composer.startReplaceGroup(687649987);
        }
        composer.end(false);

        // Closes the column node and then the outer node, the reverse of their opening order, and
        // returns Unit as the composable result.
        composer.end(true);
        composer.end(true);
        return Unit.INSTANCE;
    }
}
