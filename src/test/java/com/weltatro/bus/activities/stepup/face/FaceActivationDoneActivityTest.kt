package com.weltatro.bus.activities.stepup.face

import android.app.Application
import android.view.View
import android.widget.Button
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceActivationDoneActivityTest {

    // Off the app there is no account: the page shows its bottom layout, whose done button the screen takes and leaves.
    @Test
    fun theDoneButtonLeavesTheScreen() {
        val screen = Robolectric.buildActivity(FaceActivationDoneActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.footerLayoutId).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.actionLayoutId).visibility)

        screen.findViewById<Button>(R.id.second_button).performClick()
        assertTrue(screen.isFinishing)
    }
}
