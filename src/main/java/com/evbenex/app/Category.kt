package com.evbenex.app

import androidx.room.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.FlexibleBooleanSerializer
import unnamed.StreamType

/**
 * A provider category of one stream type. Decoded from the category answers (id and name may be
 * missing there) and stored in the provider's order ([position]) with its adult flag.
 */
@Serializable
@Entity(tableName = "categories", primaryKeys = ["type", "position"])
data class Category(
    @Transient @JvmField val position: Int = 0,
    @Transient @JvmField val type: StreamType = StreamType.LIVE,
    @SerialName("category_id") @JvmField val id: String? = null,
    @SerialName("category_name") @JvmField val name: String? = null,
    @SerialName("is_adult") @Serializable(with = FlexibleBooleanSerializer::class) @JvmField val isAdult: Boolean = false,
)
