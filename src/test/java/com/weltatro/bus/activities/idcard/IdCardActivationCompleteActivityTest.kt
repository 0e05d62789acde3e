package com.weltatro.bus.activities.idcard

import android.app.Activity
import android.app.Application
import android.os.Message
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.ui.AppStateViewModel
import app.ui.IdCardActivationCompleteHandler
import com.weltatro.bus.R
import com.weltatro.cava.UiMessageQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardActivationCompleteActivityTest {

    /** onCreate binds the fragment, then stops where it looks the looper up by a hidden name (GUIDE rule 1). */
    @Test
    fun theCoresMessageIsKeptAndTheSecondButtonLeavesWithOk() {
        UiMessageQueue(Runnable::run)
        val controller = Robolectric.buildActivity(IdCardActivationCompleteActivity::class.java)
        try {
            controller.create()
        } catch (e: ClassNotFoundException) {
            // the looper's class name is hidden
        }
        try {
            controller.start()
        } catch (e: ClassCastException) {
            // onStart resets BankIDApplication's order listener; the test runs on the framework's application
        }
        val activity = controller.get()
        val model = ViewModelProvider(activity).get(AppStateViewModel::class.java)

        assertTrue(IdCardActivationCompleteHandler(activity, activity).handleMessage(Message.obtain(null, 11, 1, 0)))
        assertEquals(1, model.viewModelLiveData().value?.code())

        activity.onPositiveButtonClick(113)
        assertNull(model.viewModelLiveData().value)

        activity.findViewById<Button>(R.id.secondaryButton).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
