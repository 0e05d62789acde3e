package com.weltatro.bus.activities.selfie

import android.app.Activity
import android.app.Application
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.ui.OrderExpiredViewModel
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
class SelfieOrderExpiredActivityTest {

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
    fun itsButtonEndsTheExpiredOrderAndLeaves() {
        val step = FlowStep()
        Session.selfieStep = step
        val controller = Robolectric.buildActivity(SelfieOrderExpiredActivity::class.java)
        ViewModelProvider(controller.get())[OrderExpiredViewModel::class.java].titleText = "The order has expired"
        val activity = controller.setup().get()
        assertEquals("The order has expired", activity.title.toString())

        activity.findViewById<Button>(R.id.button).performClick()
        assertTrue(step.released)
        assertNull(Session.selfieStep)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
