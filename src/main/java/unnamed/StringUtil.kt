package unnamed

object StringUtil {
    @JvmStatic fun toIntOrNull(text: String) = text.toIntOrNull()
}
