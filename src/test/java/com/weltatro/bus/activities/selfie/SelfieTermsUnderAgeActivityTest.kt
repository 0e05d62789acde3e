package com.weltatro.bus.activities.selfie

import android.app.Application
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.ui.AppViewModel
import app.ui.SelfieStep
import com.weltatro.bus.R
import com.weltatro.cava.steps.Step
import core.Session
import org.junit.After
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
class SelfieTermsUnderAgeActivityTest {

    /** The flow's selfie step as the native side would hand it over, for a user under age. */
    private class FlowStep : SelfieStep {
        var released = false
        override fun requiresTerms() = true
        override fun requiresFaceTerms() = false
        override fun isUnderAge() = true
        override fun acceptTerms() {}
        override fun release() { released = true }
        override fun parentStep(): Step = this
        override fun reset() {}
        override suspend fun cancel(location: com.weltatro.bus.location.Geolocation) {}
    }

    @After
    fun clear() {
        Session.selfieStep = null
    }

    @Test
    fun closingTheUnderAgeTermsReleasesTheStepAndEndsTheFlow() {
        val step = FlowStep()
        Session.selfieStep = step
        val controller = Robolectric.buildActivity(SelfieTermsUnderAgeActivity::class.java)
        ViewModelProvider(controller.get())[AppViewModel::class.java].apply {
            title = "Not yet"
            close = "Close"
        }
        val activity = controller.setup().get()
        assertEquals("Not yet", activity.title.toString())

        val close = activity.findViewById<Button>(R.id.closeButton)
        assertEquals("Close", close.text.toString())
        close.performClick()
        assertTrue(step.released)
        assertEquals(12, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
