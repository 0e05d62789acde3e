package vh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The security code screen: the code and its confirmation, typed into the focused field up to the longest
 * valid length (which the challenge gives), and which keys work.
 */
class SecurityCodeViewModel : ViewModel() {

    /** What the check of the two codes found. */
    enum class Check { OK, TOO_SHORT, MISMATCH }

    private val codes = FocusTarget.values().associateWith { MutableLiveData("") }
    private val focus = MutableLiveData(FocusTarget.FIRST_CODE)
    private val state = MutableLiveData<UiState>()
    private var minLength = 0
    private var maxLength = 0

    init {
        update()
    }

    fun firstCode(): LiveData<String> = codes.getValue(FocusTarget.FIRST_CODE)

    fun secondCode(): LiveData<String> = codes.getValue(FocusTarget.SECOND_CODE)

    fun focusTarget(): LiveData<FocusTarget> = focus

    fun keypadState(): LiveData<UiState> = state

    /** The valid lengths of a code. */
    fun setLength(min: Int, max: Int) {
        minLength = min
        maxLength = max
        update()
    }

    fun setFocusTarget(target: FocusTarget) {
        focus.value = target
        update()
    }

    fun isCodeComplete(target: FocusTarget): Boolean = code(target).length in minLength..maxLength

    fun append(target: FocusTarget, digit: Char) {
        if (code(target).length < maxLength) set(target, code(target) + digit)
    }

    fun delete(target: FocusTarget) = set(target, code(target).dropLast(1))

    fun clear(target: FocusTarget) = set(target, "")

    /** The code is too short (or too long), or the confirmation is not the same. */
    fun check(): Check = when {
        !isCodeComplete(FocusTarget.FIRST_CODE) -> Check.TOO_SHORT
        code(FocusTarget.FIRST_CODE) != code(FocusTarget.SECOND_CODE) -> Check.MISMATCH
        else -> Check.OK
    }

    fun code(target: FocusTarget): String = codes.getValue(target).value ?: ""

    private fun set(target: FocusTarget, code: String) {
        codes.getValue(target).value = code
        update()
    }

    private fun update() {
        val target = focus.value ?: FocusTarget.FIRST_CODE
        val typed = code(target).isNotEmpty()
        state.value = UiState(typed, typed, isCodeComplete(target))
    }
}
