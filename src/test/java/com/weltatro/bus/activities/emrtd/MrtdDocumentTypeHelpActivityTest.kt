package com.weltatro.bus.activities.emrtd

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.ui.CancelledState
import app.ui.ScanEvent
import com.weltatro.bus.R
import com.weltatro.bus.fragments.emrtd.MrtdDocumentTypeHelpUiFragment
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdDocumentTypeHelpActivityTest {

    @After
    fun clear() {
        Session.ocrScanEvent = null
        Session.setCancelledState(null)
    }

    // The screen's onCreate stops at its handler's hidden looper name (GUIDE rule 1): its page is hosted on its own.
    private fun page(help: MrtdDocumentTypeHelpActivity): View {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MrtdDocumentTypeHelpUiFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.invokeChoreographerUpdate(help)
        return fragment.requireView()
    }

    @Test
    fun thePageShowsTheFirstScansButtonsAndItsCloseButtonCancelsTheHelp() {
        Session.ocrScanEvent = ScanEvent.DEFAULT
        val help = Robolectric.buildActivity(MrtdDocumentTypeHelpActivity::class.java).get()
        val view = page(help)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.primaryButton).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.image).visibility)

        view.findViewById<View>(R.id.secondaryButton).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(help).resultCode)
        assertTrue(help.isFinishing)
    }

    @Test
    fun theCameraResultIsPassedOnOnlyOnceTheReadingIsFinal() {
        val reading = CancelledState(3)
        Session.setCancelledState(reading)
        val help = Robolectric.buildActivity(MrtdDocumentTypeHelpActivity::class.java).get()
        MrtdDocumentTypeHelpActivity.handleResult(help, ActivityResult(12, null))
        assertFalse(help.isFinishing)

        reading.finishFlow()
        MrtdDocumentTypeHelpActivity.handleResult(help, ActivityResult(12, null))
        assertEquals(12, shadowOf(help).resultCode)
        assertTrue(help.isFinishing)
    }
}
