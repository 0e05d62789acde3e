package app.ui

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.weltatro.bus.R
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import com.weltatro.cava.UiMessageQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackageInfoProvider3Test {

    private val activity = Robolectric.buildActivity(AuthDialogManagerTest.Screen::class.java).setup().get()
    private val queue = UiMessageQueue(Executor { it.run() })
    private val manager = AuthDialogManager(SharedPreferencesWrapper(activity), queue)

    @After
    fun stop() = UiMessageQueue.stopRunning(queue)

    /** The launch prompt explains the notification permission once, then leaves it to the system. */
    @Test
    fun notificationRationaleShownOnce() {
        val host = PackageInfoProvider3(kind = RequestKind.STANDARD)
        assertTrue(manager.isShouldShowRationale(activity, host))
        manager.showRationaleDialog(activity, host)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(activity.getString(R.string.notification_permission_message), message)
        assertFalse(manager.isShouldShowRationale(activity, PackageInfoProvider3(kind = RequestKind.STANDARD)))
    }
}
