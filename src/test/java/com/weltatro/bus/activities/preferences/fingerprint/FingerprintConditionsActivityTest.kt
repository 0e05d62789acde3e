package com.weltatro.bus.activities.preferences.fingerprint

import android.app.Activity
import android.app.Application
import android.os.Message
import app.ui.FingerprintConditionsHandler
import com.weltatro.cava.NativeObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screen's handler under Robolectric: without the native library the screen itself closes in onCreate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FingerprintConditionsActivityTest {

    private val activity = Robolectric.buildActivity(FingerprintConditionsActivity::class.java).create().get()
    private val handler = FingerprintConditionsHandler(activity, activity, activity)

    @Test
    fun anAuthenticationRequestOpensTheActivationUnlessAFlowRuns() {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        assertTrue(handler.handleMessage(Message.obtain(null, 28)))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FingerprintConditionsActivity.ACTIVATE_FINGERPRINT_ACTIVITY, started.intent.component!!.className)
        assertEquals(FingerprintConditionsActivity.REQUEST_CODE, started.requestCode)

        activity.session.setRunning(true)
        val request = NativeObject(1L, 2L)
        handler.handleMessage(Message.obtain(null, 28, request))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(NativeObject.STATE_RELEASED, request.released)
    }
}
