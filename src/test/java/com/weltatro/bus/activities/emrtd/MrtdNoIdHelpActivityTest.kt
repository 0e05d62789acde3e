package com.weltatro.bus.activities.emrtd

import android.app.Application
import android.content.Intent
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
class MrtdNoIdHelpActivityTest {

    @Test
    fun theNoIdHelpFromTheDocumentChoiceOpensTheRequirementsOrEndsTheReading() {
        UiMessageQueue(Runnable::run)
        val choice = Robolectric.buildActivity(MrtdDocumentSelectionActivity::class.java).setup().get()
        choice.findViewById<View>(R.id.secondaryButton).performClick()
        val intent = shadowOf(choice).nextStartedActivity
        val help = Robolectric.buildActivity(MrtdNoIdHelpActivity::class.java, intent).setup().get()

        help.findViewById<View>(R.id.helpLink).performClick()
        assertEquals(MrtdIdRequirementsHelpActivity::class.java.name,
            shadowOf(help).nextStartedActivity.component?.className)

        help.findViewById<View>(R.id.secondaryButton).performClick()
        val cancelled = shadowOf(help).nextStartedActivity
        assertEquals(MrtdCancelledHelpActivity::class.java.name, cancelled.component?.className)
        assertTrue(cancelled.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        assertTrue(help.isFinishing)
    }
}
