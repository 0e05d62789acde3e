package com.weltatro.bus.fragments.idcard

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.ui.CancelCallback
import app.ui.SessionState
import app.ui.SessionViewModel
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardIntroductionUiFragmentTest {

    class Host : BankIDActivity(), CancelCallback {
        val calls = mutableListOf<String>()
        override fun onNextClick() { calls += "next" }
        override fun onCancel() { calls += "cancel" }
        override fun onInfoClick() {}
        override fun isBusy(): Boolean = true
    }

    @Test
    fun buttonsReachTheScreenAndCancelDropsTheRequest() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = IdCardIntroductionUiFragment()
        host.fragmentHost().beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        view.findViewById<Button>(R.id.scroll_content_primary).performClick() // not attached yet: lost
        fragment.attachTo(host)
        view.findViewById<Button>(R.id.scroll_content_primary).performClick()
        view.findViewById<Button>(R.id.scroll_content_secondary).performClick()
        assertEquals(listOf("next", "cancel"), host.calls)

        // The screen's cancel resets the shared model: its request is dropped, then the screen is told.
        val model = ViewModelProvider(host).get(SessionViewModel::class.java)
        val states = mutableListOf<SessionState>()
        model.stateValue().observe(host) { states += it }
        model.load()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SessionState.IDLE, SessionState.IN_PROGRESS, SessionState.ABORTED), states)
    }
}
