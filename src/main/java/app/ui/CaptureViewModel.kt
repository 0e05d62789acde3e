package app.ui

import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The MRZ capture's state that its fragment shows: the texts the screen sets, the capture state, the camera's frame
 * size ([viewSize]) and the part of it that the scan frame covers ([previewSize], which the fragment works out); the
 * [hint] the screen shows while it scans.
 */
class CaptureViewModel : ViewModel() {
    val title = MutableLiveData<Title?>()
    val iconVisibility = MutableLiveData<Int?>()
    var secondaryButtonText: String? = null
    val caption = MutableLiveData<String?>()
    val state = MutableLiveData<CaptureState?>(CaptureState.SCANNING)
    val viewSize = MutableLiveData<Size?>()
    val previewSize = MutableLiveData<Size?>()
    val previewDescription = MutableLiveData<String?>()
    val closeButtonDescription = MutableLiveData<String?>()
    val helpButtonDescription = MutableLiveData<String?>()

    val hint = MutableLiveData(ScanHint.NONE)

    /** The frame that the read zone was taken from, where the camera pipeline gives one. */
    var bitmap: Bitmap? = null
        private set

    fun setBitmap(frame: Bitmap?) {
        bitmap = frame
    }

    /** The bound camera: its analysis frames' size is the camera frame size the fragment works with. */
    fun setCameraHost(host: CameraHost) {
        viewSize.value = host.getAnalysisSize()
    }

    /** Whether a hint shows (it is cleared after a while). */
    fun isRunning(): Boolean = hint.value != ScanHint.NONE

    /** The camera frame's part that the scan frame covers: the area the text recognition reads (null: not known). */
    fun setPreviewSize(size: Size?) {
        previewSize.value = size
    }

    fun captureState(): LiveData<CaptureState?> = state

    fun updateCaptureState(newState: CaptureState) {
        state.value = newState
    }

    fun setHint(newHint: ScanHint) {
        hint.value = newHint
    }

    /** Drops what lasts only while the camera runs: the hint shown. */
    fun clearTransientState() {
        hint.value = ScanHint.NONE
    }

    /** The capture holds (PAUSED) until the user goes on: a screen that comes back leaves it so. */
    fun isAwaitingRescan(): Boolean = state.value == CaptureState.PAUSED

    /** A title, with what accessibility services read for it. */
    class Title(val text: String, val description: String?)
}
