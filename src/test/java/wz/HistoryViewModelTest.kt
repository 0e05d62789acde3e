package wz

import android.app.Application
import android.os.Message
import app.ui.Account
import app.ui.NativeMessage
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import com.weltatro.bus.fragments.preferences.history.HistoryUiFragment
import com.weltatro.cava.NativeObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The history list: its heading with the empty row without a kept history, the error row where the core can't read it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryViewModelTest {
    @Test
    fun showsTheEmptyRowWithoutHistoryAndTheErrorRowWhenItCannotBeRead() {
        val context = RuntimeEnvironment.getApplication()
        val account = Account(SharedPreferencesWrapper(context))
        val model = HistoryViewModel(HistoryRepository(context, account))
        val fragment = HistoryUiFragment()
        assertEquals(listOf(fragment.headerItem, fragment.placeholderItem), HistoryCollector.rows(fragment, model.events.value))

        // The settings kept the core's history on the account; without the native library it is not read.
        account.historyRequest = NativeMessage(Message.obtain().apply { obj = NativeObject(1L, 1L) })
        model.reload()
        assertEquals(listOf(fragment.headerItem, fragment.errorItem), HistoryCollector.rows(fragment, model.events.value))
    }
}
