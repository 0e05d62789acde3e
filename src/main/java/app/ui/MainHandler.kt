/*
 * Provides main-thread helpers: execute and runNow run the block on the calling thread at once,
 * while postDelayed queues it on a main-looper Handler and returns a token for cancel.
 */
package app.ui

import android.os.Handler
import android.os.Looper

object MainHandler {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(block: () -> Unit) {
        runNow(block)
    }

    @JvmStatic
    fun runNow(block: () -> Unit) {
        block()
    }

    @JvmStatic
    fun now(): Long {
        return System.currentTimeMillis()
    }

    @JvmStatic
    fun cancel(token: Any?) {
        // Tokens that are not a Runnable are ignored and nothing is removed.
        val runnable = token as? Runnable ?: return
        handler.removeCallbacks(runnable)
    }

    // Returns the posted task so it can later be passed to cancel().
    @JvmStatic
    fun postDelayed(delayMillis: Long, block: () -> Unit): Any {
        val runnable = BlockRunnable(block, 0)
        handler.postDelayed(runnable, delayMillis)
        return runnable
    }
}
