package app.ui

import android.app.Application
import android.os.Looper
import android.os.Message
import com.weltatro.bus.activities.authsign.SignActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignFlowControllerTest {

    private fun status(screen: SignActivity, code: Int) {
        screen.screenHandler.sendMessage(Message.obtain(screen.screenHandler, 7, code, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The core's status codes drive the sign screen's flow through its table: a row runs its action, a phase without a row for the step does nothing, status 3 closes the screen. */
    @Test
    fun statusCodesDriveTheSignFlow() {
        val cancelled = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        status(cancelled, 7) // cancel: the flow is finished
        status(cancelled, 5) // an error after that has no row
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(cancelled.isFinishing)

        val screen = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        status(screen, 5) // an error at the start restarts the flow and tells the user
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        status(screen, 3)
        assertTrue(screen.isFinishing)
    }
}
