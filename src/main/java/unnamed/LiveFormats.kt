package unnamed

object LiveFormats {
    /** The live formats the player can use, in LivePrefs.supportedFormats' order. */
    @JvmField
    val all: List<String> = listOf("ts", "m3u8")
}
