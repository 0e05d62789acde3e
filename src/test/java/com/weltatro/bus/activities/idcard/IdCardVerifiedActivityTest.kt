package com.weltatro.bus.activities.idcard

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.Message
import android.widget.Button
import app.ui.IdCardHandler
import com.weltatro.bus.R
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.cava.UiMessageQueue
import core.IdCardVerification
import core.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class IdCardVerifiedActivityTest {

    /** onCreate attaches the fragment, then stops where it looks the looper up by a hidden name (GUIDE rule 1). */
    private fun verifiedScreen(): IdCardVerifiedActivity {
        UiMessageQueue(Runnable::run)
        Session.idCardVerification = IdCardVerification(Message.obtain())
        val controller = Robolectric.buildActivity(IdCardVerifiedActivity::class.java)
        try {
            controller.create()
        } catch (e: ClassNotFoundException) {
            // the looper's class name is hidden
        }
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Test
    fun confirmDropsTheScansVerificationAndCancelLeaves() {
        val activity = verifiedScreen()

        activity.findViewById<Button>(R.id.confirmButton).performClick()
        assertNull(Session.idCardVerification)
        assertFalse(activity.isFinishing)

        activity.findViewById<Button>(R.id.cancelButton).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aNewScanProcessOpensTheScanner() {
        val activity = verifiedScreen()
        Session.scanProcess = null

        assertTrue(IdCardHandler(activity).handleMessage(Message.obtain(null, 34)))
        assertNotNull(Session.scanProcess)
        assertEquals(ScanQrCodeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
