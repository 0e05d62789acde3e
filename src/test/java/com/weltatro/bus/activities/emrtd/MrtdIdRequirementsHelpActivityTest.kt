package com.weltatro.bus.activities.emrtd

import android.app.Application
import android.view.View
import com.weltatro.bus.R
import com.weltatro.cava.UiMessageQueue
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
class MrtdIdRequirementsHelpActivityTest {

    @Test
    fun theHelpShowsItsTextsAndItsButtonClosesIt() {
        UiMessageQueue(Runnable::run)
        val controller = Robolectric.buildActivity(MrtdIdRequirementsHelpActivity::class.java)
        MrtdIdRequirementsHelpActivity.presenterOf(controller.get()).apply {
            typeName = "Which ID can be read"
            heading = "Passports and ID cards with a chip"
        }
        val activity = controller.setup().get()
        assertEquals("Which ID can be read", activity.title.toString())
        assertEquals("Passports and ID cards with a chip",
            activity.findViewById<android.widget.TextView>(R.id.captionText).text.toString())

        activity.findViewById<View>(R.id.button).performClick()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
