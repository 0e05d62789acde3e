/*
 * Picks one display string for a BuildVersion by checking conditions in a fixed order: null input,
 * major outside the allowed range, both filters accepting, and otherwise a formatted timestamp.
 * The optional min and max bounds only matter in the filtered branch, where the item type decides
 * which bound is checked.
 */
package app.ui

import java.util.Locale

internal class FormattedTextInfo(
    private val context: IntProgressionRange,
    private val monthText: ValueFilter,
    private val delimiter: Delimiter,
    private val monthNumberFormat: LocaleFormatter,
    private val datePattern: String,
    private val timePattern: String,
    private val daysAgoPattern: String,
    private val todayPattern: String,
    var min: Long? = null,
    var max: Long? = null
) {

    fun format(gptInfo: BuildVersion?, type: Int, locale: Locale): String {
        val ti = gptInfo

        // A missing version falls back to datePattern filled with the uppercased delimiter text.
        if (ti == null) {
            return String.format(datePattern, delimiter.textValue().uppercase())
        }

        // An out-of-range major reports the range's first and last bounds through timePattern.
        if (ti.major !in context) {
            return String.format(
                timePattern,
                context.first.getNumberFormat(), context.last.getNumberFormat()
            )
        }

        if (monthText.acceptInt(ti.major) && monthText.acceptLong(ti.timestamp)) {
            // A null max becomes Long.MAX_VALUE, so only a timestamp equal to Long.MAX_VALUE
            // reaches todayPattern here.
            if (ItemKind.isSame(type, ItemKind.spacerValue) && ti.timestamp >= (max ?: Long.MAX_VALUE)) {
                return todayPattern
            }
            if (!ItemKind.isSame(type, ItemKind.minCheckValue)) {
                return ""
            }
            // A null min becomes Long.MIN_VALUE, so every timestamp returns the empty string.
            return if (ti.timestamp >= (min ?: Long.MIN_VALUE)) "" else todayPattern
        }
        return String.format(daysAgoPattern, monthNumberFormat.format(ti.timestamp, locale))
    }
}
