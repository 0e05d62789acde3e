package com.weltatro.bus.activities.selfie

import android.app.Activity
import android.app.Application
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.ui.SelfieValidationHelpViewModel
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
class SelfieValidationHelpActivityTest {

    @Test
    fun theHelpShowsItsTextsAndItsButtonClosesIt() {
        val controller = Robolectric.buildActivity(SelfieValidationHelpActivity::class.java)
        ViewModelProvider(controller.get())[SelfieValidationHelpViewModel::class.java].apply {
            title = "Take the selfie again"
            buttonText = "OK"
        }
        val activity = controller.setup().get()
        assertEquals("Take the selfie again", activity.title.toString())

        val button = activity.findViewById<Button>(R.id.button)
        assertEquals("OK", button.text.toString())
        button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
