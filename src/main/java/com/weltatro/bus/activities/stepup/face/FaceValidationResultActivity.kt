/*
 * Reuses the selfie validation result screen and only overrides the view model class it supplies.
 */
package com.weltatro.bus.activities.stepup.face

import app.ui.SettingsViewModel
import app.ui.FaceValidationViewModel
import com.weltatro.bus.activities.selfie.SelfieValidationResultActivity

// @ScreenProvider
internal class FaceValidationResultActivity : SelfieValidationResultActivity() {

    override fun viewModelClass(): Class<out FaceValidationViewModel> {
        return SettingsViewModel::class.java
    }
}
