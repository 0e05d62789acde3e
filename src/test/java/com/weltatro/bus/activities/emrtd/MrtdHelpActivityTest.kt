package com.weltatro.bus.activities.emrtd

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.cava.UiMessageQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vh.FlowState
import vh.HelpViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdHelpActivityTest {

    private fun open(state: FlowState?): MrtdHelpActivity {
        UiMessageQueue(Runnable::run)
        val controller = Robolectric.buildActivity(MrtdHelpActivity::class.java)
        ViewModelProvider(controller.get())[HelpViewModel::class.java].apply {
            title = "Reading the chip"
            secondText = "Hold the phone to the <b>cover</b>"
            flowState = state
        }
        return controller.setup().get()
    }

    @Test
    fun theHelpShowsItsPageAndItsButtonClosesIt() {
        val help = open(FlowState.THIRD)
        assertFalse(help.isFinishing)
        assertEquals("Reading the chip", help.title.toString())
        assertEquals("Reading the chip", help.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("Hold the phone to the cover", help.findViewById<TextView>(R.id.secondTextView).text.toString())

        help.findViewById<TextView>(R.id.actionButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(help).resultCode)
        assertTrue(help.isFinishing)
    }

    @Test
    fun withNoPageToExplainTheHelpClosesBack() {
        val help = open(null)
        assertEquals(Activity.RESULT_OK, shadowOf(help).resultCode)
        assertTrue(help.isFinishing)
    }
}
