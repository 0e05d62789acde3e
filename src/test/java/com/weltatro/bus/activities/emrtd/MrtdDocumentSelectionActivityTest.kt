package com.weltatro.bus.activities.emrtd

import android.app.Application
import android.content.Intent
import android.view.View
import app.ui.DocumentType
import com.weltatro.bus.R
import com.weltatro.cava.UiMessageQueue
import core.Session
import org.junit.After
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
class MrtdDocumentSelectionActivityTest {

    @After
    fun clear() {
        Session.documentType = null
    }

    private fun open(): MrtdDocumentSelectionActivity {
        UiMessageQueue(Runnable::run)
        return Robolectric.buildActivity(MrtdDocumentSelectionActivity::class.java).setup().get()
    }

    private fun clickOpens(activity: MrtdDocumentSelectionActivity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aChosenDocumentGoesToTheFlowAndOpensItsHelp() {
        val activity = open()
        assertEquals(MrtdDocumentTypeHelpActivity::class.java.name,
            clickOpens(activity, R.id.primaryButton).component?.className)
        assertEquals(DocumentType.PASSPORT, Session.documentType)
        clickOpens(activity, R.id.actionButton)
        assertEquals(DocumentType.ID_CARD, Session.documentType)

        assertEquals(MrtdIdRequirementsHelpActivity::class.java.name,
            clickOpens(activity, R.id.messageView).component?.className)
    }

    @Test
    fun theNoDocumentHelpsResultEndsTheChoice() {
        val activity = open()
        val intent = clickOpens(activity, R.id.secondaryButton)
        assertEquals(MrtdNoIdHelpActivity::class.java.name, intent.component?.className)
        shadowOf(activity).receiveResult(intent, 12, null)
        assertEquals(12, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
