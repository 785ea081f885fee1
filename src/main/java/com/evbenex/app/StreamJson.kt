package com.evbenex.app

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.CatalogueStream
import unnamed.FlexibleBooleanSerializer
import unnamed.FlexibleDoubleSerializer
import unnamed.StreamType

// The entries of the provider's stream lists (get_live_streams, get_vod_streams, get_series) and
// how each becomes a stored stream; the list index and the category's adult flag are set on import.

/** One live channel. */
@Serializable
class ChannelJson(
    @SerialName("stream_id") val id: Int,
    val name: String = "",
    @SerialName("stream_icon") val icon: String? = null,
    @SerialName("epg_channel_id") val epgId: String = "",
    @SerialName("category_id") val categoryId: String = "",
    @SerialName("is_adult") @Serializable(with = FlexibleBooleanSerializer::class) val adult: Boolean = false,
) {
    fun toStream(type: StreamType) = CatalogueStream(type, id, name, icon, icon ?: "", 0.0, epgId, categoryId, adult, 0)
}

/** One movie. */
@Serializable
class MovieJson(
    @SerialName("stream_id") val id: Int,
    val name: String = "",
    @SerialName("stream_icon") val icon: String? = null,
    @SerialName("rating_5based") @Serializable(with = FlexibleDoubleSerializer::class) val rating5: Double = 0.0,
    @SerialName("category_id") val categoryId: String = "",
    @SerialName("is_adult") @Serializable(with = FlexibleBooleanSerializer::class) val adult: Boolean = false,
) {
    fun toStream(type: StreamType) = CatalogueStream(type, id, name, icon, icon ?: "", rating5, "", categoryId, adult, 0)
}

/** One series. */
fun SeriesJson.toStream(type: StreamType) = CatalogueStream(type, id, name, icon, icon ?: "", rating5, "", categoryId, adult, 0)
