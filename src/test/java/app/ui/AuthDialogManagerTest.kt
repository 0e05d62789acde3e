package app.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthDialogManagerTest {

    class Screen : BankIDActivity() {
        var waiting: DialogHost? = null
        override fun setPending(host: DialogHost) { waiting = host }
    }

    class CameraHost(private val mode: PermissionMode) : DialogHost(AuthDialogManager.CODE_7531) {
        override fun classNames() = arrayOf(Manifest.permission.CAMERA)
        override fun dialogContent(activity: Activity) = ResourceEntry("Camera", "To scan the code", "Allow", "Not now")
        override fun source() = PermissionSource.REQUEST
        override fun mode() = mode
        override fun getTag() = Manifest.permission.CAMERA
    }

    private val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
    private val queue = UiMessageQueue(Executor { it.run() })
    private val manager = AuthDialogManager(SharedPreferencesWrapper(activity), queue)

    @After
    fun stop() = UiMessageQueue.stopRunning(queue)

    private fun waitFor(host: DialogHost): DeferredResult2 =
        DeferredResult2().also { host.bindActivity(activity); manager.pending += Pair(host, it) }

    /** The rationale is shown once per permission; a screen that goes takes its dialog and requests with it. */
    @Test
    fun rationaleShownOnceAndDismissedWithItsScreen() {
        val host = CameraHost(PermissionMode.DEFAULT)
        assertTrue(manager.isShouldShowRationale(activity, host))
        manager.showRationaleDialog(activity, host)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertSame(dialog, host.getDialog())
        assertFalse(manager.isShouldShowRationale(activity, host))

        val result = waitFor(host)
        manager.dismissDialogs(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(result.isCancelled)
        assertTrue(manager.pending.isEmpty())
    }

    /** The system's answer completes the request; a refusal the screen must explain waits on the screen. */
    @Test
    fun answerCompletesRequestOrRefusalWaitsOnScreen() {
        val granted = CameraHost(PermissionMode.DEFAULT).apply { setStatus(RequestStatus.STATE_A) }
        val answer = StringIndexMap(arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        val result = waitFor(granted)
        manager.applyResult(activity, AuthDialogManager.CODE_7531, answer)
        assertSame(answer, result.get())
        assertEquals(RequestStatus.STATE_D, granted.getRange())

        val refused = CameraHost(PermissionMode.NONE).apply { setStatus(RequestStatus.STATE_B) }
        val pending = waitFor(refused)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        manager.applyResult(activity, AuthDialogManager.CODE_7531, StringIndexMap(arrayOf(Manifest.permission.CAMERA), intArrayOf(-1)))
        assertFalse(pending.isDone)
        assertEquals(RequestStatus.STATE_C, refused.getRange())
        assertSame(refused, activity.waiting)
        assertEquals(listOf(refused), manager.pending.map { it.first })
    }
}
