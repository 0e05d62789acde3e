/*
 * Gives BaseDispatcher delay and scheduled-task support by routing both through one keyed dispatch
 * method. That method runs the matching DelaySchedulerDefaults call for the keys it handles and
 * passes every other key to the base class. Subclasses must supply resumeAfterDelay and
 * asDelayedDispatcher.
 */
package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class DelayedDispatcher : BaseDispatcher(), DelayScheduler {
    @Deprecated(
        message = "Deprecated without replacement as an internal method never intended for public use",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Whatever dispatch returns becomes the lambda's result: COROUTINE_SUSPENDED suspends the
     * caller, and any other value resumes it at once.
     */
    override suspend fun delay(timeMillis: Long) =
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            dispatch(270708, timeMillis, continuation)
        }

    override fun scheduleTask(
        delayMillis: Long,
        block: Runnable,
        context: KeyedContext
    ): CancelHandle = dispatch(37169, delayMillis, block, context) as CancelHandle

    abstract override fun resumeAfterDelay(
        delayMillis: Long,
        continuation: Delegate
    )

    abstract fun asDelayedDispatcher(): DelayedDispatcher

    // Runs the operation selected by the key's remainder, else hands it to the base class
    @Suppress("UNCHECKED_CAST")
    private fun dispatch(key: Int, vararg args: Any?): Any? {
        // Kotlin's remainder keeps the sign of key, so a negative key gives a remainder of zero or
        // less.
        val normalized = key % (0x866613cd.toInt() xor SlotStore.seedValue())

        return when (normalized) {
            3954 -> DelaySchedulerDefaults.scheduleTask(this, args[0] as Long, args[1] as Runnable, args[2] as KeyedContext)
            4988 -> DelaySchedulerDefaults.delay(this, args[0] as Long, args[1] as Continuation2<Unit>)
            else -> super.dispatchAny(normalized, *args)
        }
    }

    /**
     * Because this override exists, calls made through the base type reach this class's cases
     * before the base class sees them.
     */
    override fun dispatchAny(key: Int, vararg args: Any?): Any? = dispatch(key, *args)
}
