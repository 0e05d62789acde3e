/*
 * Waits 3.5 seconds, then makes the fragment's root view a polite accessibility live region.
 */
package app.ui

import android.view.View
import com.weltatro.bus.fragments.selfie.SelfieTutorialPageUiFragment

suspend fun SelfieTutorialPageUiFragment.injectContinuationValues() {
    delay(3500L)
    binding.root.setAccessibilityLiveRegion(
        View.ACCESSIBILITY_LIVE_REGION_POLITE,
    )
}
