/*
 * Holds two PIN fields, FIRST and SECOND, each a PinEntryViewModel2 looked up through
 * fieldsByResult, and routes typed characters, deletions and clears to the field chosen by
 * focusedFieldData. Edits go through only while entryState is ENTERING. buttonStates recomputes
 * three button flags whenever the state, the focus, either text or either range changes. submit
 * moves to SUBMITTING, sends both texts to the account, and goes back to ENTERING only on failure.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.IntegralRangeInt
import kotlinx.coroutines.launch

class PinEntryViewModel constructor(application: Application) : BaseViewModel(application) {
    /**
     * Starts in ENTERING; every editing path except clearField checks this value first.
     */
    private val entryState = MutableLiveData(EntryState.ENTERING)

    /**
     * Gives false when not ENTERING, when result maps to no field (including null), or when
     * addCharacter yields null.
     */
    fun isCharAccepted(result: ActivationResult?, char: Char?): Boolean {
        return when (entryState.value) {
            EntryState.ENTERING -> fieldsByResult[result]?.addCharacter(char) ?: false
            else -> false
        }
    }

    fun enterChar(char: Char?) {
        isCharAccepted(focusedFieldData.value, char)
    }

    /**
     * Flags are, in order: below the range maximum, inside the range, and not empty, each forced
     * false outside ENTERING. For example, length 6 with maxValue 6 makes the first flag false.
     * Gives null when the focused field or its range value is missing.
     */
    private fun computeFlags(): BooleanTriple? {
        val focus = focusedFieldData.value
        val current = fieldsByResult[focus]?.currentLength()
        val next = fieldsByResult[focus]?.range?.value
        val isEntering = (entryState.value == EntryState.ENTERING)

        return if ((current == null) || (next == null)) null
        else BooleanTriple(
                (current >= 0) && (current < next.maxValue) && isEntering,
                (next.containsInteger(current) && isEntering),
                (current > 0) && isEntering)
    }

    /**
     * Unlike the editing methods, this ignores entryState, so it still answers during SUBMITTING.
     */
    fun isFieldComplete(result: ActivationResult?): Boolean {
        val count = fieldsByResult[result]?.currentLength()
        val range = fieldsByResult[result]?.range?.value
        return count != null && range != null && range.containsInteger(count)
    }

    fun focus(result: ActivationResult) {
        focusedFieldData.value = result
    }

    fun clearField(result: ActivationResult?) {
        fieldsByResult[result]?.clear()
    }

    fun clearFocusedField() {
        clearField(focusedFieldData.value)
    }

    /** Takes the last character of the focused field away while ENTERING. */
    fun deleteDigit() {
        if (entryState.value == EntryState.ENTERING) fieldsByResult[focusedFieldData.value]?.deleteLast()
    }

    fun isFocusedFieldFull(): Boolean {
        val result = focusedFieldData.value
        return when (entryState.value) {
            EntryState.ENTERING -> fieldsByResult[result]?.isFull() ?: false
            else -> false
        }
    }

    fun setState(value: EntryState) {
        entryState.value = value
    }

    fun setRange(range: IntegralRangeInt) = secondField.updateRange(range)

    fun setFirstRange(range: IntegralRangeInt) = firstField.updateRange(range)

    /**
     * The state is set before launching, so input is blocked while the call runs. Any throw,
     * including the one from a null repository, is caught and restores ENTERING. Success leaves
     * the state at SUBMITTING.
     */
    fun submit() {
        setState(EntryState.SUBMITTING)
        viewModelScope.launch {
            runCatching {
                repository!!.activate(entry = listOf(firstField.text.value, secondField.text.value))
            }.onFailure { setState(EntryState.ENTERING) }
        }
    }

    /**
     * Null when the application is not a BankIDApplication.
     */
    private val repository = (application as? BankIDApplication)?.account
    private val firstField = PinEntryViewModel2()
    private val secondField = PinEntryViewModel2()
    private val fieldsByResult = mapOf(ActivationResult.FIRST to firstField, ActivationResult.SECOND to secondField)
    private val focusedFieldData = MutableLiveData<ActivationResult>(ActivationResult.FIRST)

    val state: LiveData<EntryState> = entryState
    val firstText: LiveData<String> = firstField.text
    val secondText: LiveData<String> = secondField.text
    val secondLabel: LiveData<String> = secondField.text.map { localized(it) }
    /**
     * Observers see focus changes without repeats, but buttonStates listens to the raw
     * focusedFieldData.
     */
    val focusedField = focusedFieldData.distinctUntilChanged()

    /**
     * Declared after the fields it reads, because property initializers run top to bottom.
     */
    val buttonStates = MediatorLiveData<BooleanTriple>().apply {
        addSource(state) { value = computeFlags() }
        addSource(focusedFieldData) { value = computeFlags() }
        addSource(firstField.text) { value = computeFlags() }
        addSource(secondField.text) { value = computeFlags() }
        addSource(firstField.range) { value = computeFlags() }
        addSource(secondField.range) { value = computeFlags() }
    }

    companion object Helpers {
        // Joins the parts of the text with a separator decoded at runtime.
        fun localized(text: String?): String {
            if (text != null) {
                // Each character of the text becomes its own part.
                val parts: List<String>? = text.map { it.toString() }
                if (parts != null) {
                    // The seed is combined with the constant, then cut to 16 bits.
                    val key = (StringKey.seed() xor 0x4d40).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val mapper = CharMapper.of(codePoint)
                        // The subtracted term equals index xor key, so each code point is shifted
                        // by an amount that depends on its position.
                        codePoints[index] = mapper.toChar(mapper.codeOf(codePoint) -
                                ((index.inv() and key.toInt()) or (key.toInt().inv() and index)))
                        index++
                    }
                    return parts.joinToString(String(codePoints, 0, index))
                }
            }
            // Reached only for null text.
            return ""
        }
    }
}
