/*
 * Thin helpers over java.util.regex. toPattern builds a Kotlin Regex with the LITERAL option, so
 * metacharacters in the string match themselves. quote and quoteReplacement escape text for use in
 * patterns and in replacement strings.
 */
package app.ui

import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexHelper {
    fun toPattern(regex: String): Regex {
        return Regex(regex, RegexOption.LITERAL)
    }

    fun quote(regex: String): String {
        return Pattern.quote(regex)
    }

    // Case-insensitive matching also folds Unicode case.
    private fun normalizeFlags(flags: Int): Int {
        return if ((flags and Pattern.CASE_INSENSITIVE) != 0)
            flags or Pattern.UNICODE_CASE
        else {
            flags
        }
    }

    fun quoteReplacement(replacement: String): String {
        return Matcher.quoteReplacement(replacement)
    }
}
