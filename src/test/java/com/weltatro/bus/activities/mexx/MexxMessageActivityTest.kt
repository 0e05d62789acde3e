package com.weltatro.bus.activities.mexx

import android.app.Application
import android.os.Message
import android.widget.Button
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.ui.NativeMessageHolder2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MexxMessageActivityTest {

    /** The message screen's panel: its back button hands the message back as answered and leaves the screen. */
    @Test
    fun backButtonAnswersTheMessageAndLeaves() {
        UiMessageQueue(Runnable::run)
        val state = BankIDActivity.State.shared
        state.setPendingMessage(NativeMessageHolder2(Message.obtain()))
        val controller = Robolectric.buildActivity(MexxMessageActivity::class.java)
        // onCreate resolves its handler's looper by a hidden name (GUIDE rule 1) after laying out the screen.
        try {
            controller.create()
        } catch (expected: ClassNotFoundException) {
        }
        val screen = controller.start().get()
        val panel = screen.findViewById<android.view.View>(R.id.mexx_message_fragment)
        val back = panel.findViewById<Button>(R.id.secondaryButton)
        assertFalse(screen.isFinishing)
        back.performClick()
        assertNull(state.currentHolder())
        assertTrue(screen.isFinishing)
    }
}
