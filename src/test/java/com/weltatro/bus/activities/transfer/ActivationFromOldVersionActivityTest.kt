package com.weltatro.bus.activities.transfer

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import app.ui.SettingsLabels
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.transfer.ActivationFromOldVersionUiFragment
import com.weltatro.cava.UiMessageQueue
import core.CallbackHandler
import core.ScanProcess
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationFromOldVersionActivityTest {

    @After
    fun clear() {
        Session.scanProcess = null
    }

    /** The scan screen's message opens this screen with the flag; its button goes back to the start page. */
    @Test
    fun scanScreenOpensItAndItsButtonGoesToTheStartPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(app)
        UiMessageQueue(Runnable::run)
        Session.scanProcess = ScanProcess(Message.obtain(null, CallbackHandler.SCAN_PROCESS, 7, 0))
        val scan = Robolectric.buildActivity(ScanQrCodeActivity::class.java).setup().get()
        scan.uiHandler.sendMessage(Message.obtain(scan.uiHandler, CallbackHandler.ACTIVATION_FROM_OLD_VERSION, 1, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(scan).nextStartedActivity
        assertEquals(ActivationFromOldVersionActivity::class.java.name, intent.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))

        val controller = Robolectric.buildActivity(ActivationFromOldVersionActivity::class.java, intent)
        // onCreate resolves its handler's looper by a hidden name (GUIDE rule 1) after laying out the screen.
        try {
            controller.create()
        } catch (expected: ClassNotFoundException) {
        }
        val screen = controller.get()
        assertTrue(ViewModelProvider(screen).get(SettingsLabels::class.java).intentFlag)
        // The layout's fragment is bound to the screen: its button's presenter leaves it.
        val fragment = screen.fragmentHost().findFragmentByTag(ActivationFromOldVersionActivity.extraKeyB)
        (fragment as ActivationFromOldVersionUiFragment).presenter!!.onActionClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(BankIDActivity.START_ACTIVITY, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(screen.isFinishing)
    }
}
