package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.steps.stepup.face.FaceValidationResult

class DetectionViewModel(application: Application) : AndroidViewModel(application) {
    private val account = (application as? BankIDApplication)?.getAccount()

    val bitmap: Bitmap? =
        account?.getBitmap()

    private val _state: MutableLiveData<BaseState> =
        MutableLiveData<BaseState>(EmptyFaceResultState)

    val state: LiveData<BaseState> = _state

    // Decodes the obfuscated label text.
    val primaryLabel: String = run {
        val key = (LabelSeed.value() xor 0xffffcd80.toInt()).toShort()
        val step = (LabelSeed.value() xor 0x7556).inv().toShort()
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            val mask = KeyTable.values[index % KeyTable.values.size].toInt() xor (index * step + key)
            decoded[index] = mapper.fromValue(value - mask)
            index++
        }
        TextResolver.resolve(String(decoded, 0, index))
    }

    val secondaryLabel: String = TextResolver.resolve(
        StringCipher.decode("", (CaptionSeed.value() xor 0x3c8).toShort())
    )

    private fun setState(
        state: BaseState,
    ) {
        _state.value = state
    }

    private fun setFaceResultState(
        result: FaceValidationResult,
    ) = setState(
        state = FaceResultState(result = result),
    )

    val progress: LiveData<Int>? =
        account?.locationProvider?.progress

    fun initDetection() {
        viewModelScope.launch {
        }
    }

    fun restartDetection() {
        setState(EmptyFaceResultState)
        initDetection()
    }

    override fun onCleared() {
        super.onCleared()
        account?.setCallback(null)
    }

    val status: LiveData<Int> = state.map { visibilityFor(it) }

    companion object {
        const val IMAGE_QUALITY = 90

        @JvmStatic
        fun visibilityFor(state: BaseState): Int =
            if (state is LoadingState) View.VISIBLE else View.GONE
    }
}
