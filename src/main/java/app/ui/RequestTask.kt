/*
 * Runs one request of a TaskOwner2 on an executor and reports the outcome to a ResultHandler.
 * execute first claims a slot through the owner's scope lock, then submits this task. If the
 * executor refuses, reject reports an InterruptedIOException and execute releases the slot at
 * once. Otherwise run releases the slot when the work ends, after renaming the worker thread,
 * calling dispatch, and passing either the result or the wrapped failure to the handler.
 */
package app.ui

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger

internal class RequestTask(
    private val owner: TaskOwner2,
    private val resultHandler: ResultHandler
) : Runnable {
    /**
     * setCounter can replace this field with another task's instance, so several tasks may share
     * and update one counter.
     */
    @Volatile
    private var counter: AtomicInteger = AtomicInteger()

    fun execute(executor: ExecutorService) {
        val resource = owner.scope().lock()
        Assertions.check(resource)
        try {
            try {
                executor.execute(this)
                return
            } catch (err: RejectedExecutionException) {
                reject(err)
            }
        } catch (th: Throwable) {
            owner.scope().lock().release(this)
            throw th
        }
        owner.scope().lock().release(this)
    }

    fun reject(err: RejectedExecutionException) {
        val d = decodedMessage1()
        val exception = InterruptedIOException(d)
        exception.initCause(err)
        owner.cancelWith(exception)
        resultHandler.onFailure(owner, exception)
    }

    override fun run() {
        val logPrefix = decodedString2()
        val message = decodedMessage2()
        val threadName = StringBuilder(decodedThreadName()).append(owner.displayName()).toString()
        val currentThread = Thread.currentThread()
        val name = currentThread.name
        currentThread.name = threadName
        try {
            owner.owner().start()
            var succeeded = false
            try {
                val result = owner.dispatch()
                succeeded = true
                resultHandler.handle(owner, result)
            } catch (e: IOException) {
                // succeeded becomes true only after dispatch has returned. An IOException thrown
                // by handle is therefore logged at level 4 and is not reported a second time as a
                // failure.
                if (succeeded) {
                    SystemLog.current().log(StringBuilder(logPrefix).append(owner.toLoggableString()).toString(), 4, e)
                } else {
                    resultHandler.onFailure(owner, e)
                }
            } catch (th: Throwable) {
                owner.cancel()
                if (!succeeded) {
                    val sb = StringBuilder(message)
                    val append = sb.append(th)
                    val msg = append.toString()
                    val iox = IOException(msg)
                    iox.initCause(th)
                    resultHandler.onFailure(owner, iox)
                }
                if (th !is InterruptedException) {
                    throw th
                }
                Thread.currentThread().interrupt()
            } finally {
                owner.scope().lock().release(this)
            }
        } finally {
            // Restores the original thread name even if releasing the lock throws.
            currentThread.name = name
        }
    }

    fun owner(): TaskOwner2 {
        return owner
    }

    fun request() = owner.request()

    fun host(): String {
        return owner.request().url().host()
    }

    fun setCounter(other: RequestTask) {
        counter = other.counter
    }

    fun getCounter(): AtomicInteger {
        return counter
    }

    private fun decodedMessage1(): String {
        return ""
    }
    private fun decodedMessage2(): String {
        return ""
    }
    private fun decodedThreadName(): String {
        return ""
    }
    private fun decodedString2(): String {
        return ""
    }

}
