package com.weltatro.bus.activities.stepup.face

import android.app.Activity
import android.app.Application
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import app.ui.GeolocationViewModel
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceTermsActivityTest {

    @Test
    fun acceptedTermsAskForTheLocationAndTheUpButtonThenEndsTheScreen() {
        val activity = Robolectric.buildActivity(FaceTermsActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[GeolocationViewModel::class.java]
        assertFalse(model.locationRequestedFlow.value)

        activity.findViewById<CheckBox>(R.id.check_box).performClick()
        activity.findViewById<Button>(R.id.button).performClick()
        assertTrue(model.locationRequestedFlow.value)
        assertFalse(activity.isFinishing)

        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
