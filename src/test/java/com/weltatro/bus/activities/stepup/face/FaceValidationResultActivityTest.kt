package com.weltatro.bus.activities.stepup.face

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.ui.SettingsViewModel
import com.weltatro.bus.activities.selfie.SelfieOrderExpiredActivity
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceValidationResultActivityTest {

    @Test
    fun theFaceStepUpResultTakesItsModelAndAnExpiredOrderOpensItsScreen() {
        // The result's extra key is a hidden string: the stand-in decoder gives back the empty text (GUIDE rule 1).
        val intent = Intent().putExtra("", FaceValidationResult.ORDER_EXPIRED as Parcelable)
        val activity = Robolectric.buildActivity(FaceValidationResultActivity::class.java, intent).create().get()

        assertEquals(FaceValidationResult.ORDER_EXPIRED, ViewModelProvider(activity)[SettingsViewModel::class.java].validationResult.value)
        assertEquals(SelfieOrderExpiredActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
