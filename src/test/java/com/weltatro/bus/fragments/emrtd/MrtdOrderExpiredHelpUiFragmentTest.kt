package com.weltatro.bus.fragments.emrtd

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.ConfigStrings
import app.ui.OrderExpiredHelpContract
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdOrderExpiredHelpUiFragmentTest {

    @Test
    fun showsTheExpiredOrderAndItsButtonResetsTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        ViewModelProvider(activity)[ConfigStrings::class.java].apply {
            title = "The order has expired"
            button = "Close"
        }
        var resets = 0
        val fragment = MrtdOrderExpiredHelpUiFragment()
        fragment.presenter = object : OrderExpiredHelpContract { override fun reset() { resets++ } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertEquals("The order has expired", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Close", view.findViewById<TextView>(R.id.button).text.toString())

        view.findViewById<View>(R.id.button).performClick()
        assertEquals(1, resets)
    }
}
