package unnamed

object StringUtil {
    @JvmStatic fun toIntOrNull(text: String) = text.toIntOrNull()
    @JvmStatic fun replace(text: String, old: String, new: String) = text.replace(old, new)
}
