package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.State
import com.evbenex.app.App
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Assertions
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/*
 * What PlayerScreens needs besides its lambda classes (PlayerLambdas.kt): its state types, the
 * player built from the code's builder names, and the Compose and Media3 helpers under the names it
 * calls them.
 */

/** MutableState under PlayerScreens' name. */
interface MutableValue : MutableState<Any?>, State<Any?>

/** The on-demand overlays (audio and subtitle pickers, media info). */
enum class OnDemandOverlay { AUDIO, SUBTITLES, INFO }

/** The live side panels: channel list, programme guide, subtitles and sound. */
enum class LivePanel { PLAYLIST, TITLE, DETAILS }

/** PlaybackException, with an HTTP status cause as [ResponseCodeError]. */
class PlaybackError(error: PlaybackException) : PlaybackException(error.message, ResponseCodeError.of(error.cause), error.errorCode)

/** HttpDataSource.InvalidResponseCodeException, its code read as statusCode. */
class ResponseCodeError(error: HttpDataSource.InvalidResponseCodeException) : IOException(error.message, error) {
    @JvmField val statusCode = error.responseCode

    companion object {
        fun of(cause: Throwable?): Throwable? = if (cause is HttpDataSource.InvalidResponseCodeException) ResponseCodeError(cause) else cause
    }
}

/** The live player shared while its URL stays the same. */
object PlayerHolder {
    @JvmField var player: PlayerImpl? = null
    @JvmField var url: String? = null
    @JvmField var users = 0
}

/** Kotlin's lazy (the media cache). */
class LazyMediaCache(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** SimpleCache, as the player's cache store. */
class MediaCache(@JvmField val cache: SimpleCache) : CacheStore(null)

/** The player: an ExoPlayer built from [PlayerBuilder], with the code's names for its internals. */
class PlayerImpl private constructor(@JvmField val real: ExoPlayer) : ExoPlayer by real {
    constructor(builder: PlayerBuilder) : this(builder.build())

    /** verifyApplicationThread: the real player checks its thread in every call. */
    fun lockPlayer() {}

    @Suppress("UNCHECKED_CAST")
    fun buildQueue(items: ItemList): ArrayList<MediaItem> = ArrayList(items as List<MediaItem>)

    /** setMediaItems: a start index of -1 (C.INDEX_UNSET) keeps the default position. */
    fun setQueue(items: List<MediaItem>, startIndex: Int, startPositionMs: Long, resetPosition: Boolean) =
        if (startIndex == -1) real.setMediaItems(items, resetPosition) else real.setMediaItems(items, startIndex, startPositionMs)

    fun currentTracks() = real.currentTracks
    fun playbackState() = real.playbackState
    fun currentPosition() = real.currentPosition
    fun durationMs() = real.duration
}

object MediaSources {
    @JvmStatic fun fromItem(item: MediaItem) = ItemList(mutableListOf(item))
}

/** ExoPlayer.Builder. */
class PlayerBuilder(private val context: Context, private val renderers: RenderersSetup) {
    @JvmField var built = false
    @JvmField var sourceFactorySupplier: SourceFactorySupplier? = null

    fun build(): ExoPlayer = ExoPlayer.Builder(context, renderers.build()).setMediaSourceFactory(sourceFactorySupplier!!.get()).build()
}

/** DefaultRenderersFactory. */
class RenderersSetup(private val context: Context) {
    @JvmField var codecSelector: MediaCodecSelector = MediaCodecSelector.DEFAULT
    @JvmField var decoderFallback = false

    fun build() = DefaultRenderersFactory(context).setMediaCodecSelector(codecSelector).setEnableDecoderFallback(decoderFallback)
}

/** The player's codec selector (tag 5): Media3's default one. */
class CodecSelector(tag: Byte) : MediaCodecSelector by MediaCodecSelector.DEFAULT

/** The builder's media source supplier (tag 1). */
class SourceFactorySupplier(private val factory: MediaSource.Factory, tag: Byte) {
    fun get() = factory
}

/** CacheDataSource.Factory over [cache] and [upstream]; tag 2 is the upstream HTTP factory. */
class DataSourceFactory(private val tag: Byte) : DataSource.Factory {
    constructor() : this(0)

    @JvmField var cache: CacheStore? = null
    @JvmField var upstream: DataSource.Factory? = null

    override fun createDataSource(): DataSource =
        if (tag.toInt() == 2) DefaultHttpDataSource.Factory().createDataSource()
        else CacheDataSource.Factory().setCache((cache as MediaCache).cache).setUpstreamDataSourceFactory(upstream).createDataSource()
}

/** DefaultDataSource.Factory. */
class ContextDataSourceFactory(context: Context, upstream: DataSource.Factory) : DataSource.Factory by DefaultDataSource.Factory(context, upstream)

/** DefaultExtractorsFactory, its TS caption formats as a field. */
class ExtractorsSettings {
    @JvmField var captionFormats: List<*> = emptyList<Format>()

    @Suppress("UNCHECKED_CAST")
    fun build() = DefaultExtractorsFactory().setTsSubtitleFormats(captionFormats as List<Format>)
}

/** Format.Builder. */
class FormatBuilder {
    @JvmField var sampleMimeType: String? = null

    fun build(): Format = Format.Builder().setSampleMimeType(sampleMimeType).build()
}

/** DefaultMediaSourceFactory. */
class MediaSourceFactory(dataSources: DataSource.Factory, extractors: ExtractorsSettings) :
    MediaSource.Factory by DefaultMediaSourceFactory(dataSources, extractors.build())

/** What the player's static cache is made of (tag 4): a SimpleCache of 200 MB in the app's cache. */
class MediaCacheFactory(tag: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val context = App.instance
        return MediaCache(SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(200L shl 20), StandaloneDatabaseProvider(context)))
    }
}

/** A Key as a boxed value (the keys that show the on-demand controls). */
class BoxedKeyCode(@JvmField val key: Long) {
    override fun equals(other: Any?) = other is BoxedKeyCode && other.key == key
    override fun hashCode() = key.hashCode()

    companion object {
        @JvmField val directionUp = Key.DirectionUp.keyCode
        @JvmField val directionDown = Key.DirectionDown.keyCode
        @JvmField val directionLeft = Key.DirectionLeft.keyCode
        @JvmField val directionRight = Key.DirectionRight.keyCode
        @JvmField val directionCenter = Key.DirectionCenter.keyCode
        @JvmField val enter = Key.Enter.keyCode
        @JvmField val numPadEnter = Key.NumPadEnter.keyCode
        @JvmField val mediaPlayPause = Key.MediaPlayPause.keyCode
        @JvmField val spacebar = Key.Spacebar.keyCode
    }
}

object TrackIndexes {
    @JvmStatic fun create() = TrackIndex(0)
}

/** Pair. */
class KeyValue(@JvmField val key: Any?, @JvmField val value: Any?)

object Splitter {
    @JvmStatic fun split(text: String, separators: CharArray): Iterable<String> = text.split(*separators)
}

object WhenErrors {
    @JvmStatic fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
}

object NowNextGuide {
    /** The now/next guide of a channel (GuideUi.rememberGuide); none without a guide id. */
    @JvmStatic
    fun rememberProgrammes(guideId: String?, limit: Int, composer: Composer, changed: Int): List<Programme> = GuideUi.rememberGuide(guideId ?: "", limit, composer, changed)
}

object ContextLocals {
    @JvmField val context = LocalContext
}

object LocalActivityKeys {
    @JvmField val activity = androidx.activity.compose.LocalActivity
}

/** The layout helpers under PlayerScreens' names. */
class FillModifierRef(modifier: Modifier) : FillModifier, Modifier by modifier

interface RowPolicy : MeasurePolicy
interface BoxPolicy : MeasurePolicy

private class PlayerPolicy(policy: MeasurePolicy) : ColumnPolicy, RowPolicy, BoxPolicy, MeasurePolicy by policy

/** Arrangement.spacedBy(space[, alignment]) for a column or a row; [ShapeParams] may carry a column's alignment. */
class PlayerSpacedArrangement(space: Float, rtlMirror: Boolean, params: Any?) : Arrangement.HorizontalOrVertical {
    private val spaced = SpacedArrangement(space, rtlMirror, params)
    private val vertical = (params as? ShapeParams)?.alignment?.let { Arrangement.spacedBy(space.dp, it) } ?: spaced
    override val spacing = space.dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(spaced) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) = with(vertical) { arrange(totalSize, sizes, outPositions) }
}

object ColumnLayouts {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnPolicy =
        PlayerPolicy(ColumnLayout.measurePolicy(arrangement, alignment, composer, changed))
}

object RowLayouts {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowPolicy =
        PlayerPolicy(RowLayout.measurePolicy(arrangement, alignment, composer, changed))
}

object BoxHelpers {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy = PlayerPolicy(BoxLayout.measurePolicy(alignment, propagateMinConstraints))
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = BoxLayout.box(modifier, composer, changed)
}

/** BoxScopeInstance: align and matchParentSize. */
object BoxContent {
    private val scope = Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope

    fun align(modifier: Modifier, alignment: Alignment): Modifier = with(scope) { modifier.align(alignment) }
    fun fillParent(): Modifier = with(scope) { Modifier.matchParentSize() }
}

object BasicShapes {
    @JvmField val rectangle: Shape = RectangleShape
}


object FocusScale {
    @JvmStatic fun scaleOnFocus(modifier: Modifier, focused: Boolean) = modifier.scale(if (focused) 1.06f else 1f)
}

/** A panel background in the default panel colour (mask bit 2). */
object ShapedBackground {
    @JvmStatic fun background(modifier: Modifier, shape: Shape, fill: Long, defaults: Int) = BackgroundModifiers.background(modifier, shape, fill, defaults)
}

/** The fade of the banner and the controls. */
class FadeIn(@JvmField val real: EnterTransition)
class FadeOut(@JvmField val real: ExitTransition)

object Transitions {
    @JvmStatic fun fadeIn(spec: Any?, defaults: Int) = FadeIn(fadeIn())
    @JvmStatic fun fadeOut(spec: Any?, defaults: Int) = FadeOut(fadeOut())
}

object Lambdas {
    @JvmStatic fun composable(key: Int, block: Any, composer: Composer): ComposableLambda = ResponseCloser.rememberLambda(key, block, composer)
}

object ViewInterop {
    /** AndroidView(factory, modifier, onRelease = [onRelease], update = [update]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun androidView(factory: (Any?) -> Any?, modifier: Modifier, onRelease: (Any?) -> Any?, update: (Any?) -> Any?, composer: Composer, changed: Int) = composer.runIn {
        AndroidView({ factory(it) as android.view.View }, modifier, onRelease = { onRelease(it) }, update = { update(it) })
    }
}

/** LaunchedEffect's effect, remembered by the caller: runs [task] while it is remembered. */
class LaunchedTask(private val context: CoroutineContext, private val task: (Any?, Any?) -> Any?) : RememberObserver {
    private var scope: CoroutineScope? = null

    override fun onRemembered() {
        val context = (context as? EffectContext)?.real ?: context
        scope = CoroutineScope(context + Job(context[Job])).also { it.launch { callJava(task, this) } }
    }

    override fun onForgotten() {
        scope?.cancel()
    }

    override fun onAbandoned() {
        scope?.cancel()
    }
}

/** rememberUpdatedState, as a MutableValue. */
fun rememberUpdatedValue(value: Any?, composer: Composer): MutableValue = composer.runIn {
    remember { StateRef(mutableStateOf(value)) }.also { it.value = value }
}

/** The one wrapper of a MutableState under the names the Java code casts it to. */
class StateRef(private val state: MutableState<Any?>) : ObservableState, MutableValue, MutableState<Any?> by state

fun checkPlayerState(expression: Boolean) = Assertions.checkState(expression)

/** The media info panel's lines, as the code reads a Format. */
fun formatFieldsOf(format: Format?) = format?.let { FormatFields(it) }

/** The focus requester of [focus], for a modifier. */
fun Modifier.focusRequester(focus: FocusRequesterHolder) = focusRequester(FocusHandle.of(focus))


/** What the overlay content keeps in its last slot: a composable lambda, or a slot to call. */
interface ComposableBase

/** A slot as the overlay content keeps it (the info panel's Close). */
class CloseSlot(private val slot: ComposableSlot) : ComposableSlot, ComposableBase {
    override fun invoke(): Any? = slot()
}

/** The info panel's focus (a FocusHandle). */
interface LayerState

/*
 * PlayerOverlayContent kind 0 (tv-material3's Surface content, which nothing here builds) and kind
 * 1 (the track section, which nothing builds either), under their names.
 */
enum class Edge { START }

class ProviderHolder(@JvmField val provider: Long)
class ThemeValue(@JvmField val value: Float)

object ThemeLocals {
    @JvmField val local = LocalReader { ThemeValue(0f) }
    @JvmStatic fun resolve(color: Long, elevation: Float, composer: Composer): Long = color
}

interface Outline : MeasurePolicy

private class OutlineRef(policy: MeasurePolicy) : Outline, MeasurePolicy by policy

object OutlineFactory {
    @JvmStatic fun createOutline(alignment: Alignment, propagateMinConstraints: Boolean): Outline = OutlineRef(BoxLayout.measurePolicy(alignment, propagateMinConstraints))
}

fun interface NodeCreator : () -> Any?

object ComposeNodeFactoryProvider {
    @JvmField val companion = ComposeUiNodeCompanion
}

object DefaultContent {
    @JvmField val INSTANCE: Any = Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null)
}
