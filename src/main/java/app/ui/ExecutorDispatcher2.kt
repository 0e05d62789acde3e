package app.ui

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Dispatches continuations to a custom Executor.
 */
public class ExecutorDispatcher2(
    public override val executor: Executor
) : Worker(), DelayScheduler {
    init {
        trySetRemoveOnCancelPolicy(executor)
    }

    override fun dispatch(context: KeyedContext, block: Runnable) {
        try {
            val wrappedBlock = ThreadHooks.current()?.wrap(block) ?: block
            executor.execute(wrappedBlock)
        } catch (e: RejectedExecutionException) {
            ThreadHooks.current()?.unpark()
            reportRejection(context, e)
            CoroutineDispatchers.io().dispatch(context, block)
        }
    }

    /**
     * Reports the rejected dispatch to [context] as a cancellation caused by [cause].
     */
    private fun reportRejection(context: KeyedContext, cause: RejectedExecutionException) {
        // The message is decoded at run time.
        val s = (Seeds.seed() xor 0xffffe7a9.toInt()).toShort()
        val s1 = (Seeds.seed() xor 0xffffbcfd.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val decoder = CharDecoder.of(c)
            val key = KeyTable.keys[i % KeyTable.keys.size]
            codes[i] = decoder.fromValue(decoder.toValue(c) - ((i * s1 + s) xor key.toInt()))
            i++
        }
        val exception = CancellationException(String(codes, 0, i), cause)
        context.report(exception)
    }

    override fun scheduleTask(timeMillis: Long, task: Runnable, context: KeyedContext): Lifecycle5 {
        return executor
            .takeIf { it is ScheduledExecutorService }
            ?.let { it as ScheduledExecutorService }
            ?.let { scheduleOn(it, task, context, timeMillis) }
            ?.let { FutureJob(it) }
            ?: FallbackDelay.scheduleTask(timeMillis, task, context)
    }

    override fun scheduleResume(timeMillis: Long, continuation: Delegate<Unit>) {
        val executorScheduledService = executor
            .takeIf { it is ScheduledExecutorService }
            ?.let { it as ScheduledExecutorService }
        val future = executorScheduledService
            ?.let { scheduleOn(it, ResumeTask(this, continuation), continuation.context, timeMillis) }
        if (future != null) {
            ContinuationDispatch.cancelOnResume(continuation, FutureHandle2(future))
        } else {
            FallbackDelay.scheduleResume(timeMillis, continuation)
        }
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Deprecated without replacement as an internal method never intended for public use"
    )
    override fun delay(time: Long, continuation: Continuation<Unit>): Any? =
        CoroutineBuilders2.delay(this, time, continuation)

    /**
     * Schedules the given task to be executed after a specified time period on the provided [ScheduledExecutorService].
     *
     * @param executor The scheduler to execute the task on.
     * @param task The task to be executed.
     * @param context The context of the coroutine.
     * @param timeMillis The time in milliseconds after which the task should be executed.
     *
     * @return The [ScheduledFuture] representing the scheduled task if the task is successfully scheduled.
     *         Returns null if the executor rejects the task.
     */
    private fun scheduleOn(executor: ScheduledExecutorService, task: Runnable, context: KeyedContext, timeMillis: Long): ScheduledFuture<*>? =
        try {
            executor.schedule(task, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            reportRejection(context, e)
            null
        }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun toString(): String = executor.toString()
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher2 && other.executor === executor
    override fun hashCode(): Int = System.identityHashCode(executor)
}
