package com.weltatro.bus.activities.selfie

import android.app.Activity
import android.app.Application
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.CaptureHelpViewModel
import app.ui.ResourceStrings2
import com.weltatro.bus.R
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
class SelfieCaptureHelpActivityTest {

    @Test
    fun theHelpShowsItsPageAndItsButtonClosesIt() {
        val controller = Robolectric.buildActivity(SelfieCaptureHelpActivity::class.java)
        ViewModelProvider(controller.get())[CaptureHelpViewModel::class.java].titleText = "Taking a selfie"
        ViewModelProvider(controller.get())[ResourceStrings2::class.java].apply {
            body = "Hold the phone at eye level"
            buttonText = "Got it"
        }
        val activity = controller.setup().get()
        assertEquals("Taking a selfie", activity.title.toString())
        assertEquals("Hold the phone at eye level", activity.findViewById<TextView>(R.id.terms_body).text.toString())

        val button = activity.findViewById<Button>(R.id.terms_next_button)
        assertEquals("Got it", button.text.toString())
        button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
