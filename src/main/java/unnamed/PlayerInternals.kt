package unnamed

import android.content.Context
import android.os.Handler
import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SingleSampleExtractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.net.InetAddress

/*
 * Small types for the copies of Media3, OkHttp and navigation internals among the player's files
 * (AudioFocusListener, AudioTrackCallback, StreamOutputSink, ImageFormatExtractor, ExoPlayerDefaultSupplier,
 * TrackSyncCoroutine, ...): only the members those copies use. Nothing in the app calls them.
 */

/** Media3's AudioFocusManager as its focus listener reaches it. */
class AudioFocusManager {
    @JvmField var player: ExoPlayerInternal? = null
    @JvmField var focusState = 0

    fun setFocusState(state: Int) {
        focusState = state
    }

    fun abandonFocus() {}

    /** ExoPlayerImplInternal, as the focus listener sends it player commands. */
    class ExoPlayerInternal(@JvmField val commands: HandlerWrapper)
}

/** Media3's SystemHandlerWrapper: a Handler whose messages are built and sent in two steps. */
class HandlerWrapper(@JvmField val handler: Handler) {
    fun obtainMessage(what: Int, arg1: Int, arg2: Int): Message = Message(handler.obtainMessage(what, arg1, arg2))

    class Message(private val message: android.os.Message) {
        fun sendToTarget() = message.sendToTarget()
    }
}

/** The audio output a stream callback reports to, read through a holder. */
class SinkReference(@JvmField var sink: Any?)

class AudioOutput(@JvmField val listeners: EventListeners)

/** ListenerSet.sendEvent: each listener is given to the event. */
class EventListeners {
    @JvmField val listeners = mutableListOf<Any?>()

    fun sendEvent(index: Int, event: (Any?) -> Any?) {
        listeners.forEach { event(it) }
    }
}

/** A Format as the audio and extractor copies and the media-info panel read it (fields). */
class FormatFields(format: Format) {
    @JvmField val width = format.width
    @JvmField val height = format.height
    @JvmField val sampleMimeType: String? = format.sampleMimeType
    @JvmField val channelCount = format.channelCount
    @JvmField val language: String? = format.language

    override fun toString() = "Format($sampleMimeType, $width×$height, $channelCount ch, $language)"
}

/** The cause of an AudioTrack failure. */
open class ErrorCause(message: String? = null) : Exception(message)

/** TrackOutput, as the discarding output implements it. */
interface SampleOutput {
    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, metadata: SampleMetadata?)
    fun sampleData(data: SkipTarget, length: Int, part: Int)
    fun format(format: FormatFields)
    fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean): Int
}

class SampleMetadata

/** ParsableByteArray, as skipped data. */
fun interface SkipTarget {
    fun skip(length: Int)
}

/** ParsableByteArray as the image sniffers read it: a reset, the data array and one word. */
class ScratchBuffer(size: Int) {
    @JvmField var data = ByteArray(size)
    private var position = 0

    fun reset(limit: Int) {
        if (data.size < limit) data = ByteArray(limit)
        position = 0
    }

    fun readUnsignedInt(): Long {
        var value = 0L
        repeat(4) { value = value shl 8 or (data[position++].toLong() and 0xff) }
        return value
    }
}

/** An ExtractorInput's peeks, without checked exceptions (DefaultExtractorInput's, as a sniff calls them). */
open class DefaultExtractorInput(private val input: ExtractorInput) {
    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean = input.advancePeekPosition(length, allowEndOfInput)
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean = input.peekFully(target, offset, length, allowEndOfInput)
}

/** SingleSampleExtractor (one image sample). */
class ImageExtractor(signature: Int, signatureLength: Int, mimeType: String) {
    private val real = SingleSampleExtractor(signature, signatureLength, mimeType)

    fun seek(position: Long, timeUs: Long) = real.seek(position, timeUs)
    fun read(input: ExtractorInput, seekPosition: PositionHolder): Int = real.read(input, seekPosition)
    fun init(output: ExtractorOutput) = real.init(output)
}

/** A value wrapped for equality (MediaSourceKey). */
data class Option(@JvmField val value: Any?) {
    companion object {
        @JvmStatic fun of(value: Any?) = Option(value)
    }
}

open class LockObject

/** okhttp3.Dns. */
interface Resolver : okhttp3.Dns

/** ExoPlayer.Builder's default suppliers (ExoPlayerDefaultSupplier): their products, as small types. */
class Dispatcher
class Repository(@JvmField val cache: CacheStore, @JvmField val dispatcher: Dispatcher)
class Pager(@JvmField val context: Context)

class ConfigStore(@JvmField val context: Context?, @JvmField val values: Map<*, *>) {
    companion object {
        @JvmField val shared = LockObject()
        @JvmField var instance: ConfigStore? = null
    }
}

/** CoroutineScope, as the navigation coroutine copy reads its scope. */
interface ContextHolder : CoroutineScope

object ResultChecks {
    @JvmStatic fun throwOnFailure(result: Any?) {
        if (result is Throwable) throw result
    }
}

/** DialogNavigator and its state, as the dialog sync copy reads them. */
interface DialogNavigatorView {
    fun state(): NavigatorStateRef
}

class DialogNavigatorRef(private val state: NavigatorStateRef) : DialogNavigatorView {
    override fun state() = state
}

class NavigatorStateRef {
    @JvmField val backStack = BackStackFlow()

    fun remove(entry: BackStackEntryRef) {
        backStack.flow.value = backStack.flow.value - entry
    }
}

class BackStackFlow {
    @JvmField val flow = MutableStateFlow<List<BackStackEntryRef>>(emptyList())
}

/** A back stack entry. */
class BackStackEntryRef

class DialogsToDispose : ArrayList<BackStackEntryRef>()
class TrackSync
class ConnectionManager

/** The two loops that TrackSyncCoroutine's kind 1 launches (tags 1 and 2): they return at once. */
class TrackLoop(private val tracks: TrackSync, private val connections: ConnectionManager, completion: Any?, private val tag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/*
 * ComposableLambdaImpl's names (nothing builds that class: its kinds are a wizard step strip,
 * compose-runtime's restart and the restarts of composables that nothing here defines).
 */

/** A download step's state in the wizard strip. */
enum class StepStatus { DONE, ACTIVE, PAUSED, NEXT }

class ar1
class a22
class u83

/** The MaterialTheme restart of kind 5: the root's theme is the app's, so nothing here. */
object ix1 {
    @JvmStatic fun a(colors: MaterialColorSchemeColors, shapes: a22, motion: u83, typography: MaterialTypographyStyles, composer: Composer, changed: Int) = Unit
}
