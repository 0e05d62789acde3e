package com.weltatro.bus.fragments.idcard

import android.app.Application
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import app.ui.GeoViewModel
import app.ui.StepListener
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardAgreementUiFragmentTest {

    class Host : BankIDActivity(), StepListener {
        val calls = mutableListOf<String>()
        override fun onContinue() { calls += "continue" }
        override fun onCancelFlow() {}
        override fun onAgreementResult(accepted: Boolean) { calls += "agreed=$accepted" }
    }

    @Test
    fun nextWaitsForTheBoxAndARecreatedViewKeepsIt() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = IdCardAgreementUiFragment()
        host.fragmentHost().beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.bindActivity(host)
        var view = fragment.requireView()
        assertFalse(view.findViewById<Button>(R.id.actionButton).isEnabled)

        view.findViewById<CheckBox>(R.id.primaryButton).performClick()
        assertTrue(ViewModelProvider(host).get(GeoViewModel::class.java).accepted)
        view.findViewById<Button>(R.id.actionButton).performClick()
        assertEquals(listOf("agreed=true", "continue"), host.calls)

        host.fragmentHost().beginTransaction().detach(fragment).commitNow()
        host.fragmentHost().beginTransaction().attach(fragment).commitNow()
        view = fragment.requireView()
        assertTrue(view.findViewById<CheckBox>(R.id.primaryButton).isChecked)
        assertTrue(view.findViewById<Button>(R.id.actionButton).isEnabled)
        assertEquals(listOf("agreed=true", "continue"), host.calls) // restoring fires no callback
    }
}
