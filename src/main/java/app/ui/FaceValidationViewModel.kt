package app.ui

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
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
            null -> null
            FaceValidationResult.VALIDATED -> title
            FaceValidationResult.NOT_VALIDATED -> run {
                // Decoded from an obfuscated literal.
                val key = (SeedTable.seed() xor 0xffff9283.toInt()).toShort()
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
            FaceValidationResult.VALIDATED -> LabeledValue(subtitle)
            FaceValidationResult.ERROR -> FallbackValue
            else -> if (isLoadingLive.value == true) UnknownKey else NoneValue
        }

        /** Only a validated result seen while loading yields an action. */
        private fun FaceValidationViewModel.toLoadingAction(
            result: FaceValidationResult?,
        ): NamedBase? =
            if (isLoadingLive.value == true && result == FaceValidationResult.VALIDATED) LoadingValue else null

        /** Map a validation result to an id from [ResultIcons]. */
        private fun toProgressId(
            result: FaceValidationResult?,
        ): Int? = when (result) {
            null -> null
            FaceValidationResult.VALIDATED -> ResultIcons.VALIDATED
            else -> ResultIcons.DEFAULT
        }

        /** Map a validation result to an id from [ResultHints]. */
        private fun toHintId(
            result: FaceValidationResult?,
        ): Int = when (result) {
            null -> ResultHints.NONE
            FaceValidationResult.VALIDATED -> ResultHints.VALIDATED
            else -> ResultHints.DEFAULT
        }
    }

    val faceCaptureData: FaceCaptureData? =
        (application as? BankIDApplication)
            ?.faceCaptureAccount()

    // Decoded from an obfuscated literal.
    open val subtitle: String = run {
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

    private val validationResult = MutableLiveData<FaceValidationResult?>(null)

    /** Exposes [validationResult]. */
    val resultLive: LiveData<FaceValidationResult?> = validationResult

    private val contentState = MutableStateFlow<NavigationEvent?>(null)

    val contentOutput: StateFlow<NavigationEvent?> = contentState

    private val isLoading = MutableLiveData(false)

    /** Exposes [isLoading]. */
    val isLoadingLive: LiveData<Boolean> = isLoading

    val progressLive: LiveData<Int?> = Transformations.distinctUntilChanged(
        Transformations.map(resultLive) { toProgressId(it) },
    )

    val hintIdLive: LiveData<Int> = Transformations.distinctUntilChanged(
        Transformations.map(resultLive) { toHintId(it) },
    )

    // Decoded from an obfuscated literal with the key table.
    open val buttonText: String? = run {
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

    open val previewBitmap: Bitmap? = faceCaptureData?.previewBitmap()

    // Decoded from an obfuscated literal.
    open val title: String = run {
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

    val textLive: LiveData<String?> = Transformations.map(resultLive) {
        toText(it)
    }

    val actionLive: LiveData<NamedBase?> = Transformations.map(resultLive) {
        toAction(it)
    }

    val loadingActionLive: LiveData<NamedBase?> = Transformations.map(resultLive) {
        toLoadingAction(it)
    }

    public override fun onCleared() {
        super.onCleared()
        contentOutput.value?.let { flow ->
            flow.stepContainer()?.step()?.let { step ->
                step.finish()
                step.release()
            }
        }
    }

    fun resetContent() {
        contentState.value = null
    }

    fun startCapture() {
        viewModelScope.launch {
        }
    }

    fun setLoading(loading: Boolean) {
        this.isLoading.value = loading
    }

    fun setResult(result: FaceValidationResult?) {
        this.validationResult.value = result
    }
}
