package com.weltatro.bus.fragments.stepup.face

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.GeolocationViewModel
import app.ui.LocationDialogListener
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceTermsUiFragmentTest {

    class Host : AppCompatActivity(), LocationDialogListener {
        var accepted = 0
        override fun onReset() { accepted++ }
    }

    @Test
    fun acceptingTheTermsWaitsForTheBoxAndReachesTheScreen() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val fragment = FaceTermsUiFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.setListener(host)
        assertSame(ViewModelProvider(host)[GeolocationViewModel::class.java], fragment.provideViewModel())

        val view = fragment.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.subtitle_view).visibility)
        val button = view.findViewById<Button>(R.id.button)
        assertFalse(button.isEnabled)

        view.findViewById<CheckBox>(R.id.check_box).performClick()
        assertTrue(button.isEnabled)
        button.performClick()
        assertEquals(1, host.accepted)
    }
}
