package unnamed

import kotlinx.serialization.KSerializer

/** Constants and helpers outlined under this name. */
object Derive {
    /** EMPTY_SERIALIZER_ARRAY. */
    @JvmField val EMPTY: Array<KSerializer<*>> = arrayOf()
    @JvmField val EMPTY_SERIALIZERS: Array<KSerializer<*>> = EMPTY
}
