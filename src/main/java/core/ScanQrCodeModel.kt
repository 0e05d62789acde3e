package core

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.weltatro.bus.R

/**
 * The scan screen's state, shared by the activity and its fragment: the texts over the camera preview
 * (the instructions, or the feedback on a code that was not accepted).
 */
class ScanQrCodeModel(application: Application) : AndroidViewModel(application) {

    val title: Int = R.string.scan_qr_code_title

    val buttonText: Int = R.string.scan_qr_code_cancel

    /** The switch-camera item shows only with more than one camera (set by the scanner). */
    var switchCameraVisibility: Int = View.GONE

    private val result = MutableLiveData<ScanFeedback?>(null)

    /** The feedback shown; null while the instructions show. */
    val resultLiveData: LiveData<ScanFeedback?> get() = result

    val switchCameraTitleLiveData: LiveData<String> =
        MutableLiveData(application.getString(R.string.scan_qr_code_switch_camera))

    val descriptionLiveData: LiveData<String> =
        MutableLiveData(application.getString(R.string.scan_qr_code_preview_description))

    val isShowingFeedback: Boolean get() = result.value != null

    fun showFeedback(feedback: ScanFeedback) {
        result.value = feedback
    }

    fun clearFeedback() {
        result.value = null
    }

    /** The info line (the scanned code's problem) shows with feedback. */
    fun hasInfo(): Boolean = isShowingFeedback
}
