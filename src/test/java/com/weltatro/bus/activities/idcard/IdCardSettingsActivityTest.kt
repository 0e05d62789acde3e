package com.weltatro.bus.activities.idcard

import android.app.Application
import android.content.Intent
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.BankIdMessageHandler
import app.ui.CardSettingsState
import app.ui.IdCardViewModel
import app.ui.MessageState
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardSettingsActivityTest {

    /** onCreate binds the fragment to the screen, then stops where it looks the looper up by a hidden name (GUIDE rule 1). */
    @Test
    fun withoutACardOnlyTheLinkRowsShowAndTheyOpenTheirPages() {
        val controller = Robolectric.buildActivity(IdCardSettingsActivity::class.java)
        try {
            controller.create()
        } catch (e: ClassNotFoundException) {
            // the looper's class name is hidden
        }
        controller.start()
        val activity = controller.get()
        val rows = activity.findViewById<ViewGroup>(R.id.rowsContainer)
        assertEquals(5, rows.childCount)
        // no card: its header and the rows that need one stay hidden, the links show
        assertEquals(View.GONE, activity.findViewById<View>(R.id.headerContainer).visibility)
        assertEquals(View.GONE, rows.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, rows.getChildAt(2).visibility)

        // the link rows open their pages (the link dialog's row reads the project's application's account)
        rows.getChildAt(2).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        rows.getChildAt(3).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    /** The core's error message (11) reaches the screen's model through its queue handler, as the card's message. */
    @Test
    fun theCoresErrorMessageBecomesTheModelsMessageState() {
        val controller = Robolectric.buildActivity(IdCardSettingsActivity::class.java)
        try {
            controller.create()
        } catch (e: ClassNotFoundException) {
            // the looper's class name is hidden
        }
        val activity = controller.get()
        val states = mutableListOf<CardSettingsState?>()
        ViewModelProvider(activity).get(IdCardViewModel::class.java).activation.observeForever { states += it }

        assertTrue(BankIdMessageHandler(activity, activity).handleMessage(Message.obtain(null, 11, 1, 0)))
        assertEquals(1, (states.last() as MessageState).message().code())
    }
}
