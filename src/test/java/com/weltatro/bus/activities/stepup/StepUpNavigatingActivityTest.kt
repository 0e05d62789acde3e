package com.weltatro.bus.activities.stepup

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.AccountType
import app.ui.FailureStep
import app.ui.AuthType
import app.ui.SelfieStep
import app.ui.StepViewModel2
import com.weltatro.bus.activities.stepup.face.FaceTermsActivity
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepUpNavigatingActivityTest {

    class Model(application: Application) : StepViewModel2(application)

    /** A step-up screen over the abstract base, as the step-up screens derive it. */
    class Screen : StepUpNavigatingActivity() {
        private val model: Model by viewModels()
        override fun stepViewModel(): StepViewModel2 = model
    }

    private class FaceStep : SelfieStep {
        override fun requiresTerms() = true
        override fun requiresFaceTerms() = true
        override fun isUnderAge() = false
        override fun acceptTerms() {}
        override suspend fun cancel(location: Geolocation) {}
        override fun release() {}
        override fun parentStep(): Step = this
        override fun reset() {}
    }

    /** The failed step that the step-up continues from, as the core would hand it over. */
    private class Failed(private val next: Step?) : FailureStep {
        var cancelled = false
        override val state = AccountType.DEFAULT
        override fun observeState(): LiveData<AuthType?> = MutableLiveData()
        override fun isReady() = true
        override fun currentStep(): Step = next!!
        override suspend fun cancel() { cancelled = true }
        override suspend fun continueWithFaceStepUp(): Step? = next
        override suspend fun continueWithScanMRTDStepUp(): Step? = null
    }

    @After
    fun clear() {
        Session.selfieStep = null
        Session.mrtdStep = null
        Session.pendingAction = null
    }

    @Test
    fun theFaceStepUpOpensTheFaceTermsForTheSelfieStepItContinuesWith() {
        val selfie = FaceStep()
        Session.pendingAction = Failed(selfie)
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()

        activity.navigateNext()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(selfie, Session.selfieStep)
        assertEquals(FaceTermsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun leavingWithTheLocationCancelsTheFailedStepAndEndsTheStepUp() {
        val failed = Failed(null)
        Session.pendingAction = failed
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()

        activity.goToNextStep()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(failed.cancelled)
        assertNull(Session.pendingAction)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
