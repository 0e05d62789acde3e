package com.weltatro.bus.activities.emrtd

import android.app.Activity
import android.app.Application
import android.os.Message
import androidx.activity.result.ActivityResult
import app.ui.CancelledState
import app.ui.MrtdSession
import core.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screen's onCreate resolves its handler's looper by a hidden name (GUIDE rule 1) and stops there, so the
 * screen is driven un-created, through the calls that its fragments' buttons and the opened screen's result make.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdIntroductionActivityTest {

    private val activity = Robolectric.buildActivity(MrtdIntroductionActivity::class.java).get()

    @After
    fun clear() {
        Session.setMrtdSession(null)
        Session.setCancelledState(null)
    }

    @Test
    fun theIntroductionOpensTheDocumentChoiceAndEndsWithItsResult() {
        activity.resume() // the ID card introduction's button
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MrtdIntroductionActivity.DOCUMENT_SELECTION_ACTIVITY, started.intent.component?.className)

        // While the scan's session is still reading, the choice's result is not handed on.
        Session.setMrtdSession(MrtdSession(Message()))
        MrtdIntroductionActivity.activityHandler(activity, ActivityResult(Activity.RESULT_OK, null))
        assertFalse(activity.isFinishing)

        Session.setMrtdSession(null)
        MrtdIntroductionActivity.activityHandler(activity, ActivityResult(Activity.RESULT_OK, null))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backOnACancelledReadingFinishesItsFlow() {
        val cancelled = CancelledState(2).apply { cancel() }
        Session.setCancelledState(cancelled)
        activity.onEnter()
        assertTrue(cancelled.isFinal())
        assertNull(Session.getCancelledState())
        assertEquals(4, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
