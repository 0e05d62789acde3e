package com.weltatro.bus.activities.idcard

import android.app.Application
import android.os.Looper
import android.widget.Button
import com.weltatro.bus.R
import com.weltatro.cava.UiMessageQueue
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardNoNfcActivityTest {

    /** The screen's onCreate attaches its fragment, then stops where it looks the looper up by a hidden name (GUIDE rule 1). */
    @Test
    fun theFragmentsButtonLeavesTheScreen() {
        UiMessageQueue(Runnable::run)
        val controller = Robolectric.buildActivity(IdCardNoNfcActivity::class.java)
        try {
            controller.create()
        } catch (e: ClassNotFoundException) {
            // the looper's class name is hidden
        }
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        activity.findViewById<Button>(R.id.button).performClick()
        assertTrue(activity.isFinishing)
    }
}
