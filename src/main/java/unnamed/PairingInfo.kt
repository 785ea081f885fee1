package unnamed

/** The saved pairing: the device token and the chosen service (id 0 and no name before one is chosen). */
data class PairingInfo(
    @JvmField val deviceToken: String,
    @JvmField val serviceId: Long,
    @JvmField val serviceName: String?,
    @JvmField val isTrial: Boolean,
)
