package com.evbenex.app

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.FlexibleDoubleSerializer
import unnamed.FlexibleLongSerializer
import unnamed.NonNullStringSerializer

// The parts of the provider's get_series_info answer (SeriesInfo) that the series page shows.

/** SeriesInfo.info. */
@Serializable
data class SeriesDetails(
    @SerialName("cover") @JvmField val posterUrl: String? = null,
    @SerialName("backdrop_path") @Serializable(with = NonNullStringSerializer::class) @JvmField val backdropUrl: String? = null,
    @JvmField val releaseDate: String? = null,
    @Serializable(with = FlexibleDoubleSerializer::class) @JvmField val rating: Double = 0.0,
    @JvmField val genre: String? = null,
    @SerialName("plot") @JvmField val description: String? = null,
    @JvmField val cast: String? = null,
    @JvmField val director: String? = null,
)

/** One entry of SeriesInfo.episodes, keyed by season. */
@Serializable
data class Episode(
    @Serializable(with = NonNullStringSerializer::class) @JvmField val id: String = "",
    @SerialName("episode_num") @Serializable(with = FlexibleLongSerializer::class) @JvmField val number: Long = 0,
    @Serializable(with = NonNullStringSerializer::class) @JvmField val title: String = "",
    @SerialName("container_extension") @JvmField val extension: String = "mp4",
    @JvmField val info: EpisodeInfo = EpisodeInfo(),
) {
    fun imageUrl(): String? = info.movieImage
}

@Serializable
data class EpisodeInfo(
    @SerialName("duration_secs") @Serializable(with = FlexibleLongSerializer::class) @JvmField val durationSeconds: Long = 0,
    @SerialName("releasedate") @JvmField val releaseDate: String? = null,
    @SerialName("air_date") @JvmField val airDate: String? = null,
    @JvmField val plot: String? = null,
    @SerialName("movie_image") @JvmField val movieImage: String? = null,
)
