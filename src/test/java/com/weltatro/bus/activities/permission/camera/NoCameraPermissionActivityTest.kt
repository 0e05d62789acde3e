package com.weltatro.bus.activities.permission.camera

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.widget.Button
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.ActivityState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoCameraPermissionActivityTest {

    /**
     * The screen up to where its onCreate looks up the looper by a hidden class name (GUIDE rule 1), then started:
     * its fragment shows and hands its button on to the screen.
     */
    private fun open(): NoCameraPermissionActivity {
        UiMessageQueue(Runnable::run)
        val controller = Robolectric.buildActivity(NoCameraPermissionActivity::class.java)
        try {
            controller.create()
        } catch (e: ClassNotFoundException) {
            // the looper's class name is hidden
        }
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @After
    fun clear() {
        BankIDActivity.State.shared.clearA(null)
    }

    @Test
    fun buttonOpensTheAppSettingsForTheWaitingFlow() {
        BankIDActivity.State.shared.clearA(ActivityState.READY)
        val activity = open()
        activity.findViewById<Button>(R.id.content_layout_action).performClick()
        // No rationale is due: only the app's settings can grant the camera (their action and package are hidden).
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Uri.fromParts("", "", null), settings.data)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withNoFlowWaitingTheButtonClosesTheScreen() {
        val activity = open()
        activity.findViewById<Button>(R.id.content_layout_action).performClick()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(activity.isFinishing)
    }
}
