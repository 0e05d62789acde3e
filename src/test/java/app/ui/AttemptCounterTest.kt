/*
 * Checks that a count is refused once it has been recorded, both in the same counter and in a
 * fresh counter over the same store, while an unrecorded count stays open.
 */
package app.ui

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The application's attempt counter over its preference store: one attempt a count, kept across restarts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttemptCounterTest {
    /**
     * Each call makes a new counter over the same application store, so later calls see what
     * earlier ones recorded.
     */
    private fun counter() = AttemptCounter(SharedPreferencesWrapper(RuntimeEnvironment.getApplication()))

    @Test
    fun aCountIsTriedOnceEvenAfterARestart() {
        val counter = counter()
        assertTrue(counter.check(0))
        counter.record(0)
        assertFalse(counter.check(0))
        // A fresh counter finds the record in the store, not in memory.
        assertFalse(counter().check(0))
        assertTrue(counter().check(1))
    }
}
