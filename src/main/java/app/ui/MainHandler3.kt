package app.ui

import java.util.concurrent.BlockingQueue

/**
 * Contract for a handler that posts, delays and removes work by HandlerToken, reports nanoTime,
 * wraps blocking queues and routes numeric dispatch codes.
 */
interface MainHandler3 {
    fun dispatch(fn: Int, vararg args: Any?): Any?


    fun remove(token: HandlerToken)

    fun nanoTime(): Long


    fun post(token: HandlerToken, action: Runnable)

    fun postDelayed(token: HandlerToken, delayMillis: Long)

    fun <T> wrap(delegate: BlockingQueue<T>): BlockingQueue<T>
}
