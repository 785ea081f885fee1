/*
 * Replaces every occurrence of old in text with new, case-sensitively.
 */
package unnamed

object StringUtil {
    @JvmStatic fun replace(text: String, old: String, new: String) = text.replace(old, new)
}
