/*
 * View model for a length-limited PIN entry. Text grows one character at a time up to the maximum
 * of a LiveData range, shrinks from the end, and can be cleared.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.weltatro.cava.IntegralRangeInt

class PinEntryViewModel2(initialText: String = "") : PinInputViewModel(initialText) {
    var range: MutableLiveData<IntegralRangeInt> = MutableLiveData()

    override fun addCharacter(character: Char?): Boolean {
        val length = text.value?.length
        val currentRange = range.value
        var added = false
        // Nothing is added until both text and range hold values. Example: with maxValue 4, a
        // character is accepted at length 3 and rejected at length 4.
        if (length != null && currentRange != null) {
            val maxValue = currentRange.maxValue
            // Only append while the entered text is shorter than the allowed maximum
            if (length >= 0 && length < maxValue && character != null) {
                text.value = text.value.toString() + character
                added = true
            }
        }
        return added
    }

    override fun clear() {
        text.value = ""
    }

    override fun deleteLast(): Boolean {
        // Returns false without change when text is null or empty.
        if (
            text
                .value
                ?.isNotEmpty() ?: false
        ) {
            text.value = text
                .value
                ?.dropLast(1)
            return true
        }
        return false
    }

    /** The field holds as many characters as its range allows. */
    fun isFull(): Boolean {
        val length = currentLength()
        val currentRange = range.value
        return length != null && currentRange != null && length >= currentRange.maxValue
    }

    fun updateRange(value: IntegralRangeInt) {
        // postValue updates range asynchronously on the main thread, so a check made right after
        // this call may still see the previous range.
        range.postValue(value)
    }

    override fun currentLength(): Int? = text.value?.length
}
