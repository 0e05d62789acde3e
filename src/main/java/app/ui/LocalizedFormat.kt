/*
 * Formats millisecond values for a locale with one of three patterns, passing the options map to
 * formatDate. A null value yields null. Equality and hash cover only the three patterns, not
 * options.
 */
package app.ui

import java.util.Locale

class LocalizedFormat(
    val fullPattern: String,
    val formatPattern: String,
    val standalonePattern: String
) : LocaleFormatter {
    /**
     * Typed as a read-only Map but backed by a mutable map; it starts empty and both format
     * overloads pass it to formatDate.
     */
    @JvmField
    val options: Map<String, Any?> = mutableMapOf<String, Any?>()

    override fun equals(other: Any?): Boolean {
        if (other !is LocalizedFormat) {
            return false
        }
        if (fullPattern != other.fullPattern) {
            return false
        }
        if (formatPattern != other.formatPattern) {
            return false
        }
        if (standalonePattern != other.standalonePattern) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = fullPattern.hashCode()
        // Combines the hashes with the multiplier 31 over the same three fields equals compares,
        // so equal objects share a hash.
        result = 31 * result + formatPattern.hashCode()
        result = 31 * result + standalonePattern.hashCode()
        return result
    }

    override fun format(millis: Long?, locale: Locale): String? {
        if (millis == null) {
            return null
        }
        return millis.formatDate(fullPattern, locale, options)
    }

    override fun format(millis: Long?, locale: Locale, standalone: Boolean): String? {
        if (millis == null) {
            return null
        }
        // Chooses standalonePattern when standalone is true and formatPattern otherwise;
        // fullPattern is used only by the two-argument overload.
        return millis.formatDate(
            if (standalone) standalonePattern else formatPattern,
            locale,
            options
        )
    }
}
