package unnamed

import androidx.compose.ui.materialize

import androidx.compose.ui.Modifier

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/** Static helpers outlined under this name. */
object LayoutNode {
    @JvmStatic fun isDefault(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun applyModifier(composer: Composer, modifier: Modifier): Modifier = composer.real.materialize(modifier)

    /** Intrinsics.areEqual. */
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun equal(a: Any?, b: Any?): Boolean = a == b

    /** Color(argb) as its raw bits. */
    @JvmStatic fun color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).raw

    /** materializeModifier. */
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier) = ComposerKeys.materialize(composer, modifier)

    /** The serializer's nullable form. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun nullable(serializer: KSerializer<*>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable

    /** The Json-only check of the JsonElement serializers. */
    @JvmStatic fun checkDecoder(decoder: Decoder) {
        check(decoder is JsonDecoder) { "This serializer can be used only with Json format, got ${decoder::class}" }
    }
    @JvmStatic fun checkEncoder(encoder: Encoder) {
        check(encoder is JsonEncoder) { "This serializer can be used only with Json format, got ${encoder::class}" }
    }
}
