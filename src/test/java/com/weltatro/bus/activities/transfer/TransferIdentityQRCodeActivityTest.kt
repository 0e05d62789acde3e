package com.weltatro.bus.activities.transfer

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.ui.TransferIdentityReceiver
import app.ui.TransferSession
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.bus.application.BankIDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferIdentityQRCodeActivityTest {

    @Test
    fun anExpiredTransferIsToldOnceAndItsAnswerLeavesForTheStartPage() {
        // The screen as made; its onCreate stops at a hidden class name (GUIDE rule 1).
        val activity = Robolectric.buildActivity(TransferIdentityQRCodeActivity::class.java).get()

        activity.onCodeChanged(TransferSession.statusExpired)
        assertEquals(TransferSession.statusExpired, activity.viewModel.statusCode.value)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        // The same code again changes nothing.
        activity.onCodeChanged(TransferSession.statusExpired)
        assertSame(dialog, ShadowDialog.getLatestDialog())

        // Its answer ends the transfer; with no session left the screen goes back to the start page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BankIDActivity.START_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bluetoothTurnedOffDuringTheTransferOpensTheBluetoothExplainer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        val activity = Robolectric.buildActivity(TransferIdentityQRCodeActivity::class.java).get()

        // The screen's receiver; the broadcast's action is a hidden string (GUIDE rule 1).
        TransferIdentityReceiver(activity).onReceive(app, Intent(""))
        assertEquals(NoBluetoothPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNameTheStartPageAndTheScanOpenIsThisScreen() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(context, ScanQrCodeActivity.TRANSFER_IDENTITY_QR_CODE_ACTIVITY)
        val found = context.packageManager.resolveActivity(intent, 0)!!
        assertEquals(TransferIdentityQRCodeActivity::class.java.name, found.activityInfo.name)
    }
}
