package com.weltatro.bus.activities.stepup

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.ui.AuthType
import com.weltatro.bus.R
import com.weltatro.bus.fragments.stepup.StepUpRequestedUiFragment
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
class StepUpRequestedActivityTest {

    // The screen stops in onCreate at its handler's hidden looper class (GUIDE rule 1): its page runs on a plain host
    // and hands its button to the (attached) screen, which opens the step-up that the failed step asks for.
    @Test
    fun thePageButtonOpensTheStepUpOfTheFailedStepsKind() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = StepUpRequestedUiFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val screen = Robolectric.buildActivity(StepUpRequestedActivity::class.java).get()
        page.presenter = screen

        screen.viewModel.stepKind = AuthType.EID
        host.findViewById<Button>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            StepUpMissingNFCActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component!!.className
        )
        assertTrue(screen.isFinishing)

        screen.viewModel.stepKind = AuthType.SMS_FALLBACK
        screen.execute()
        assertEquals(
            StepUpSelectionActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component!!.className
        )
    }
}
