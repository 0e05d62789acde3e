package app.ui

import android.graphics.Bitmap
import com.weltatro.bus.activities.selfie.SelfieCaptureActivity
import java.util.Objects

class SelfieCaptureCallbacks(private val activity: SelfieCaptureActivity) : ResultCallback2 {
    override fun onPhase(phase: Phase) {
        activity.runOnUiThread { SelfieCaptureActivity.obtainViewModel(activity).updatePhase(phase) }
    }

    override fun onBitmap(bitmap: Bitmap) {
        activity.runOnUiThread { SelfieCaptureActivity.setBitmap(activity, bitmap) }
    }

    override fun onConstants(constants: BaseConstants) {
        activity.runOnUiThread { applyStatus(constants, activity) }
    }

    override fun onHost(host: CameraHost) {
        activity.runOnUiThread { showStatus(activity, host) }
    }

    companion object {
        private fun applyStatus(status: BaseConstants, activity: SelfieCaptureActivity) {
            Objects.toString(status)
            SelfieCaptureActivity.setBitmap(activity, null)
            SelfieCaptureActivity.obtainViewModel(activity).updateStatus(status)
        }

        private fun showStatus(vm: SelfieCaptureActivity, arg1: CameraHost) {
            SelfieCaptureActivity.obtainViewModel(vm).updateHost(arg1)
        }
    }
}
