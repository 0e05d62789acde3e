package app.ui

import android.app.Application
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The verify-code screen checks the code once it is submitted: while the core has not answered it polls until the
 * check's time is up, then starts the count again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyCodeCoroutineTest {
    @Test
    fun aSubmittedCodeIsPolledUntilTheTimeIsUpThenTheCountStartsAgain() {
        val account = Account(SharedPreferencesWrapper(RuntimeEnvironment.getApplication()))
        account.watcher = LocationViewModel5(Message.obtain())
        val controller = Robolectric.buildActivity(ReceiveIdentityVerifyCodeActivity::class.java)
        val screen = controller.get()
        val model = ViewModelProvider(screen, ComponentFactory(account))[InputViewModel::class.java]
        // onCreate starts the check, then its fragment looks a service up by a hidden name (GUIDE rule 1).
        try {
            controller.create()
        } catch (expected: ClassNotFoundException) {
        }
        (screen.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        screen.timeout.value = 20_000L

        screen.onSpecialClicked()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(8))
        assertEquals(20_000L, screen.timeout.value)
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(0L, screen.timeout.value)
        assertEquals(true, model.verifyCodeState.value)
    }
}
