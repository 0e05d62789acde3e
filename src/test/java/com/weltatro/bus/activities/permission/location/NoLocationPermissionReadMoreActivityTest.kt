package com.weltatro.bus.activities.permission.location

import android.app.Application
import android.widget.Button
import com.weltatro.bus.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoLocationPermissionReadMoreActivityTest {

    @Test
    fun itsCloseButtonReturnsToTheExplainer() {
        val activity = Robolectric.buildActivity(NoLocationPermissionReadMoreActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        activity.findViewById<Button>(R.id.read_more_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
