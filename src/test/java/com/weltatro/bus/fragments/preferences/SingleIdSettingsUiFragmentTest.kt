package com.weltatro.bus.fragments.preferences

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleIdSettingsUiFragmentTest {

    @Test
    fun opensItsPageAndShowsNoEntriesWithoutAnIdentity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = SingleIdSettingsUiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val page = fragment.preferenceScreen
        fragment.setIdentity(null)
        assertSame(page, fragment.preferenceScreen)
        assertEquals(0, fragment.preferenceScreen.preferenceCount)
    }
}
