package com.weltatro.bus.activities.selfie

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.ui.SelfieStep
import com.weltatro.bus.R
import com.weltatro.cava.steps.Step
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfieTermsActivityTest {

    /** The flow's selfie step as the native side would hand it over. */
    private class FlowStep(private val underAge: Boolean) : SelfieStep {
        var accepted = false
        override fun requiresTerms() = true
        override fun requiresFaceTerms() = false
        override fun isUnderAge() = underAge
        override fun acceptTerms() { accepted = true }
        override fun release() {}
        override fun parentStep(): Step = this
        override fun reset() {}
        override suspend fun cancel(location: com.weltatro.bus.location.Geolocation) {}
    }

    private val controller = Robolectric.buildActivity(SelfieTermsActivity::class.java)

    private fun open(step: FlowStep): SelfieTermsActivity {
        Session.selfieStep = step
        return controller.setup().get()
    }

    private fun acceptTerms(activity: SelfieTermsActivity) {
        val accept = activity.findViewById<Button>(R.id.selfie_terms_accept)
        assertFalse("the terms must be ticked first", accept.isEnabled)
        activity.findViewById<CheckBox>(R.id.selfie_terms_checkbox).performClick()
        assertTrue(accept.isEnabled)
        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun clear() {
        Session.selfieStep = null
    }

    @Test
    fun acceptedTermsOpenTheTutorialWhoseResultIsTheScreens() {
        val step = FlowStep(underAge = false)
        val activity = open(step)
        assertEquals(activity.getString(R.string.selfie_terms_title), activity.findViewById<TextView>(R.id.selfie_terms_title).text.toString())
        acceptTerms(activity)
        assertTrue(step.accepted)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelfieTutorialActivity::class.java.name, started.intent.component!!.className)

        shadowOf(activity).receiveResult(started.intent, 12, null)
        assertTrue(activity.isFinishing)
        assertEquals(12, shadowOf(activity).resultCode)
    }

    @Test
    fun aUserUnderAgeGetsTheUnderAgeTermsAndAcceptsNothing() {
        val step = FlowStep(underAge = true)
        val activity = open(step)
        acceptTerms(activity)
        assertFalse(step.accepted)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelfieTermsUnderAgeActivity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
