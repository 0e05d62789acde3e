package com.weltatro.bus.activities.stepup

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.AccountType
import app.ui.AuthType
import app.ui.FailureStep
import app.ui.MrtdSessionState
import com.weltatro.bus.R
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity
import com.weltatro.cava.steps.Step
import core.Session
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepUpSelectionActivityTest {

    private class Failed : FailureStep {
        override val state = AccountType.DEFAULT
        override fun observeState(): LiveData<AuthType?> = MutableLiveData()
        override fun isReady() = true
        override fun currentStep(): Step = throw UnsupportedOperationException()
        override suspend fun cancel() {}
        override suspend fun continueWithFaceStepUp(): Step? = null
        override suspend fun continueWithScanMRTDStepUp(): Step? = null
    }

    @After
    fun clear() {
        Session.pendingAction = null
        Session.mrtdStep = null
    }

    // The second choice goes on with the chip reading: with its step at hand, the screen opens its introduction.
    @Test
    fun theSecondChoiceOpensTheChipReading() {
        Session.pendingAction = Failed()
        Session.mrtdStep = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MrtdSessionState::class.java)) { _, _, _ -> null }
            as MrtdSessionState
        val screen = Robolectric.buildActivity(StepUpSelectionActivity::class.java).setup().get()

        screen.findViewById<Button>(R.id.second_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            MrtdIntroductionActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component!!.className
        )
    }
}
