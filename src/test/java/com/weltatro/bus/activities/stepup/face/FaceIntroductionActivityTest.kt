package com.weltatro.bus.activities.stepup.face

import android.app.Activity
import android.app.Application
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.weltatro.bus.R
import com.weltatro.bus.fragments.stepup.face.FaceIntroductionUiFragment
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
class FaceIntroductionActivityTest {

    // The screen stops in onCreate at its handler's hidden looper class (GUIDE rule 1): its page runs on a plain host
    // and hands its cancel button to the (attached) screen, which leaves with RESULT_CANCELED.
    @Test
    fun thePageCancelLeavesTheIntroduction() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FaceIntroductionUiFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val screen = Robolectric.buildActivity(FaceIntroductionActivity::class.java).get()
        page.callback = screen

        host.findViewById<Button>(R.id.action_button).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
