package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Bluetooth read-more page's model, made as its fragment makes it (ViewModelFactory2 over the account): the
 * status follows the account's watcher, with a text for a connected flow and none for another.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusViewModel2Test {
    private fun statusFor(kind: OrientationEnum): LiveData<String?> {
        val account = Account(SharedPreferencesWrapper(RuntimeEnvironment.getApplication()))
        account.watcher = object : AbstractWatcher(kind) {
            override fun observeActive(): LiveData<Boolean> = MutableLiveData(true)
            override fun checkActive() = true
            override fun stop() {}
        }
        val status = ViewModelFactory2(account).create(StatusViewModel2::class.java).statusText
        status.observeForever {}
        return status
    }

    @Test
    fun aConnectedFlowHasAStatusTextAndAnotherNone() {
        assertEquals("", statusFor(OrientationEnum.CONNECTED).value)
        assertNull(statusFor(OrientationEnum.LOCATION).value)
    }
}
