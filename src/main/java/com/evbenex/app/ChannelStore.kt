package com.evbenex.app

import android.content.Context
import unnamed.Channel2
import unnamed.StreamType

/** The stored live channels (AppDataLoader kind 2). */
object ChannelStore {
    @JvmStatic
    fun loadAll(context: Context): List<Channel2> = CatalogueSync.catalogue.dao().streams(StreamType.LIVE)

    /** Each channel's position in [channels] by stream id. */
    @JvmStatic
    fun index(context: Context, channels: List<Channel2>): Map<Int, Int> = channels.withIndex().associate { it.value.id to it.index }
}
