package com.weltatro.bus.activities.preferences.fingerprint

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Saving the switches: without the native library the screen itself closes in onCreate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FingerprintConfigurationActivityTest {

    private val activity = Robolectric.buildActivity(FingerprintConfigurationActivity::class.java).create().get()

    @Test
    fun savingASwitchOnOpensTheConditionsUnlessARequestRuns() {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        activity.setFlags(true, false)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FingerprintConditionsActivity::class.java.name, started.intent.component!!.className)
        assertEquals(FingerprintConfigurationActivity.CONDITIONS_REQUEST_CODE, started.requestCode)

        activity.bankIdBridge.setRunning(true)
        activity.setFlags(false, true)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
