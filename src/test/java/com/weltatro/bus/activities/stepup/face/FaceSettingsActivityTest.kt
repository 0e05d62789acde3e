package com.weltatro.bus.activities.stepup.face

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.ui.DeactivateResult
import app.ui.DeactivateState
import app.ui.DeactivateSuccess
import app.ui.NativeRequest
import app.ui.StepAware
import com.weltatro.bus.R
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceSettingsActivityTest {

    /** The core's face step-up step as the settings leave it (its native side is not here). */
    private class FaceStep : StepAware {
        var deactivatedWith: Geolocation? = null
        override val startTime: Long = 0
        override val isPaused: Boolean = true
        override val responseBytes: ByteArray = ByteArray(0)
        override val link: Step get() = throw UnsupportedOperationException()
        override val state: DeactivateState = DeactivateState.INITIAL
        override val stateEnum: NativeRequest? = null
        override suspend fun deactivate(geolocation: Geolocation?): DeactivateResult {
            deactivatedWith = geolocation
            return DeactivateSuccess(null)
        }
    }

    @After
    fun tearDown() {
        core.Session.faceSettingsStep = null
    }

    @Test
    fun theTurnOffEntryDeactivatesTheStepWithTheLocationAndEndsTheScreen() {
        val step = FaceStep()
        core.Session.faceSettingsStep = step
        val activity = Robolectric.buildActivity(FaceSettingsActivity::class.java).setup().get()
        val rows = activity.findViewById<LinearLayout>(R.id.contentLayout)
        assertEquals(5, rows.childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container).visibility)

        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(step.deactivatedWith)
        assertFalse(activity.isFinishing)

        rows.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(step.deactivatedWith)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertNull(core.Session.faceSettingsStep)
    }
}
