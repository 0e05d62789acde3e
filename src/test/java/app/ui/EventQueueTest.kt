package app.ui

import android.app.Application
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CompletableFuture

/** The application's event queue as its start path drives it: events wait for the start future. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventQueueTest {
    private fun logged() = ShadowLog.getLogsForTag(FutureHandle.TAG).map { it.msg.substringBefore(' ') }

    @Test
    fun eventsPublishedBeforeTheStartFutureCompletesGoOutOnceItHas() {
        StorageSettings(SharedPreferencesWrapper(RuntimeEnvironment.getApplication())).saveFlag(true)
        val startup = CompletableFuture<Unit>()
        register(FutureHandle(startup))
        flush()
        publish(ActivityRoute.LOGIN)
        assertEquals(listOf("SAVED"), logged())

        startup.complete(Unit)
        publish(ActivityRoute.STOP)
        assertEquals(listOf("SAVED", "LOGIN", "STOP"), logged())
    }
}
