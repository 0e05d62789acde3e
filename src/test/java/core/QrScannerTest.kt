/*
 * Checks that QrScanner passes at most one scanned code to the host and ignores further results
 * until resumeScanning is called. Results are dispatched as ScannedCodes lists and reach the
 * host's showMessage through a CameraListener. The test drains the main looper before each
 * assertion.
 */
package core

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ui.ScannedCodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrScannerTest {

    private val scanned = ArrayList<String>()

    private val host = object : QrScanHost {
        override fun showMessage(message: String?) {
            // Records each shown message; toString turns a null message into the text "null".
            scanned.add(message.toString())
        }
        override fun onScanFailed(error: ScanError) {}
        override fun storeResultCode(code: Int) {}
        override fun storedResultCode(): Int = 0
    }

    @Test
    fun handsOnTheFirstCodeAndWaitsUntilResumed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scanner = QrScanner(CameraSource(activity, activity, null), CameraListener(host))

        // An empty list produces nothing and does not use up the one allowed code, since code-1 is
        // still taken next.
        scanner.dispatch(ScannedCodes(emptyList()))
        // Only the first code of a two-code list is taken. The code-3 in the next dispatch is
        // dropped because a code was already taken.
        scanner.dispatch(ScannedCodes(listOf("code-1", "code-2")))
        scanner.dispatch(ScannedCodes(listOf("code-3")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("code-1"), scanned)

        // After resuming, the same code-3 is accepted, so a repeated value is not filtered out on
        // its own.
        scanner.resumeScanning()
        scanner.dispatch(ScannedCodes(listOf("code-3")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("code-1", "code-3"), scanned)
    }
}
