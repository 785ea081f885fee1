package com.evbenex.app

import kotlinx.serialization.Serializable

/** The backend's /api/app/version answer. */
@Serializable
class AppVersionJson(
    @JvmField val minVersionCode: Long = 0,
    @JvmField val forceVersionCode: Long = 0,
    @JvmField val catalogVersion: Long = 0,
)
