package com.weltatro.bus.activities.stepup

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.AccountType
import app.ui.FailureStep
import app.ui.AuthType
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
class StepUpMissingNFCActivityTest {

    private class Failed : FailureStep {
        var cancelled = false
        override val state = AccountType.DEFAULT
        override fun observeState(): LiveData<AuthType?> = MutableLiveData()
        override fun isReady() = true
        override fun currentStep(): Step = throw UnsupportedOperationException()
        override suspend fun cancel() { cancelled = true }
        override suspend fun continueWithFaceStepUp(): Step? = null
        override suspend fun continueWithScanMRTDStepUp(): Step? = null
    }

    @After
    fun clear() {
        Session.pendingAction = null
    }

    @Test
    fun thePageButtonLeavesTheStepUpAndTheUpButtonGoesBack() {
        val failed = Failed()
        Session.pendingAction = failed
        val activity = Robolectric.buildActivity(StepUpMissingNFCActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed.cancelled)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        val other = Robolectric.buildActivity(StepUpMissingNFCActivity::class.java).setup().get()
        shadowOf(other).clickMenuItem(android.R.id.home)
        assertEquals(4, shadowOf(other).resultCode)
    }
}
