/*
 * Relays each ResultCallback2 event onto the activity's UI thread through runOnUiThread. Phases
 * and camera hosts go straight to the view model, and bitmaps go to handleBitmap. A status
 * constant first clears the bitmap with handleBitmap(null) and then is shown through showValue.
 */
package app.ui

import android.graphics.Bitmap
import com.weltatro.bus.activities.selfie.SelfieCaptureActivity
import java.util.Objects

class SelfieCaptureCallbacks(private val activity: SelfieCaptureActivity) : ResultCallback2 {
    override fun onPhase(phase: Phase) {
        activity.runOnUiThread { activity.viewModel.setPhase(phase) }
    }

    override fun onBitmap(bitmap: Bitmap) {
        activity.runOnUiThread { activity.handleBitmap(bitmap) }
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
            activity.handleBitmap(null)
            activity.viewModel.showValue(status)
        }

        private fun showStatus(vm: SelfieCaptureActivity, arg1: CameraHost) {
            vm.viewModel.attachCamera(arg1)
        }
    }
}
