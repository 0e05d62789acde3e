package com.weltatro.bus.activities.transfer

import android.app.Application
import android.content.Intent
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The QR scan opens the verify-code screen by the class name it holds: that name is the registered screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiveIdentityVerifyCodeActivityTest {
    @Test
    fun theScansVerifyCodeScreenNameOpensThisScreen() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(context, ScanQrCodeActivity.RECEIVE_IDENTITY_VERIFY_CODE_ACTIVITY)
        val found = context.packageManager.resolveActivity(intent, 0)!!
        assertEquals(ReceiveIdentityVerifyCodeActivity::class.java.name, found.activityInfo.name)
    }
}
