package com.weltatro.bus.fragments.idcard

import android.app.Application
import android.widget.Button
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardNoNfcUiFragmentTest {

    class Host : BankIDActivity()

    @Test
    fun buttonLeavesTheScreenOnceAttached() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = IdCardNoNfcUiFragment()
        host.fragmentHost().beginTransaction().add(android.R.id.content, fragment).commitNow()
        val button = fragment.requireView().findViewById<Button>(R.id.button)

        button.performClick() // before the host attaches, a click is lost
        assertFalse(host.isFinishing)

        fragment.attachActivity(host)
        button.performClick()
        assertTrue(host.isFinishing)
    }
}
