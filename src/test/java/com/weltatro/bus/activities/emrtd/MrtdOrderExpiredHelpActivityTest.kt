package com.weltatro.bus.activities.emrtd

import android.app.Application
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.ConfigStrings
import app.ui.MrtdSession
import com.weltatro.bus.R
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
class MrtdOrderExpiredHelpActivityTest {

    @After
    fun clear() {
        Session.setMrtdSession(null)
    }

    @Test
    fun theExpiredOrderHelpEndsTheReadingWithItsButton() {
        val controller = Robolectric.buildActivity(MrtdOrderExpiredHelpActivity::class.java)
        ViewModelProvider(controller.get())[ConfigStrings::class.java].title = "The order has expired"
        Session.setMrtdSession(MrtdSession(Message()))

        val activity = controller.setup().get()
        assertEquals("The order has expired", activity.title.toString())

        activity.findViewById<View>(R.id.button).performClick()
        assertNull(Session.getCurrentState())
        assertEquals(12, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
