/*
 * Static forwarders for context-element operations on a TaskHandle (cancel, combine, fold, find,
 * remove key). Each method hands its arguments to TaskHandleDefaults and returns its result
 * unchanged.
 */
package app.ui

object CoroutineOps2 {
    /**
     * Warning-level deprecation: Kotlin callers still compile and the call still cancels through
     * TaskHandleDefaults.
     */
    @Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.WARNING)
    fun cancelScope(scope: TaskHandle<*>) {
        TaskHandleDefaults.cancelScope(scope)
    }

    /**
     * Error-level deprecation makes a Kotlin call fail to compile, while the method stays in the
     * bytecode for already-built callers.
     */
    @Deprecated(
        message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.",
        level = DeprecationLevel.ERROR
    )
    fun <T> plus(handle: TaskHandle<T>, other: Job): Job = TaskHandleDefaults.plus(handle, other)

    /**
     * The operation receives the accumulator and a CaptureParams, and its result becomes the
     * accumulator for the next step.
     */
    fun <T, R> fold(handle: TaskHandle<T>, initial: R, operation: (R, CaptureParams) -> R): R =
        TaskHandleDefaults.fold(handle, initial, operation)

    fun <T, E : CaptureParams> find(handle: TaskHandle<T>, key: KeyProvider3<E>): E? =
        TaskHandleDefaults.find(handle, key)

    fun <T> minusKey(handle: TaskHandle<T>, key: KeyProvider3<*>): CaptureTarget =
        TaskHandleDefaults.minusKey(handle, key)

    fun <T> plus(handle: TaskHandle<T>, context: CaptureTarget): CaptureTarget =
        TaskHandleDefaults.plus(handle, context)
}
