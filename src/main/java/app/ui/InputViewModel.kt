/*
 * Turns the state of a length-limited input into LiveData that a screen can observe. The
 * constructor takes the range, text wrapper, phase, message and active streams from the account's
 * watcher when it is a LocationViewModel5, and falls back to empty MutableLiveData when it is not.
 * It then derives the remaining streams by combining those sources through the static helpers in
 * the companion. The `locked` flag gates input: handleEvent and tryConsume refuse while it is set,
 * onCodeVerified sets it, and reset clears it. onStateChange writes `state` on every run, so
 * locked2 depends on the order in which phase values arrive.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import vh.ActivationEvent as InputEventArgs
import androidx.lifecycle.MediatorLiveData as MediatorData
import androidx.lifecycle.ViewModel as CloseableScope
import app.ui.BooleanTriple as BoolTriple
import com.weltatro.cava.IntegralRangeInt

/**
 * Exposes the input, submit and error state of a length-limited input as LiveData,
 * backed by a [LiveStateModel] and the account's [LocationViewModel].
 */
class InputViewModel(private val account: Account?) : CloseableScope() {
    /**
     * While true, handleEvent and tryConsume return false without touching stateData, and reset
     * without force does nothing.
     */
    var locked: Boolean = false

    /** Last state seen by [onStateChange]. */
    var state: State? = null

    /**
     * Null when there is no account or its watcher is not a LocationViewModel5; every source read
     * from it then falls back, and maxLength stays null.
     */
    private val location: LocationViewModel5?
    private val maxLength: IntegralRangeInt?
    internal val stateData: LiveStateModel
    /**
     * Phase source shared by submitEnabled, locked2 and, through LiveDataUtils.derive, modeData.
     */
    private val phaseData: LiveData<State>

    val hintText: MutableLiveData<Int>

    /**
     * Starts false and is only ever set to true by setResetSignal; once set, buttonToggleData
     * stays false.
     */
    private val resetSignal: MutableLiveData<Boolean>

    /** Set when the code is submitted ([setSubmit]); the check of the code waits for it. */
    val verifyCodeState: MutableLiveData<Boolean>

    val inputText: LiveData<String>

    val errorMessage: LiveData<String>

    val canSubmitData: LiveData<Boolean>

    val modeData: LiveData<State>

    /**
     * Starts at ERROR_NONE; errorState is this same object, exposed read-only.
     */
    val errorFor: MutableLiveData<ResultHolder>

    val errorState: LiveData<ResultHolder>

    /** Starts false and turns true once the location reports [State.SUBMITTING]. */
    val submitEnabled: MediatorData<Boolean>

    /**
     * onStateChange returns null when no update is needed, and those nulls are dropped here, so
     * the stream keeps its previous value.
     */
    val locked2: LiveData<Boolean>

    val idle: LiveData<Boolean>

    /**
     * Non-null exactly when idle is true, because statusText and isIdle test the same two cases.
     */
    val isSubmittableLive: LiveData<String?>

    val submitEnabledLive: LiveData<Boolean>

    /**
     * True only in the IDLE phase with neither the reset signal nor the submit flag set.
     */
    val buttonToggleData: LiveData<Boolean>

    /**
     * Recomputed on each text change against maxLength.
     */
    val lengthHintData: LiveData<BoolTriple>

    val referrerText: String

    val hasContentText: LiveData<String>

    fun account(): Account? {
        return account
    }

    init {
        this.location = account?.watcher as? LocationViewModel5
        this.maxLength = location?.getRange()
        this.stateData = LiveStateModel(location?.getWrapper())
        this.phaseData = location?.getStateData() ?: MutableLiveData()
        this.hintText = MutableLiveData()
        this.resetSignal = MutableLiveData(false)
        this.verifyCodeState = MutableLiveData(false)
        this.inputText = stateData.textData()
        this.errorMessage = location?.getMessageData() ?: MutableLiveData()
        this.canSubmitData = location?.observeActive() ?: MutableLiveData()
        this.modeData = LiveDataUtils.derive(phaseData)
        this.errorFor = MutableLiveData(ResultHolder.ERROR_NONE)
        this.errorState = errorFor
        // The value is seeded false before the source is added, so observers see false until the
        // first SUBMITTING phase. modeSwitch only ever writes true, so the value never returns to
        // false.
        val submitEnabled = MediatorData<Boolean>()
        submitEnabled.setValue(false)
        submitEnabled.addSource(this.phaseData) { s -> modeSwitch(submitEnabled, s) }
        this.submitEnabled = submitEnabled
        // Passes this view model so onStateChange can compare against and update `state`.
        this.locked2 = LiveDataUtils.filterNotNull(
            LiveDataUtils.combine(this.phaseData, errorState) { phase, result ->
                onStateChange(this, phase, result)
            }
        )
        this.idle = LiveDataUtils.combine(submitEnabled, errorState) { flag, result ->
            isIdle(flag, result)
        }
        this.isSubmittableLive = LiveDataUtils.combine(submitEnabled, errorState) { flag, result ->
            statusText(flag, result)
        }
        // True when locked2 is not true and errorMessage holds a value.
        this.submitEnabledLive = LiveDataUtils.combine(this.locked2, errorMessage) { flag, message ->
            canSubmit(flag, message)
        }
        this.buttonToggleData = LiveDataUtils.combine3(
            this.modeData,
            this.resetSignal,
            this.verifyCodeState
        ) { phase, reset, submit ->
            isSubmittable(phase, reset, submit)
        }
        this.lengthHintData = inputText.map { text -> lengthFlags(this, text) }
        // Each nextState call advances the generator, so the two draws must stay in this order.
        val seed = SeedGenerator.nextState()
        this.referrerText = StringPool.intern(
            StringDecoder.decode(
                "",
                (seed xor 0x3e7e).toShort(),
                (SeedGenerator.nextState() xor 0x7814).toShort()
            )
        )
        this.hasContentText = LiveDataUtils.combine(canSubmitData, hintText) { flag, kind ->
            describeHint(flag, kind)
        }
    }

    fun setDefault(default: Int) {
        this.hintText.setValue(default)
    }

    fun setResetSignal() {
        this.resetSignal.setValue(true)
    }

    fun setSubmit() {
        this.verifyCodeState.setValue(true)
    }

    fun resetState() {
        this.verifyCodeState.setValue(false)
    }

    /** The submitted code passed its check: the input stays as it is and nothing waits for a code. */
    fun onCodeVerified() {
        // locked is set before verifyCodeState is cleared, so observers notified by the clear
        // already see the input as locked.
        locked = true
        this.verifyCodeState.setValue(false)
    }

    fun setError(result: ResultHolder?) {
        this.errorFor.setValue(result)
    }

    fun isLocationState(): Boolean {
        // Reads the current value only; false while modeData has none.
        return modeData.value == State.LOCATION
    }

    fun handleEvent(event: InputEventArgs): Boolean {
        return if (!locked) stateData.onInput(event) else false
    }

    fun tryConsume(): Boolean {
        return if (!locked) stateData.isAvailable() else false
    }

    /** Unlocks and resets the input; while locked this only happens when [force] is set. */
    fun reset(force: Boolean) {
        // A forced reset passes the lock, and any reset that gets past this check leaves the input
        // unlocked with its text cleared.
        if (!force && locked) {
            return
        }
        locked = false
        stateData.clearText()
    }

    private fun inputKind(): Int {
        // Without a location this counts as 0, which takes the template branch of kindText.
        return location?.retryCount() ?: 0
    }

    fun kindText(): String {
        // A count of 1 uses a single fixed text. Any other count is written into a template, so a
        // retryCount of 3 replaces the placeholder with "3". retryCount is read once here and
        // again below.
        if (inputKind() == 1) {
            return StringPool.intern(
                StringDecoder5.decode("", (KeyProvider.nextState() xor -12883).toShort())
            )
        }
        // KeyProvider and KeyProvider2 advance on each call, so reordering these draws changes the
        // keys.
        val key = (KeyProvider.nextState() xor -27668).toShort()
        val template = StringPool.intern(decodeWith("") { value, index -> key + key + index + value })
        val count = inputKind().toString()
        val offset = (KeyProvider2.nextState() xor -826).toShort()
        val shift = (KeyProvider2.nextState() xor -21812).toShort()
        return template.replace(
            decodeWith("") { value, index -> offset + index + value + shift },
            count
        )
    }

    fun buildLabel(text: String?): String {
        // The separator is empty when canSubmitData is true; null or false builds one with a mask
        // that cycles through KeyTable.keys by index modulo its size.
        val separator = if (canSubmitData.value == true) {
            ""
        } else {
            val key = (SeedSource.nextState() xor 0x37cf).toShort()
            decodeWith("") { value, index ->
                val mask = KeyTable.keys[index % KeyTable.keys.size].toInt()
                ((key + key + index) xor mask) + value
            }
        }
        val seed = SeedSource.nextState()
        return StringPool.intern(
            StringDecoder3.decodePair(
                "",
                (seed xor 0x3ba9).toShort(),
                (SeedSource.nextState() xor 0x65f7).toShort()
            ) + separator + text
        )
    }

    companion object {
        /** Decodes an obfuscated literal code point by code point. */
        private inline fun decodeWith(encoded: String, transform: (value: Int, index: Int) -> Int): String {
            // The array is sized by char count, and code points never outnumber chars, so index
            // stays in bounds. A surrogate pair takes two chars but one slot, and only the first
            // index slots become the result.
            val out = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                out[index] = codec.encode(transform(codec.decode(codePoint), index))
                index++
            }
            return String(out, 0, index)
        }

        @JvmStatic
        fun isSubmittable(
            state: State?,
            first: Boolean?,
            second: Boolean?
        ): Boolean {
            // A null flag counts as not set: (IDLE, null, false) gives true, while (IDLE, true,
            // false) or any other state gives false.
            return state == State.IDLE && first != true && second != true
        }

        @JvmStatic
        fun modeSwitch(
            submitEnabled: MediatorData<Boolean>,
            raw: State?
        ) {
            if (raw == State.SUBMITTING) submitEnabled.setValue(true)
        }

        /**
         * Returns null when the change needs no update, and records [state]
         * as the last state seen by [viewModel].
         */
        @JvmStatic
        fun onStateChange(viewModel: InputViewModel, state: State?, result: ResultHolder?): Boolean? {
            // NONE or HIGH_ERROR always gives true. Otherwise, newly entering SUBMITTING gives
            // false. A repeated SUBMITTING with ERROR_NONE gives null, while with any other result
            // it gives true. State NONE gives null.
            val changed: Boolean? = if (result != ResultHolder.NONE && result != ResultHolder.HIGH_ERROR) {
                if (state == State.SUBMITTING && state != viewModel.state) {
                    false
                } else if (state != State.NONE &&
                    (state != viewModel.state || result != ResultHolder.ERROR_NONE)
                ) {
                    true
                } else {
                    null
                }
            } else {
                true
            }
            // Recorded even when null is returned, so the next call compares against this state.
            viewModel.state = state
            return changed
        }

        @JvmStatic
        fun isIdle(flag: Boolean?, result: ResultHolder?): Boolean {
            // False only when the flag is true and the result is something other than NONE.
            return flag != true || result == ResultHolder.NONE
        }

        @JvmStatic
        fun canSubmit(flag: Boolean?, message: String?): Boolean {
            // For example, (false, "x") gives true, (null, "x") gives true, and (true, "x") or
            // (false, null) gives false.
            return flag != true && message != null
        }

        /** Flags: below the maximum length, within the allowed range, not empty. */
        @JvmStatic
        fun lengthFlags(viewModel: InputViewModel, text: String): BoolTriple {
            // Without a range both length flags are false. With a maxValue of 6, a six-character
            // text clears the first flag, and the second depends on containsInteger(6).
            val range = viewModel.maxLength
            return BoolTriple(
                range != null && text.length < range.maxValue,
                range != null && range.containsInteger(text.length),
                text.length > 0
            )
        }

        @JvmStatic
        fun statusText(flag: Boolean?, result: ResultHolder?): String? {
            // A flag that is not true gives one text, a true flag with a NONE result gives
            // another, and every other case gives null.
            if (flag != true) {
                val first = (SeedSource2.nextState() xor -811).toShort()
                val second = (SeedSource2.nextState() xor -20690).toShort()
                return StringPool.intern(decodeWith("") { value, index -> value - (first + index) + second })
            }
            if (result == ResultHolder.NONE) {
                val key = (SeedSource3.nextState() xor 0x1965).toShort()
                return StringPool.intern(decodeWith("") { value, index -> value - (key + index) })
            }
            return null
        }

        @JvmStatic
        fun describeHint(flag: Boolean?, kind: Int?): String {
            // A null flag takes the same branch as false.
            val prefix = StringPool.intern(
                if (flag == true) {
                    StringDecoder2.decode("", (SeedGenerator2.nextState() xor -8637).toShort())
                } else {
                    StringDecoder3.decode("", (SeedSource.nextState() xor 0x7653).toShort())
                }
            )
            val offset = (SeedSource3.nextState() xor 0x4ee1).toShort()
            val shift = (SeedSource3.nextState() xor 0x48cf).toShort()
            val suffix = StringPool.intern(decodeWith("") { value, index -> offset + index + value - shift })
            // Any kind other than 2, including null, takes this branch.
            val middle = if (kind == null || kind != 2) {
                val key = (SeedGenerator.nextState() xor 0x78ee).toShort()
                decodeWith("") { value, index -> value - (key + key + index) }
            } else {
                val first = SeedGenerator2.nextState()
                val second = SeedGenerator2.nextState()
                StringDecoder4.decode("", (first xor -18896).toShort(), (second xor -11300).toShort())
            }
            // Joined in the order prefix, middle, suffix.
            return TextFormatter.format(prefix, middle, suffix)
        }
    }
}
