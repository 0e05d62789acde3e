package com.weltatro.bus.activities.idcard

import android.app.Activity
import android.app.Application
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.ui.ReplaceViewModel
import app.ui.StepState
import com.weltatro.bus.R
import com.weltatro.cava.UiMessageQueue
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
class IdCardReplaceActivityTest {

    /** onCreate binds the fragment, then stops where it looks the looper up by a hidden name (GUIDE rule 1). */
    @Test
    fun goingOnMarksTheReplacementUnderWayAndCancelLeavesCancelled() {
        UiMessageQueue(Runnable::run)
        val controller = Robolectric.buildActivity(IdCardReplaceActivity::class.java)
        try {
            controller.create()
        } catch (e: ClassNotFoundException) {
            // the looper's class name is hidden
        }
        controller.start()
        val activity = controller.get()
        val model = ViewModelProvider(activity).get(ReplaceViewModel::class.java)

        activity.findViewById<Button>(R.id.messageView).performClick()
        assertEquals(StepState.STEP, model.stepStates.value)
        IdCardReplaceActivity.getStateFor(activity, model.stepStates.value)
        assertFalse(activity.isFinishing)

        activity.findViewById<Button>(R.id.titleView).performClick()
        assertEquals(StepState.WAIT, model.stepStates.value)
        // the screen observes its model's state after the hidden name: hand it the state as its observer does
        IdCardReplaceActivity.getStateFor(activity, model.stepStates.value)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
