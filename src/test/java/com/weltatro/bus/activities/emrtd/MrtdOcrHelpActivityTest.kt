package com.weltatro.bus.activities.emrtd

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.Account
import app.ui.HelpViewModelFactory
import app.ui.LocalizedStrings
import app.ui.ScanEvent
import com.weltatro.bus.R
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import com.weltatro.cava.UiMessageQueue
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdOcrHelpActivityTest {

    @After
    fun clear() {
        Session.ocrScanEvent = null
    }

    private fun open(text: String): MrtdOcrHelpActivity {
        UiMessageQueue(Runnable::run)
        val store = SharedPreferencesWrapper(RuntimeEnvironment.getApplication())
        store.saveString("", text)
        val controller = Robolectric.buildActivity(MrtdOcrHelpActivity::class.java)
        ViewModelProvider(controller.get(), HelpViewModelFactory(Account(store)))[LocalizedStrings::class.java]
        return controller.setup().get()
    }

    @Test
    fun theCaptureHelpShowsTheAccountsTextsAndItsButtonClosesIt() {
        Session.ocrScanEvent = ScanEvent.FIRST
        val help = open("Hold the page still")
        assertEquals("Hold the page still", help.title.toString())
        assertFalse(help.isFinishing)

        help.findViewById<View>(R.id.button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(help).resultCode)
        assertTrue(help.isFinishing)
    }

    @Test
    fun withNoScanToExplainTheHelpClosesBack() {
        val help = open("")
        assertEquals(Activity.RESULT_OK, shadowOf(help).resultCode)
        assertTrue(help.isFinishing)
    }
}
