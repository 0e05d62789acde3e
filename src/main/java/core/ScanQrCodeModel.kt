package core

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.R

/**
 * The scan screen's state, shared by the activity and its fragment: the texts over the camera preview
 * (the instructions, or the feedback on a code that was not accepted).
 */
class ScanQrCodeModel(application: Application) : AndroidViewModel(application) {

    val title: Int = R.string.scan_qr_code_title

    val buttonText: Int = R.string.scan_qr_code_cancel

    /** The switch-camera control shows when the device has a front camera beside the back one. */
    val switchCameraVisibility: Int =
        if (application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) View.VISIBLE else View.GONE

    private val result = MutableLiveData(ScanFeedback.INSTRUCTIONS)

    /** The texts shown over the preview. */
    val resultLiveData: LiveData<ScanFeedback> get() = result

    val switchCameraTitleLiveData: LiveData<String> =
        MutableLiveData(application.getString(R.string.scan_qr_code_switch_camera))

    val descriptionLiveData: LiveData<String> =
        MutableLiveData(application.getString(R.string.scan_qr_code_preview_description))

    val isShowingFeedback: Boolean get() = result.value != ScanFeedback.INSTRUCTIONS

    fun showFeedback(feedback: ScanFeedback) {
        result.value = feedback
    }

    fun clearFeedback() {
        result.value = ScanFeedback.INSTRUCTIONS
    }

    /** The info line (the scanned code's problem) shows with feedback. */
    fun hasInfo(): Boolean = isShowingFeedback
}
