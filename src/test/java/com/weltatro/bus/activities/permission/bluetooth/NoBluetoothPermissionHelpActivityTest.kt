package com.weltatro.bus.activities.permission.bluetooth

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weltatro.bus.R
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionHelpUiFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoBluetoothPermissionHelpActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun theHelpsButtonOpensTheAppSettings() {
        // The help screen as made; its onCreate stops at hidden class names (GUIDE rule 1), so its page shows on a host.
        val help = Robolectric.buildActivity(NoBluetoothPermissionHelpActivity::class.java).get()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val page = NoBluetoothPermissionHelpUiFragment().apply { dispatcher = help }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = page.requireView()
        assertEquals(app.getString(R.string.bluetooth_help_title), view.findViewById<TextView>(R.id.result_card_title).text.toString())
        view.findViewById<Button>(R.id.result_card_action).performClick()

        // The settings' action is hidden; the help waits for them to come back.
        val settings = shadowOf(help).nextStartedActivityForResult.intent
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, settings.flags)
    }
}
