package com.weltatro.cava

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiMessageQueueTest {
    private fun deliverUntil(got: List<Int>, count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (got.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Messages wait until a screen binds and reach it in order; only what it hands back reaches the next screen. */
    @Test
    fun messagesWaitForAScreenAndWhatItHandsBackFollowsTheNextOne() {
        val queue = UiMessageQueue(Executor { it.run() })
        assertSame(queue, UiMessageQueue.getInstance())
        queue.post(Message.obtain(null, UiMessageQueue.MSG_4))
        queue.post(Message.obtain(null, UiMessageQueue.MSG_7))
        assertTrue(queue.hasMessage(UiMessageQueue.MSG_4))

        val first = mutableListOf<Int>()
        queue.attach(null, Handler(Looper.getMainLooper()) {
            first += it.what
            if (it.what == UiMessageQueue.MSG_7) queue.enqueue(it)
            true
        })
        deliverUntil(first, 2)
        assertEquals(listOf(UiMessageQueue.MSG_4, UiMessageQueue.MSG_7), first)
        assertFalse(queue.hasMessage(UiMessageQueue.MSG_4))

        val second = mutableListOf<Int>()
        queue.attach(null, Handler(Looper.getMainLooper()) { second += it.what; true })
        deliverUntil(second, 1)
        assertEquals(listOf(UiMessageQueue.MSG_7), second)

        queue.enqueue(Message.obtain(null, UiMessageQueue.MSG_4))
        assertTrue(queue.hasMessage(UiMessageQueue.MSG_4))
        queue.clearDelayed()
        assertFalse(queue.hasMessage(UiMessageQueue.MSG_4))
        UiMessageQueue.stopRunning(queue)
    }

    /** Clearing the queue discards what no screen took, and releases the native objects they carry. */
    @Test
    fun clearQueueDiscardsAndReleases() {
        val queue = UiMessageQueue(Executor { it.run() })
        val native = NativeObject(1L, 2L)
        queue.post(Message.obtain(null, UiMessageQueue.MSG_11, native))
        queue.post(Message.obtain(null, UiMessageQueue.MSG_2))
        assertTrue(queue.hasMessage(UiMessageQueue.MSG_11))
        queue.clearQueue()
        assertFalse(queue.hasMessage(UiMessageQueue.MSG_11))
        assertFalse(queue.hasMessage(UiMessageQueue.MSG_2))
        assertEquals(NativeObject.STATE_RELEASED, native.released)
        UiMessageQueue.stopRunning(queue)
    }

    @Test
    fun counterHandsOutFreshIds() {
        val a = UiMessageQueue.nextCounter()
        val b = UiMessageQueue.nextCounter()
        assertTrue(a >= 100)
        assertTrue(b > a)
    }
}
