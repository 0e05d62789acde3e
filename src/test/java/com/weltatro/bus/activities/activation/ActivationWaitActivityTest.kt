package com.weltatro.bus.activities.activation

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Message
import androidx.appcompat.app.AlertDialog
import app.ui.FlagPair2
import android.os.Looper
import android.view.View
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.ui.ActivityLayoutBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationWaitActivityTest {

    private fun open(): Pair<ActivationWaitActivity, ActivityLayoutBinding> {
        UiMessageQueue(Runnable::run)
        val activity = Robolectric.buildActivity(ActivationWaitActivity::class.java).setup().get()
        val root = activity.findViewById<View>(com.weltatro.bus.R.id.activation_wait_fragment)
        return activity to ActivityLayoutBinding.bind((root as android.view.ViewGroup).getChildAt(0))
    }

    /** The screen waits, then shows the core's result: a success's button closes it, a failure's goes to the start. */
    @Test
    fun waitsThenShowsTheResult() {
        val (success, view) = open()
        assertEquals(View.VISIBLE, view.headerLayout.visibility)
        assertEquals(View.INVISIBLE, view.contentLayout.visibility)
        ActivationWaitActivity.getViewModel(success).postFlags(false, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.headerLayout.visibility)
        assertEquals(View.VISIBLE, view.contentBinding.rootLayout.visibility)
        assertEquals(View.GONE, view.contentLayout.visibility)
        view.contentBinding.positiveButton.performClick()
        assertTrue(success.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(success).resultCode)

        val (failure, failed) = open()
        ActivationWaitActivity.getViewModel(failure).postFlags(true, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, failed.contentLayout.visibility)
        assertEquals(View.GONE, failed.contentBinding.rootLayout.visibility)
        failed.backButton.performClick()
        assertEquals(BankIDActivity.START_ACTIVITY, shadowOf(failure).nextStartedActivity.component!!.className)
    }

    /** Runs the main looper until [done]: the queue hands its messages on from its own thread. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The core's answers reach the model through the queue and the screen's handler: a confirmation, then a
     * failure; its "back to the start" answer shows a dialog whose button opens the start page.
     */
    @Test
    fun coreAnswersReachTheScreenThroughItsQueueHandler() {
        val queue = UiMessageQueue(Runnable::run)
        val activity = Robolectric.buildActivity(ActivationWaitActivity::class.java).setup().get()
        val model = ActivationWaitActivity.getViewModel(activity)
        queue.post(Message.obtain(null, 4, 1, 0))
        until { model.stateData.value == FlagPair2(false, true) }
        assertEquals(FlagPair2(false, true), model.stateData.value)
        queue.post(Message.obtain(null, 14))
        until { model.stateData.value == FlagPair2(true, false) }
        assertEquals(FlagPair2(true, false), model.stateData.value)

        queue.post(Message.obtain(null, 4, 2, 0))
        until { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BankIDActivity.START_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
        UiMessageQueue.stopRunning(queue)
    }
}
