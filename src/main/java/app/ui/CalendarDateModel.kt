/*
 * Holds the selected date and display mode of a date picker as mutable state, on top of
 * BaseDateModel's calendar, year range and displayed month. Both the constructor and the
 * selectedDateMillis setter convert millis through calendar.getCanonicalDate and reject any year
 * outside yearRange with an IllegalArgumentException. The exception message is built only when
 * that check fails. Changing displayMode first moves displayedMonthMillis to the selected date's
 * month, so the two properties interact through the displayed month.
 */
package app.ui

import app.ui.CharShift
import app.ui.CipherKeys
import app.ui.CodePointReader
import app.ui.MessageSeed
import app.ui.TextSeed
import java.util.Locale

/**
 * Model class holding the current status of a [CalendarDate][CalendarDate] picker: the selected date
 * and the display mode.
 *
 * @param selectedDateMillis the date in [timeInMillis][Long] that should be initially selected.
 * Provide a `null` value if there is no selection to start with.
 * @param initialDisplayMode the initial display mode of the picker.
 * @param yearRange an [IntProgressionRange] holding the year range allowed for selected dates. Dates
 * outside of this range will generate an [IllegalArgumentException].
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class CalendarDateModel(
    selectedDateMillis: Long?,
    initialMonthMillis: Long?,
    yearRange: IntProgressionRange,
    initialDisplayMode: InlineMode,
    customSelectableDates: ValueFilter,
    locale: Locale
) :
    BaseDateModel(
        initialMonthMillis = initialMonthMillis,
        yearRange = yearRange,
        customSelectableDates = customSelectableDates,
       locale =  locale
    ), ValueHolder19 {

    /**
     * Declared without an initializer and assigned once in init, after the year check; null means
     * no selection.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val selectedDate: MutableState<CalendarDate?>

    init {
        // A null input skips both canonicalization and the range check, so the picker starts with
        // nothing selected.
        val checkedSelectedDateMillis = selectedDateMillis?.let { calendar.getCanonicalDate(it) }
        checkedSelectedDateMillis?.let {
            // Example: with yearRange 1900..2100 and a date in 2150 this throws, and the model is
            // never constructed; the message lambda runs only on that failure.
            require(yearRange.contains(it.year)) {
                // The message parts are stored encoded and decoded at run time.
                val shift = (TextSeed.value() xor 0xffffa780.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                // Each code point is turned into a value by its CharShift, reduced by the key
                // element at index modulo the key size XORed with shift plus index, and mapped
                // back to a code point.
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val charShift = CharShift.forCodePoint(codePoint)
                    codePoints[index] = charShift.fromValue(
                        charShift.toValue(codePoint)
                                - (CipherKeys.KEY[index % CipherKeys.KEY.size] xor (shift + index))
                    )
                    index++
                }
                // Only the first index slots are filled, so the string is cut to that count.
                val prefix = String(codePoints, 0, index)
                val suffixShift = (TextSeed.value() xor 0xffff911f.toInt()).toShort()
                val suffixOffset = (TextSeed.value() xor 0xffffc59f.toInt()).toShort()
                val suffixCodePoints = IntArray("".length)
                val suffixReader = CodePointReader("")
                var suffixIndex = 0
                while (suffixReader.hasNext()) {
                    val codePoint = suffixReader.nextCodePoint()
                    val charShift = CharShift.forCodePoint(codePoint)
                    // The suffix uses a plain per-index offset instead of the key: suffixShift
                    // plus the index, minus suffixOffset.
                    suffixCodePoints[suffixIndex] = charShift.fromValue(
                        suffixShift + suffixIndex + charShift.toValue(codePoint) - suffixOffset
                    )
                    suffixIndex++
                }
                val suffix = String(suffixCodePoints, 0, suffixIndex)
                "$prefix${it.year}$suffix$yearRange."
            }
        }
        // Wrapping the date in mutable state lets readers of selectedDateMillis observe later
        // changes.
        selectedDate = mutableStateOf(checkedSelectedDateMillis)
    }

    private val displayModeState: MutableState<InlineMode> = mutableStateOf(initialDisplayMode)

    override var displayMode: InlineMode
        get() = displayModeState.value
        set(mode) {
            // Keep the displayed month on the selected date when switching modes.
            selectedDateMillis?.let { displayedMonthMillis = calendar.getMonth(it).startMillis }
            // With no selection the displayed month is left as it is, and only the mode changes.
            displayModeState.value = mode
        }

    /**
     * The getter returns the millis of the CalendarDate stored from getCanonicalDate, which need
     * not equal the raw value last assigned.
     */
    override var selectedDateMillis: Long?
        get() = selectedDate.value?.millis
        set(value) {
            // Null clears the selection without any range check.
            if (value == null) {
                selectedDate.value = null
            } else {
                val canonicalDate = calendar.getCanonicalDate(value)
                // Same rule as in init: a year outside yearRange throws before the assignment
                // below, so a rejected value leaves the previous selection in place.
                require(yearRange.contains(canonicalDate.year)) {
                    // The message parts are stored encoded and decoded at run time.
                    val shift = (MessageSeed.value() xor 0xfffff543.toInt()).toShort()
                    val step = (MessageSeed.value() xor 0xffffe443.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val charShift = CharShift.forCodePoint(codePoint)
                        val charValue = charShift.toValue(codePoint)
                        // Here the key element is XORed with twice shift plus index times step and
                        // added to the value, instead of being subtracted as in init.
                        codePoints[index] = charShift.fromValue(
                            (CipherKeys.KEY[index % CipherKeys.KEY.size] xor (shift + shift + index * step)) + charValue
                        )
                        index++
                    }
                    val prefix = String(codePoints, 0, index)
                    val suffixShift = (TextSeed.value() xor 0xffff9bf4.toInt()).toShort()
                    val suffixCodePoints = IntArray("".length)
                    val suffixReader = CodePointReader("")
                    var suffixIndex = 0
                    while (suffixReader.hasNext()) {
                        val codePoint = suffixReader.nextCodePoint()
                        val charShift = CharShift.forCodePoint(codePoint)
                        // Suffix values are reduced by twice suffixShift plus the index.
                        suffixCodePoints[suffixIndex] = charShift.fromValue(
                            charShift.toValue(codePoint) - (suffixShift + suffixShift + suffixIndex)
                        )
                        suffixIndex++
                    }
                    val suffix = String(suffixCodePoints, 0, suffixIndex)
                    "$prefix${canonicalDate.year}$suffix$yearRange."
                }
                selectedDate.value = canonicalDate
            }
        }

}
