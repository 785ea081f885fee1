package unnamed

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * CompositeEncoder, with the short names the models call it by, and AbstractEncoder's
 * encodeElement(descriptor, index) followed by encodeLong/encodeBoolean.
 */
class ScopeBuilder(private val output: CompositeEncoder) : CompositeEncoder by output {

    private var descriptor: SerialDescriptor? = null
    private var index = 0

    /** shouldEncodeElementDefault; formats such as Json answer for all elements alike. */
    fun encodesDefaults(descriptor: SerialDescriptor): Boolean = output.shouldEncodeElementDefault(descriptor, 0)
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = encodesDefaults(descriptor)
    fun shouldEncodeDefaults(descriptor: SerialDescriptor): Boolean = encodesDefaults(descriptor)

    fun <T> encodeElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
        output.encodeSerializableElement(descriptor, index, serializer, value)
    fun <T : Any> encodeNullableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
        output.encodeNullableSerializableElement(descriptor, index, serializer, value)
    fun encodeString(descriptor: SerialDescriptor, index: Int, value: String) = output.encodeStringElement(descriptor, index, value)
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) = output.encodeIntElement(descriptor, index, value)
    fun finish(descriptor: SerialDescriptor) = output.endStructure(descriptor)

    fun encodeElement(descriptor: SerialDescriptor, index: Int) {
        this.descriptor = descriptor
        this.index = index
    }
    fun encodeLong(value: Long) = output.encodeLongElement(descriptor!!, index, value)
    fun encodeBoolean(value: Boolean) = output.encodeBooleanElement(descriptor!!, index, value)

    /** The Compose helpers that the Java code also calls ScopeBuilder. */
    companion object {
        /** verticalScroll(state) and rememberScrollState, as the account card calls them. */
        @JvmStatic fun verticalScroll(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
            verticalScrollOf(modifier, state)
        @JvmStatic fun rememberScroll(composer: Composer): androidx.compose.foundation.ScrollState =
            composer.runIn { androidx.compose.foundation.rememberScrollState() }
        /** windowInsetsPadding(insets) and the safe-drawing insets (ContentLambda's two-pane layout). */
        @JvmStatic
        fun combine(modifier: androidx.compose.ui.Modifier, insets: WindowInsets) = modifier.windowInsetsPadding(insets)

        @JvmStatic
        fun current(composer: Composer): WindowInsets = composer.runIn { WindowInsets.safeDrawing }

        /** The copied context menu's column (ComposeHelpers.ScaffoldedContent). */
        @JvmStatic
        fun build(modifier: androidx.compose.ui.Modifier, spec: TransitionSpec, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
            composer.runIn {
                @Suppress("UNCHECKED_CAST")
                androidx.compose.foundation.layout.Column(modifier, content = content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
            }
    }
}

private fun verticalScrollOf(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState) =
    modifier.verticalScroll(state)
