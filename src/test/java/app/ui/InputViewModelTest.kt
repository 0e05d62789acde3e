package app.ui

import android.app.Application
import android.os.Message
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The verify code of a received identity, over the account's verify-code request: with nothing typed the keypad
 * can neither delete nor clear, and a failed check refreshes the screen's texts and shows no progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputViewModelTest {
    @Test
    fun anEmptyCodeDisablesEditingAndAFailedCheckRefreshesTheTexts() {
        val account = Account(SharedPreferencesWrapper(RuntimeEnvironment.getApplication()))
        account.watcher = LocationViewModel5(Message.obtain())
        val model = InputViewModel(account)
        model.lengthHintData.observeForever {}
        model.locked2.observeForever {}
        model.idle.observeForever {}

        assertEquals("", model.inputText.value)
        assertFalse(model.lengthHintData.value!!.third)
        assertNull(model.locked2.value)

        model.setError(ResultHolder.HIGH_ERROR)
        assertEquals(true, model.locked2.value)
        assertEquals(false, model.submitEnabled.value)
        assertTrue(model.idle.value!!)
    }
}
