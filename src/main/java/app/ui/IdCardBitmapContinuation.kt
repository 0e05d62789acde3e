/*
 * Encodes text as a QR bit matrix sized by the fragment's ballSize, turns it into a bitmap, then
 * switches to the flow provider's context, where PhotoBitmapApplier hands the bitmap to the
 * fragment.
 */
package app.ui

import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment
import java.util.EnumMap
import kotlinx.coroutines.withContext

class IdCardBitmapContinuation(
    val text: String,
    val fragment: IdCardPresentationUiFragment,
) {
    suspend operator fun invoke() {
        val hints = EnumMap<QrHintKey, Any>(QrHintKey::class.java)
        hints[QrHintKey.MARGIN] = HintValues.DEFAULT
        // Width and height both come from ballSize, so the code is square.
        val bitMatrix = QrWriter().encode(
            text,
            CodeFormat.QR_CODE,
            IdCardPresentationUiFragment.ballSize(fragment),
            IdCardPresentationUiFragment.ballSize(fragment),
            hints
        )
        val bitmap = PatternBitmaps.toBitmap(bitMatrix, -16777216, -1)
        withContext(FeatureFlags10.getFlowProvider(), PhotoBitmapApplier(fragment, bitmap, null))
    }
}
