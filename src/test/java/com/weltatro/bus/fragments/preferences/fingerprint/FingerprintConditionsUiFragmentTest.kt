package com.weltatro.bus.fragments.preferences.fingerprint

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ConditionsListener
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
class FingerprintConditionsUiFragmentTest {

    @Test
    fun acceptingTheConditionsReachesTheScreenOnlyWhileEnabled() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var accepted = 0
        val fragment = FingerprintConditionsUiFragment()
        fragment.listener = object : ConditionsListener { override fun onComplete() { accepted++ } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val button = fragment.requireView().findViewById<View>(R.id.action_button)
        button.performClick()
        assertEquals(1, accepted)

        fragment.requireView().isEnabled = false
        button.performClick()
        assertEquals(1, accepted)
    }
}
