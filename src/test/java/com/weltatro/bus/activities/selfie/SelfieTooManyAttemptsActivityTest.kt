package com.weltatro.bus.activities.selfie

import android.app.Application
import android.view.View
import app.ui.SelfieStep
import com.weltatro.bus.R
import com.weltatro.cava.steps.Step
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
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
class SelfieTooManyAttemptsActivityTest {

    /** The flow's selfie step as the native side would hand it over. */
    private class FlowStep : SelfieStep {
        var released = false
        override fun requiresTerms() = false
        override fun requiresFaceTerms() = false
        override fun isUnderAge() = false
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
    fun theButtonEndsTheSelfieFlowAfterTooManyAttempts() {
        val step = FlowStep()
        Session.selfieStep = step
        val activity = Robolectric.buildActivity(SelfieTooManyAttemptsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.button).performClick()
        assertTrue(step.released)
        assertNull(Session.selfieStep)
        assertEquals(12, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
