package com.weltatro.bus.activities.activation

import android.app.Activity
import android.app.Application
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
}
