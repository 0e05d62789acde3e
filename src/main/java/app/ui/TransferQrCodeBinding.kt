package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.weltatro.bus.R

/**
 * The transfer QR screen's views (layout transfer_qr_code): the QR image (`titleView`), its instruction and hint,
 * the part that holds them (`qrContent`) and the error part (`errorLayout`) in `rootContainer`.
 */
class TransferQrCodeBinding(
    val rootContainer: View,
    val qrContent: View,
    val titleView: ImageView,
    val instructionText: TextView,
    val hintText: TextView,
    val errorLayout: ErrorLayout,
) {
    fun rootLayout(): View = rootContainer

    /** The error part: its message. */
    class ErrorLayout(private val root: View, val errorMessage: TextView) {
        fun rootLayout(): View = root
    }

    companion object {
        @JvmStatic
        fun bind(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): TransferQrCodeBinding {
            val root = inflater.inflate(R.layout.transfer_qr_code, container, attach)
            return TransferQrCodeBinding(
                root,
                root.findViewById(R.id.transfer_qr_content),
                root.findViewById(R.id.transfer_qr_image),
                root.findViewById(R.id.transfer_qr_instruction),
                root.findViewById(R.id.transfer_qr_hint),
                ErrorLayout(root.findViewById(R.id.transfer_qr_error), root.findViewById(R.id.transfer_qr_error_message)),
            )
        }
    }
}
