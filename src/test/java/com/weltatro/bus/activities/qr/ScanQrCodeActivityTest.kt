package com.weltatro.bus.activities.qr

import android.Manifest
import android.app.Application
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import app.ui.Account
import app.ui.RouteStep
import app.ui.ScannedCodes
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.yield
import com.weltatro.bus.R
import com.weltatro.bus.activities.permission.camera.NoCameraPermissionActivity
import com.weltatro.cava.UiMessageQueue
import com.google.mlkit.common.sdkinternal.MlKitContext
import core.CallbackHandler
import core.CameraSource
import core.QrScanner
import core.ScanProcess
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shared.ActivityState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanQrCodeActivityTest {

    private val process = ScanProcess(Message.obtain(null, CallbackHandler.SCAN_PROCESS, 7, 0))

    /** Robolectric has no camera: without the permission the screen does not start CameraX. */
    private fun open(): ScanQrCodeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        // The application makes the queue; the plain Application of the test does not.
        UiMessageQueue(Runnable::run)
        Session.scanProcess = process
        return Robolectric.buildActivity(ScanQrCodeActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clear() {
        Session.scanProcess = null
    }

    @Test
    fun scannedCodeIsValidatedAndHandedOn() {
        // The scanner is given the codes that the analyzer finds on a frame.
        val activity = open()
        idle()
        val scanner = QrScanner(CameraSource(activity, activity.uiFragment, null), activity.cameraListener)
        activity.scanner = scanner
        val title = activity.findViewById<TextView>(R.id.title_view)

        scanner.dispatch(ScannedCodes(listOf(" ")))
        idle()
        assertNull(process.submittedCode)
        assertEquals(activity.getString(R.string.scan_qr_code_invalid_title), title.text.toString())
        scanner.dispatch(ScannedCodes(listOf("code-1")))
        idle()
        assertNull("the scanner waits while the feedback shows", process.submittedCode)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScanQrCodeActivity.DELAY_LONG_MS))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.info_view).visibility)
        assertEquals(activity.getString(R.string.scan_qr_code_instructions_title), title.text.toString())
        scanner.dispatch(ScannedCodes(listOf("code-1")))
        idle()
        assertEquals("code-1", process.submittedCode)
        assertNull(Session.scanProcess)
    }

    @Test
    fun withoutCameraPermissionTheScanOpensItsExplainer() {
        val activity = open()
        idle()
        assertNull(activity.scanner)
        assertEquals(NoCameraPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertSame(ActivityState.READY, activity.stateHolder.currentState)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun processMessageOpensTheScreenTheCodeAsksFor() {
        val activity = open()
        activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, CallbackHandler.ACTIVATION, "challenge"))
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.weltatro.bus.activities.activation.ActivationActivity::class.java.name, started.component!!.className)
        assertSame("challenge", Session.activation!!.challenge)
    }

    @Test
    fun transferNeedingLocationOpensThePermissionScreenFirst() {
        val activity = open()
        activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, CallbackHandler.IDENTITY_TRANSFER, 1, 0))
        idle()
        assertEquals(ScanQrCodeActivity.NO_LOCATION_PERMISSION_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, CallbackHandler.IDENTITY_TRANSFER, 0, 0))
        idle()
        assertEquals(ScanQrCodeActivity.TRANSFER_IDENTITY_QR_CODE_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.scanner)
    }

    /** Declining the overwrite question (dialog 132): the account's activation route step is cancelled, then cleared. */
    @Test
    fun decliningTheQuestionCancelsTheActivationRouteStep() {
        val activity = open()
        val account = Account(SharedPreferencesWrapper(activity))
        activity.account = account
        var cancelled = 0
        account.route(object : RouteStep {
            override fun currentStep(): Step = throw UnsupportedOperationException()
            override suspend fun cancelActivation() { yield(); cancelled++ }
            override suspend fun confirmOverwriteId(): Step? = null
        })
        activity.onDialogNegative(132)
        idle()
        assertEquals(1, cancelled)
        assertNull(account.currentRoute())
    }
}
