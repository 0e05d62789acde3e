/*
 * Turns a face validation result into everything the screen observes: updateValidationResult
 * stores it in validationResult, and progressLive, viewfinderColor, hintIdLive, actionLive and
 * faceCapture each map it through a companion helper. setRetryableError feeds isLoadingLive, which
 * toAction and toLoadingAction read only at the moment a result is mapped, so the loading flag
 * should be set before the result when both change. contentState holds a navigation event whose
 * current step is exposed through step and is disposed and released in onCleared. Captions and
 * button text come from initializers that run code-point loops keyed by seeds.
 */
package app.ui

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class FaceValidationViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Map a validation result to its visible caption, decrypting when
         * present.
         */
        private fun FaceValidationViewModel.toText(
            result: FaceValidationResult?,
        ): String? = when (result) {
            // A null result yields no caption, and the safe call then skips decryptString.
            null -> null
            FaceValidationResult.VALIDATED -> title
            // Each code point is lowered by key xor its position, so equal characters at different
            // indexes shift by different amounts; at index 2 the subtrahend is key xor 2.
            FaceValidationResult.NOT_VALIDATED -> run {
                // Decoded from an obfuscated literal.
                val key = (SeedTable.seed() xor 0xffff9283.toInt()).toShort()
                // The array is sized by the literal's char count, which bounds its code point
                // count, and only the first index entries become the String.
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codePoints[index] = codec.encode(codec.decode(codePoint) - (key.toInt() xor index))
                    index++
                }
                String(codePoints, 0, index)
            }
            // ERROR goes through the shared KeyTable decoder; any other non-null result falls to
            // the else branch with two seed-derived keys.
            FaceValidationResult.ERROR ->
                KeyTable.decode("", (SeedTable.seed() xor 0xffffa271.toInt()).toShort())
            else -> StringDecoder.decode(
                "",
                (SeedSource.seed() xor 0x265a).toShort(),
                (SeedSource.seed() xor 0x39d8).toShort(),
            )
        }?.let { ZipEntryVerifier.decryptString(it) }

        /** Map a validation result to the action shown for it. */
        private fun FaceValidationViewModel.toAction(
            result: FaceValidationResult?,
        ): NamedBase = when (result) {
            // VALIDATED offers a retry carrying subtitle and ERROR exits for good; every other
            // result, null included, picks exit or continue from the loading flag at mapping time.
            FaceValidationResult.VALIDATED -> Event.RETRY_CLICKED(subtitle)
            FaceValidationResult.ERROR -> Event.UNRECOVERABLE_ERROR_EXIT
            else -> if (isLoadingLive.value == true) Event.EXIT_CLICKED else Event.CONTINUE_CLICKED
        }

        /** Only a validated result seen while loading yields an action. */
        private fun FaceValidationViewModel.toLoadingAction(
            result: FaceValidationResult?,
        ): NamedBase? =
            if (isLoadingLive.value == true && result == FaceValidationResult.VALIDATED) Event.HELP_CLICKED else null

        /** Map a validation result to an id from [ResultIcons]. */
        private fun toProgressId(
            result: FaceValidationResult?,
        ): Int? = when (result) {
            // Null hides the progress icon, and every non-validated result shares DEFAULT.
            null -> null
            FaceValidationResult.VALIDATED -> ResultIcons.VALIDATED
            else -> ResultIcons.DEFAULT
        }

        /** Map a validation result to an id from [ResultHints]. */
        private fun toHintId(
            result: FaceValidationResult?,
        ): Int = when (result) {
            // Null maps to NONE rather than to no value, so viewfinderColor has a value from the
            // start.
            null -> ResultHints.NONE
            FaceValidationResult.VALIDATED -> ResultHints.VALIDATED
            else -> ResultHints.DEFAULT
        }
    }

    /**
     * Null when the Application is not a BankIDApplication or has no account, and previewBitmap is
     * then null too.
     */
    val faceCaptureData: FaceCapture? =
        (application as? BankIDApplication)
            ?.account?.faceCapture

    // Decoded from an obfuscated literal.
    open val subtitle: String = run {
        // Same loop shape as the NOT_VALIDATED caption, but key xor index is added instead of
        // subtracted.
        val key = (SeedGenerator.seed() xor 0x61ba).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[index] = codec.encode((key.toInt() xor index) + codec.decode(codePoint))
            index++
        }
        String(codePoints, 0, index)
    }

    /**
     * Starts null, so the screen opens with no caption, no progress icon and the NONE hint.
     */
    val validationResult = MutableLiveData<FaceValidationResult?>(null)

    /** Exposes [validationResult]. */
    val resultLive: LiveData<FaceValidationResult?> = validationResult

    private val contentState = MutableStateFlow<NavigationEvent?>(null)

    val contentOutput: StateFlow<NavigationEvent?> = contentState

    /**
     * Backs isLoadingLive and is written only by setRetryableError.
     */
    val hasRetryableError = MutableLiveData(false)

    /** Exposes [hasRetryableError]. */
    val isLoadingLive: LiveData<Boolean> = hasRetryableError

    /**
     * distinctUntilChanged drops repeats, so moving between two non-validated results emits no new
     * id.
     */
    val progressLive: LiveData<Int?> = resultLive.map { toProgressId(it) }.distinctUntilChanged()

    val viewfinderColor: LiveData<Int> = resultLive.map { toHintId(it) }.distinctUntilChanged()

    // Decoded from an obfuscated literal with the key table.
    open val buttonText: String? = run {
        // Besides the inverted seed mix, each step takes a mask from KeyTable.keys by index modulo
        // its size; with four keys, index 5 uses keys[1].
        val key = (ConfigConstants.seed() xor 0x4c7d).inv().toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val mask = KeyTable.keys[index % KeyTable.keys.size]
            codePoints[index] = codec.encode(codec.decode(codePoint) - (mask.toInt() xor (key + index)))
            index++
        }
        ZipEntryVerifier.decryptString(String(codePoints, 0, index))
    }

    /**
     * Read once at construction, so a capture added to the account later is not seen.
     */
    open val previewBitmap: Bitmap? = faceCaptureData?.previewBitmap()

    // Decoded from an obfuscated literal.
    open val title: String = run {
        // Each code point moves by offset minus shift plus its index.
        val offset = (SeedGenerator.seed() xor 0x4635).toShort()
        val shift = (SeedGenerator.seed() xor 0x3bc9).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            codePoints[index] = codec.encode(offset + index + codec.decode(codePoint) - shift)
            index++
        }
        String(codePoints, 0, index)
    }

    /**
     * Not distinct-filtered, so setting the same result again re-runs toText and re-emits.
     */
    val hintIdLive: LiveData<String?> = resultLive.map {
        toText(it)
    }

    val actionLive: LiveData<NamedBase?> = resultLive.map {
        toAction(it)
    }

    /**
     * Emits HELP_CLICKED only for a VALIDATED result that arrives while loading, otherwise null.
     */
    val faceCapture: LiveData<NamedBase?> = resultLive.map {
        toLoadingAction(it)
    }

    /** The steps the core's answer goes on with: none left ends the flow, a retryable one asks again. */
    val step: Flow<Step?> = contentState.filterNotNull().map { it.stepContext()?.currentStep() }

    /**
     * Only the step of the event held at clear time is freed, with dispose before release.
     */
    public override fun onCleared() {
        super.onCleared()
        contentOutput.value?.let { flow ->
            flow.stepContext()?.currentStep()?.let { step ->
                step.dispose()
                step.release()
            }
        }
    }

    /**
     * After this, step emits nothing, because filterNotNull drops the null.
     */
    fun reset() {
        contentState.value = null
    }

    fun retry() {
        viewModelScope.launch {
        }
    }

    /**
     * Does not remap the current result; observers see the new flag only when a result is next
     * set.
     */
    fun setRetryableError(loading: Boolean) {
        this.hasRetryableError.value = loading
    }

    /**
     * Uses the LiveData value setter, so it must run on the main thread.
     */
    fun updateValidationResult(result: FaceValidationResult?) {
        this.validationResult.value = result
    }
}
