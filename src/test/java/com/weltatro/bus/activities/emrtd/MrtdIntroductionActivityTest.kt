package com.weltatro.bus.activities.emrtd

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.Message
import androidx.activity.result.ActivityResult
import app.ui.CancelledState
import app.ui.MrtdSession
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.cava.UiMessageQueue
import core.CallbackHandler
import core.ScanProcess
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screen's onCreate resolves its handler's looper by a hidden name (GUIDE rule 1) and stops there, so the
 * screen is driven un-created, through the calls that its fragments' buttons and the opened screen's result make.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdIntroductionActivityTest {

    private val activity = Robolectric.buildActivity(MrtdIntroductionActivity::class.java).get()

    @After
    fun clear() {
        Session.setMrtdSession(null)
        Session.setCancelledState(null)
        Session.scanProcess = null
    }

    @Test
    fun aScannedChipReadingHandsItsSessionToTheFlowAndOpensTheIntroduction() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(app)
        UiMessageQueue(Runnable::run)
        Session.scanProcess = ScanProcess(Message.obtain(null, CallbackHandler.SCAN_PROCESS, 7, 0))
        val scan = Robolectric.buildActivity(ScanQrCodeActivity::class.java).setup().get()
        scan.uiHandler.sendMessage(Message.obtain(scan.uiHandler, CallbackHandler.MRTD_VERIFICATION))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(Session.getCurrentState() is MrtdSession)
        val intent = shadowOf(scan).nextStartedActivity
        assertEquals(MrtdIntroductionActivity::class.java.name, intent.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
    }

    @Test
    fun theIntroductionOpensTheDocumentChoiceAndEndsWithItsResult() {
        activity.resume() // the ID card introduction's button
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MrtdDocumentSelectionActivity::class.java.name, started.intent.component?.className)

        // While the scan's session is still reading, the choice's result is not handed on.
        Session.setMrtdSession(MrtdSession(Message()))
        MrtdIntroductionActivity.activityHandler(activity, ActivityResult(Activity.RESULT_OK, null))
        assertFalse(activity.isFinishing)

        Session.setMrtdSession(null)
        MrtdIntroductionActivity.activityHandler(activity, ActivityResult(Activity.RESULT_OK, null))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backOnACancelledReadingFinishesItsFlow() {
        val cancelled = CancelledState(2).apply { cancel() }
        Session.setCancelledState(cancelled)
        activity.onEnter()
        assertTrue(cancelled.isFinal())
        assertNull(Session.getCancelledState())
        assertEquals(4, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
