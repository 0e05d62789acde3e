package com.weltatro.bus.activities.authsign

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.Message
import android.view.View
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignActivityTest {

    /** The show-sign message that opened the screen is its order: shown, not opened again; cancel or back closes it. */
    @Test
    fun takesTheOrderOfTheShowSignMessageAndCancelsIt() {
        val screen = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        screen.screenHandler.sendMessage(Message.obtain(screen.screenHandler, BankIDActivity.MSG_SHOW_SIGN))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.order)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.text_to_be_signed_scroll).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_overlay).visibility)

        screen.findViewById<View>(R.id.cancel_button).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)

        val back = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }

    class Opener : BankIDActivity()

    /** The queue hands the show-sign message from the screen that opens the sign screen on to it, once: a cancel opens nothing again. */
    @Test
    fun theOrderGoesOnToTheSignScreenAndACancelDoesNotReopenIt() {
        val queue = UiMessageQueue(Executor { it.run() })
        fun until(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10000
            while (!done() && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val opener = Robolectric.buildActivity(Opener::class.java).setup()
        queue.post(Message.obtain(null, BankIDActivity.MSG_SHOW_SIGN))
        var started: android.content.Intent? = null
        until { shadowOf(opener.get()).nextStartedActivity?.also { started = it } != null }
        opener.pause()
        val sign = Robolectric.buildActivity(SignActivity::class.java, started).setup()
        until { sign.get().order != null }
        assertNotNull(sign.get().order)

        sign.get().findViewById<View>(R.id.cancel_button).performClick()
        sign.pause().stop().destroy()
        opener.resume()
        repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertNull(shadowOf(opener.get()).nextStartedActivity)
        assertFalse(queue.hasMessage(BankIDActivity.MSG_SHOW_SIGN))
        UiMessageQueue.stopRunning(queue)
    }
}
