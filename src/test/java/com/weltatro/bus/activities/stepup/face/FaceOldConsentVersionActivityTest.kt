package com.weltatro.bus.activities.stepup.face

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.AccountType
import app.ui.AuthType
import app.ui.FailureStep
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
class FaceOldConsentVersionActivityTest {

    private class Failed(kind: AuthType) : FailureStep {
        var faceAsked = false
        var cancelled = false
        private val kinds = MutableLiveData(kind)
        override val state = AccountType.DEFAULT
        override fun observeState(): LiveData<AuthType?> = kinds
        override fun isReady() = true
        override fun currentStep(): Step = throw UnsupportedOperationException()
        override suspend fun cancel() { cancelled = true }
        override suspend fun continueWithFaceStepUp(): Step? { faceAsked = true; return null }
        override suspend fun continueWithScanMRTDStepUp(): Step? = null
    }

    @After
    fun clear() {
        Session.pendingAction = null
    }

    // The page's confirm goes on with the face step-up (the failed step is asked to continue with it); its cancel,
    // shown while the consent is active, leaves the step-up.
    @Test
    fun confirmGoesOnWithTheFaceStepUpAndCancelLeavesIt() {
        val failed = Failed(AuthType.FACE)
        Session.pendingAction = failed
        val screen = Robolectric.buildActivity(FaceOldConsentVersionActivity::class.java).setup().get()

        screen.findViewById<Button>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed.faceAsked)

        val cancel = screen.findViewById<Button>(R.id.cancel_button)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed.cancelled)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
