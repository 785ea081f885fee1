package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.Text
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.focus.focusRequester

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.compose.ui.graphics.Color as RealColor
import androidx.compose.ui.platform.LocalContext as RealLocalContext
import androidx.compose.runtime.Composer as RealComposer

/*
 * Renamed Compose helpers under the readable names the Java code uses: objects with @JvmStatic
 * functions and @JvmField constants that call the real API.
 */

/** Composer.Empty and materializeModifier. */
object ComposerKeys {
    @JvmField val EMPTY: Any = RealComposer.Empty

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.real.materialize(modifier)

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}

/** The change-flag helpers of the runtime. */
object ComposeUtils {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val MASK = (LOW_BITS or HIGH_BITS).inv()

    /** The runtime's updateChangedFlags: a restart passes "same" where the caller said "static". */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and MASK) or (low or (high shr 1)) or ((low shl 1) and high)
    }

    // The live screen's names (ChannelUi).
    /** Color.compositeOver, raw colours. */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long = color(foreground).compositeOver(color(background)).raw

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.real.materialize(modifier)

    @JvmStatic
    fun containsKey(map: Map<*, *>, key: Any?): Boolean = map.containsKey(key)
}

/** LocalContext. */
object LocalContext {
    @JvmField val provider = RealLocalContext
}

/** A raw colour as a ULong's bits. */
fun color(raw: Long) = RealColor(raw.toULong())

/** ColorFilter.tint(color, blend mode); the code passes 5, SrcIn. */
class TintFilter(color: Long, mode: Int) {
    @JvmField val filter: ColorFilter = ColorFilter.tint(color(color), if (mode == 5) BlendMode.SrcIn else BlendMode.Modulate)
}

/** A painter, as painterResource returns it. */
class ImageSource(@JvmField val painter: Painter)

/** painterResource. */
object ResourceKt {
    @JvmStatic
    fun loadPainter(id: Int, composer: Composer, changed: Int): ImageSource = ImageSource(composer.runIn { painterResource(id) })
}

/** Box(modifier). */
object BoxContainer {
    /** The box measure policy (the sign-out card's backdrop). */
    @JvmStatic fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) = BoxLayout.measurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.runIn { Box(modifier) }
}

/** Modifier.paint. */
object Clip {
    /** The back button's icon (ScreenComponents.BackTopBar's IconImage). */
    @JvmStatic fun backIcon(): IconImage = TvScreenIcons.arrowBack()

    @JvmStatic
    fun paint(modifier: Modifier, image: ImageSource, alignment: Alignment?, scale: ContentScale, alpha: Float, tint: TintFilter?, defaults: Int): Modifier =
        modifier.paint(image.painter, true, alignment ?: Alignment.Center, scale, if (defaults and 16 != 0) 1f else alpha, tint?.filter)
}

/** Padding and other modifiers as AppUi's helpers. */
object AppUiKt {
    // ComposeBlockLambda's names.
    /** widthIn(min, max); mask bit 1 leaves min unspecified. */
    @JvmStatic fun paddingAll(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = paddingHorizontalDefault(modifier, min, max, defaults)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** The code to scan for [content]: its QR modules (zxing) drawn black on white in a square of [size]. */
    @JvmStatic
    fun qrCode(content: String?, size: Float, composer: Composer, changed: Int) = composer.runIn {
        val matrix = remember(content) { content?.takeIf { it.isNotEmpty() }?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 0, 0) } }
        Canvas(Modifier.size(size.dp).background(Color.White).semantics { contentDescription = content ?: "" }) {
            if (matrix != null) {
                val cell = this.size.width / matrix.width
                for (y in 0 until matrix.height) for (x in 0 until matrix.width)
                    if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
            }
        }
    }

    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter); mask bits by those positions. */
    @JvmStatic
    fun icon(painter: ImagePainter, description: String?, modifier: Modifier?, alignment: androidx.compose.ui.Alignment?, scale: ContentScale?, alpha: Float,
             tint: TintFilter?, composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        androidx.compose.foundation.Image(painter.painter, description, modifier ?: Modifier, alignment ?: androidx.compose.ui.Alignment.Center,
            scale ?: ContentScale.Fit, if (defaults and 32 != 0) 1f else alpha, tint?.filter)
    }

    /** A filled button: its label on [fill] in [textColor]; it takes the focus target [focus]. */
    @JvmStatic
    fun actionButton(label: String, fill: Long, textColor: Long, modifier: Modifier, focus: FocusRequesterHolder?, onClick: ComposableSlot,
                     composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        Text(label, modifier.then(if (focus is FocusRequesterRef) Modifier.focusRequester(focus.requester) else Modifier)
            .background(color(fill), RoundedCornerShape(6.dp)).clickable { onClick() }.padding(horizontal = 18.dp, vertical = 10.dp),
            color = color(textColor))
    }

    /** A clickable text. */
    @JvmStatic
    fun clickableText(text: String, modifier: Modifier, onClick: ComposableSlot, composer: Composer, changed: Int) = composer.runIn {
        Text(text, modifier.clickable { onClick() }, color = color(ColorScheme2.accent))
    }

    /** A plan card: its name, price line and tag; the selected card is outlined, a disabled one dimmed. */
    @JvmStatic
    fun SubscriptionPlanCards(text: String, label: String, tag: String, enabled: Boolean, selected: Boolean, composer: Composer, changed: Int) = composer.runIn {
        Column(
            Modifier.border(2.dp, if (selected) color(ColorScheme2.accent) else Color.Transparent, RoundedCornerShape(8.dp))
                .background(color(ColorScheme2.surface), RoundedCornerShape(8.dp)).padding(16.dp),
        ) {
            val alpha = if (enabled) 1f else 0.5f
            Text(text, color = Color.White.copy(alpha = alpha))
            Text(label, color = color(ColorScheme2.mutedText).copy(alpha = alpha))
            if (tag.isNotEmpty()) Text(tag, color = color(ColorScheme2.accent))
        }
    }

    // The account dialog's and the sign-out card's names.
    @JvmField val BothFullScale: FillPolicy = object : FillPolicy, Modifier by Modifier.fillMaxSize() {}
    @JvmStatic fun fixedHeight(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** widthIn(min, max); mask bit 1 leaves min, bit 2 max unspecified. */
    @JvmStatic
    fun paddingHorizontalDefault(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)

    /**
     * A text button: filled with the accent when [primary], else its label in [color]; it takes the
     * focus once when [focus] is a FocusHolder. Mask bit 2 leaves the colour white.
     */
    @JvmStatic
    fun TextActionButton(label: String, primary: Boolean, color: Long, focus: StateHolder?, modifier: Modifier?, onClick: ComposableSlot,
                         composer: Composer, changed: Int, defaults: Int) = composer.runIn {
        val holder = focus as? FocusHolder
        val source = androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
        val focused = source.collectIsFocusedAsState().value
        val fill = if (primary) color(ColorScheme2.accent) else if (focused) color(ColorScheme2.focusedSurface) else Color.Transparent
        Text(
            label,
            (modifier ?: Modifier).then(if (holder != null) Modifier.focusRequester(holder.requester) else Modifier)
                .border(2.dp, if (focused) Color.White else Color.Transparent, RoundedCornerShape(4.dp))
                .background(fill, RoundedCornerShape(4.dp))
                .clickable(source, null) { onClick() }
                .padding(horizontal = 18.dp, vertical = 10.dp),
            color = if (primary || defaults and 4 != 0) Color.White else color(color),
        )
        if (holder != null) LaunchedEffect(holder) { runCatching { holder.requester.requestFocus() } }
    }

    /** focusRequester of the info panel's Close. */
    @JvmStatic fun withLayerDecoration(modifier: Modifier, focus: LayerState) = modifier.focusRequester(FocusHandle.of(focus))

    // ContentLambda's sizes and image.
    @JvmStatic fun fillFraction(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fixedSize(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)

    /** widthIn(min, max); mask bit 1 leaves min unspecified. */
    @JvmStatic
    fun limitSize(modifier: Modifier, min: Float, max: Float, defaults: Int) =
        modifier.widthIn(if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, max.dp)

    @JvmStatic
    fun image(painter: LoadedPainter, description: String?, modifier: Modifier?, alignment: Alignment?, scale: ContentScale?, alpha: Float, tint: TintFilter?,
              composer: Composer, changed: Int, defaults: Int) =
        LayoutModifiers.image(painter.painter, description, modifier, alignment, scale, alpha, tint, composer, changed, defaults)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** A poster's or card's width (LiveStatusContent, SearchCardLambda). */
    @JvmStatic
    fun paddingTop(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun horizontalFill(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Image(vector, description, modifier, colorFilter = tint); alignment, scale and alpha keep their defaults. */
    @JvmStatic
    fun IconWithLabel(vector: VectorImage, description: String?, modifier: Modifier?, tint: IconTint?, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { Image(vector.vector, description, modifier ?: Modifier, colorFilter = tint?.filter) }

    /** focusRequester, as the season list's selected item takes it. */
    @JvmStatic fun withLayerDecoration(modifier: Modifier, focus: FocusRequesterHolder) = UiKit.focusRequester(modifier, focus)
}

object ScaleModes {
    @JvmField val defaultMode: ContentScale = ContentScale.Fit
}

object Dimens {
    /** An icon's size in dp. */
    @JvmField val imageSize = 24f
}

/** rememberComposableLambda, for a Java lambda class. */
object ResponseCloser {
    @JvmField val defaultArrangement: ArrangementSpec = ComposeDefaults.ARRANGE_TOP

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composer.runIn { rememberComposableLambda(key, true, JavaLambda.of(block)) }
}

/** The copied context menu's container: a column of its items. */
object Panel {
    @JvmStatic
    fun render(modifier: Modifier?, scroll: Any?, content: Action, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn { Column(modifier ?: Modifier) { content.invoke(this) } }
}

/** Popup(positionProvider, onDismissRequest, properties, content). */
object ContentSurface {
    @JvmStatic
    fun render(holder: DerivedHolder, onDismiss: ComposableSlot, options: ContentOptions, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.runIn {
            @Suppress("UNCHECKED_CAST")
            Popup(holder, { onDismiss() }, options.properties, content as @Composable () -> Unit)
        }
}

/** SecureFlagPolicy, as the copied popup names it. */
object Inheritance {
    @JvmField val Inherit = SecureFlagPolicy.Inherit
}

/** PopupProperties(focusable, dismissOnBackPress, dismissOnClickOutside, securePolicy). */
class ContentOptions(focusable: Boolean, policy: SecureFlagPolicy, dismissOnClickOutside: Boolean, flags: Int) {
    @JvmField val properties = PopupProperties(focusable, true, dismissOnClickOutside, policy)
}
