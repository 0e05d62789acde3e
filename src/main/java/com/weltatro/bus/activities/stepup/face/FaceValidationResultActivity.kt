package com.weltatro.bus.activities.stepup.face

import app.ui.ScreenProvider
import app.ui.SettingsViewModel
import app.ui.ValidationResultViewModel
import com.weltatro.bus.activities.selfie.SelfieValidationResultActivity

@ScreenProvider
class FaceValidationResultActivity : SelfieValidationResultActivity() {

    override fun viewModelClass(): Class<out ValidationResultViewModel> {
        return SettingsViewModel::class.java
    }
}
