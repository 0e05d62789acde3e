package app.ui

import android.app.Application
import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The update notice: pending in the settings registry while the store offers a version newer than the one seen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckerTest {
    @Test
    fun theUpdateNoticeIsPendingUntilTheOfferedVersionIsSeen() {
        val context = RuntimeEnvironment.getApplication()
        val store = SharedPreferencesWrapper(context)
        val play = FakeAppUpdateManager(context)
        play.setUpdateAvailable(7, AppUpdateType.IMMEDIATE)
        val checker = UpdateChecker(AppUpdateFetcher(play), store)
        val registry = SettingsRegistry(store, listOf(checker))
        checker.info.observeForever {}
        assertFalse(FontSpec2.NONE in registry.allKeys())

        checker.fetchUpdateInfo()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(FontSpec2.NONE in registry.allKeys())

        registry.update(FontSpec2.NONE)
        assertFalse(FontSpec2.NONE in registry.allKeys())
    }
}
