/*
 * Encodes the text into a square QR bit matrix, converts that matrix to a black-on-white bitmap,
 * then switches to the main dispatcher to hand the bitmap to the fragment. The encoding and bitmap
 * work run on whatever dispatcher invokes this block.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat as CodeFormat
import com.google.zxing.EncodeHintType as EncodeHint
import com.google.zxing.qrcode.QRCodeWriter as QrWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel as ErrorCorrection
import com.weltatro.bus.fragments.transfer.TransferIdentityQRCodeUiFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumMap

class QrCodeRenderCoroutine(
    private val text: String,
    private val fragment: TransferIdentityQRCodeUiFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hints = EnumMap<EncodeHint, Any>(EncodeHint::class.java)
        // Level L is the lowest QR error-correction level, which keeps the modules largest for a
        // given size.
        hints[EncodeHint.ERROR_CORRECTION] = ErrorCorrection.L

        val qrWriter = QrWriter()
        val qrSize = TransferIdentityQRCodeUiFragment.qrSize(this.fragment)

        // Generate the QR matrix
        val bitMatrix = qrWriter.encode(
            text,
            CodeFormat.QR_CODE,
            qrSize,
            TransferIdentityQRCodeUiFragment.qrSize(this.fragment),
            hints
        )

        // Convert BitMatrix to Bitmap
        val qrBitmap: Bitmap = PatternBitmaps.draw(bitMatrix!!, Color.BLACK, Color.WHITE)

        // The fragment is only touched on the main thread, through QrBitmapLoadContinuation, which
        // receives the finished bitmap.
        withContext(
            Dispatchers.Main,
            QrBitmapLoadContinuation(this@QrCodeRenderCoroutine.fragment, qrBitmap, null)
        )
    }
}
