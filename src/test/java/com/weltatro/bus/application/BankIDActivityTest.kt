package com.weltatro.bus.application

import android.app.Application
import android.os.Looper
import android.os.Message
import com.weltatro.cava.UiMessageQueue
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
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankIDActivityTest {

    class Screen : BankIDActivity() {
        var shown = -1
        override fun onMessage(message: Message) { shown = message.what }
    }

    private val activity = Robolectric.buildActivity(Screen::class.java).setup().get()

    private fun deliver(what: Int) {
        activity.screenHandler.sendMessage(Message.obtain(activity.screenHandler, what))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showSignMessageOpensSignScreen() {
        val queue = UiMessageQueue(Executor { it.run() })
        deliver(BankIDActivity.MSG_SHOW_SIGN)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BankIDActivity.SIGN_ACTIVITY, started.intent.component!!.className)
        assertEquals(BankIDActivity.REQUEST_SIGN, started.requestCode)
        assertEquals(BankIDActivity.REQUEST_SIGN, activity.getNavigator().waitingOn())
        // The message is kept for the sign screen, the next screen that the queue binds.
        assertTrue(queue.hasMessage(BankIDActivity.MSG_SHOW_SIGN))
        queue.clearDelayed()
        UiMessageQueue.stopRunning(queue)
    }

    @Test
    fun nativeMessageGoesToTheScreenAndOthersOpenNothing() {
        deliver(BankIDActivity.MSG_NATIVE_MESSAGE)
        assertEquals(BankIDActivity.MSG_NATIVE_MESSAGE, activity.shown)
        assertFalse(activity.routeMessage(Message.obtain(null, 99)))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Runs the main looper until [done] or [limitMs] have passed: the queue hands on from its own thread. */
    private fun until(limitMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMs
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The shown screen takes the queue's messages; a paused one gets them when it is shown again. */
    @Test
    fun queueMessagesReachTheShownScreenOnly() {
        val queue = UiMessageQueue(Executor { it.run() })
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        queue.post(Message.obtain(null, BankIDActivity.MSG_NATIVE_MESSAGE))
        until { screen.shown == BankIDActivity.MSG_NATIVE_MESSAGE }
        assertEquals(BankIDActivity.MSG_NATIVE_MESSAGE, screen.shown)

        screen.shown = -1
        controller.pause()
        queue.post(Message.obtain(null, BankIDActivity.MSG_NATIVE_MESSAGE))
        until(2000) { screen.shown == BankIDActivity.MSG_NATIVE_MESSAGE }
        assertEquals(-1, screen.shown)
        controller.resume()
        until { screen.shown == BankIDActivity.MSG_NATIVE_MESSAGE }
        assertEquals(BankIDActivity.MSG_NATIVE_MESSAGE, screen.shown)
        UiMessageQueue.stopRunning(queue)
    }

    class Taker : BankIDActivity() {
        var taken = -1
        override fun routeMessage(message: Message) =
            if (message.what == 99) { taken = 99; true } else super.routeMessage(message)
    }

    /** A message that the shown screen does not take is kept for the next screen that the queue binds. */
    @Test
    fun aMessageNoScreenTookGoesOnToTheNextScreen() {
        val queue = UiMessageQueue(Executor { it.run() })
        val first = Robolectric.buildActivity(Screen::class.java).setup()
        queue.post(Message.obtain(null, 99))
        // handed back by the shown screen: kept aside, no longer in the queue's running list
        until { queue.hasMessage(99) && synchronized(queue.queueLock) { UiMessageQueue.getQueue(queue).none { (it as Message).what == 99 } } }
        first.pause()
        val next = Robolectric.buildActivity(Taker::class.java).setup().get()
        until { next.taken == 99 }
        assertEquals(99, next.taken)
        UiMessageQueue.stopRunning(queue)
    }
}
