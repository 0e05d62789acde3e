/*
 * Waits 3500 ms, then makes the title a polite live region, so accessibility services announce its
 * changes.
 */
package app.ui

import android.view.View
import com.weltatro.bus.fragments.selfie.SelfieCaptureUiFragment
import kotlinx.coroutines.delay

internal suspend fun SelfieCaptureUiFragment.selfieCapture() {
    delay(3500)
    binding.titleText.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
}
