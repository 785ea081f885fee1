package unnamed

import java.util.Locale

/** Category names that mark adult content, matched on the normalized name. */
object AdultKeywords {
    /** Matched anywhere in the name. */
    @JvmField val substrings = listOf("xxx", "porn", "adult", "erotic")

    /** Matched as whole words only. */
    @JvmField val wholeWords = listOf("18", "sex", "nsfw")

    /** Lower case, each run of other characters than letters and digits one space, trimmed. */
    @JvmStatic
    fun normalize(name: String): String =
        name.lowercase(Locale.ROOT).replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()
}
