package com.weltatro.bus.activities.selfie

import android.app.Application
import android.content.Intent
import android.os.Parcelable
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
class SelfieValidationResultActivityTest {

    @Test
    fun tooManyAttemptsOpensItsScreenInPlaceOfTheResult() {
        // The result's extra key is a hidden string: the stand-in decoder gives back the empty text (GUIDE rule 1).
        val intent = Intent().putExtra("", FaceValidationResult.TOO_MANY_ATTEMPTS as Parcelable)
        val activity = Robolectric.buildActivity(SelfieValidationResultActivity::class.java, intent).create().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SelfieTooManyAttemptsActivity::class.java.name, next.component?.className)
        // The attempts screen's result goes back to the validation screen that opened this one.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        assertTrue(activity.isFinishing)
    }
}
