package com.weltatro.bus.activities.emrtd

import android.app.Activity
import android.app.Application
import android.view.View
import app.ui.CancelledState
import com.weltatro.bus.R
import com.weltatro.cava.UiMessageQueue
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdCancelledHelpActivityTest {

    @After
    fun clear() {
        Session.setCancelledState(null)
    }

    private fun openFromTheFlow(): MrtdCancelledHelpActivity {
        UiMessageQueue(Runnable::run)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Session.setPending(true)
        Session.startFlow(caller)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(MrtdCancelledHelpActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MrtdCancelledHelpActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCancelledReadingOpensTheHelpWhoseButtonEndsTheReading() {
        Session.setCancelledState(CancelledState(3))
        val help = openFromTheFlow()
        assertTrue(!help.isFinishing)

        help.findViewById<View>(R.id.actionButton).performClick()
        assertEquals(12, shadowOf(help).resultCode)
        assertTrue(help.isFinishing)
    }

    @Test
    fun withNothingLeftToExplainTheHelpClosesBack() {
        val help = openFromTheFlow()
        assertEquals(Activity.RESULT_OK, shadowOf(help).resultCode)
        assertTrue(help.isFinishing)
        assertNull(Session.getCurrentState())
    }
}
