/*
 * View model that exposes the face-capture preview and a detection state stream, which starts at
 * the empty face result. State changes go through setState into the LiveData value, whose setter
 * belongs on the main thread, and progressVisibility derives a view visibility from each state.
 * Title and tag text are resolved once at construction, and clearing the model detaches the
 * account callback.
 */
package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import kotlinx.coroutines.launch

class DetectionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Null when the application is not that type, which makes previewBitmap null and onCleared a
     * no-op.
     */
    private val account = (application as? BankIDApplication)?.getAccount()

    val previewBitmap: Bitmap? =
        account?.faceCapture?.previewBitmap()

    private val _state: MutableLiveData<TaskConstants> =
        MutableLiveData<TaskConstants>(EmptyFaceResultState)

    val stateLive: LiveData<TaskConstants> = _state

    // Decodes the obfuscated label text.
    val title: String = run {
        val key = (LabelSeed.value() xor 0xffffcd80.toInt()).toShort()
        val step = (LabelSeed.value() xor 0x7556).inv().toShort()
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            // The mask for each position mixes a cycling key-table entry with a term that grows
            // linearly with the index.
            val mask = KeyTable.values[index % KeyTable.values.size].toInt() xor (index * step + key)
            decoded[index] = mapper.fromValue(value - mask)
            index++
        }
        TextLookup.resolve(String(decoded, 0, index))
    }

    val tag: String = TextLookup.resolve(
        StringCipher.decode("", (CaptionSeed.value() xor 0x3c8).toShort())
    )

    private fun setState(
        state: TaskConstants,
    ) {
        _state.value = state
    }

    private fun setFaceResultState(
        result: FaceValidationResult,
    ) = setState(
        state = FaceResultState(result = result),
    )

    // The detection's progress, account?.locationProvider?.progress: named nowhere in the tree (README).
    val progressLive: LiveData<Int>? = null

    fun start() {
        viewModelScope.launch {
        }
    }

    fun resetState() {
        // Returns to the empty state before start runs again.
        setState(EmptyFaceResultState)
        start()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes any callback set on the account when the model ends.
        account?.setCallback(null)
    }

    val progressVisibility: LiveData<Int> = stateLive.map { visibilityFor(it) }

    companion object {
        const val IMAGE_QUALITY = 90

        @JvmStatic
        fun visibilityFor(state: TaskConstants): Int =
            if (state is LoadingState) View.VISIBLE else View.GONE
    }
}
