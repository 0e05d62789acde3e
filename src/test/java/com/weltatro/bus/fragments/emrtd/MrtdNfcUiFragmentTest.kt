package com.weltatro.bus.fragments.emrtd

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import common.MrtdNfcState
import common.MrtdNfcUiListener
import common.MrtdNfcViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdNfcUiFragmentTest {

    @Test
    fun theButtonsFollowTheStateAndReachTheScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MrtdNfcUiFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val clicks = mutableListOf<String>()
        fragment.setPresenter(object : MrtdNfcUiListener {
            override fun onTryAgainClicked() { clicks += "tryAgain" }
            override fun onStartScanClicked() { clicks += "start" }
            override fun onLaunchActionClicked() { clicks += "settings" }
            override fun onHelpClicked() { clicks += "help" }
            override fun onCancelClicked() { clicks += "cancel" }
            override fun onContinueClicked() { clicks += "continue" }
            override fun onScanAgainClicked() { clicks += "scanAgain" }
            override fun onRetryReadClicked() { clicks += "retryRead" }
        })
        val view = fragment.requireView()
        val start = view.findViewById<View>(R.id.ocr_next_button)
        val next = view.findViewById<View>(R.id.nfc_confirm_button)
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.GONE, next.visibility)

        ViewModelProvider(host)[MrtdNfcViewModel::class.java].setState(MrtdNfcState.COMPLETED)
        assertEquals(View.GONE, start.visibility)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        view.findViewById<View>(R.id.nfc_report_button).performClick()
        assertEquals(listOf("continue", "help"), clicks)
    }
}
