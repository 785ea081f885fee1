package com.evbenex.app

import android.content.Context
import unnamed.CatalogueStream
import unnamed.StreamType

/** The stored live channels (AppDataLoader kind 2). */
object ChannelStore {
    @JvmStatic
    fun loadAll(context: Context): List<CatalogueStream> = CatalogueSync.catalogue.dao().streams(StreamType.LIVE)

    /** Each channel's position in [channels] by stream id. */
    @JvmStatic
    fun index(context: Context, channels: List<CatalogueStream>): Map<Int, Int> = channels.withIndex().associate { it.value.id to it.index }
}
