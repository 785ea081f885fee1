package com.evbenex.app

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.FlexibleDoubleSerializer
import unnamed.FlexibleLongSerializer
import unnamed.NonNullStringSerializer

/**
 * The "info" part of the provider's get_vod_info answer, as the movie page shows it: [overview] is
 * the cast (STARRING), [credits] the director (DIRECTED BY), [headerInfo] the plot.
 */
@Serializable
data class MovieDetails(
    @SerialName("backdrop_path") @Serializable(with = NonNullStringSerializer::class) @JvmField val backdropUrl: String? = null,
    @SerialName("movie_image") @JvmField val posterUrl: String = "",
    @SerialName("releasedate") @JvmField val releaseDate: String? = null,
    @Serializable(with = FlexibleDoubleSerializer::class) @JvmField val rating: Double = 0.0,
    @SerialName("duration_secs") @Serializable(with = FlexibleLongSerializer::class) @JvmField val durationSeconds: Long = 0,
    @JvmField val genre: String? = null,
    @SerialName("plot") @JvmField val headerInfo: String? = null,
    @SerialName("cast") @JvmField val overview: String? = null,
    @SerialName("director") @JvmField val credits: String? = null,
)
