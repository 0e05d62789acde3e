/*
 * Inflates the scan layout and looks up its six views once, when the binding is built, so callers
 * reach them as fields.
 */
package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.camera.view.PreviewView
import com.weltatro.bus.R

/** The views of layout scan_qr_code. */
class ScanQrCodeBinding private constructor(val root: View) {
    /**
     * Each lookup is asserted non-null, so a layout that lacks any of these ids throws when the
     * binding is built.
     */
    val previewView: PreviewView = root.findViewById(R.id.preview_view)!!
    val titleView: TextView = root.findViewById(R.id.title_view)!!
    val descriptionView: TextView = root.findViewById(R.id.description_view)!!
    val infoView: View = root.findViewById(R.id.info_view)!!
    val switchCameraView: View = root.findViewById(R.id.switch_camera_view)!!
    val button: Button = root.findViewById(R.id.button)!!

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns container itself as root, and the
         * lookups then search it.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ScanQrCodeBinding =
            ScanQrCodeBinding(inflater.inflate(R.layout.scan_qr_code, container, attachToParent))
    }
}
