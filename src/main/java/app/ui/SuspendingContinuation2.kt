/*
 * Holds continuation state for SuspendingTask.execute. On resume it stores the result, sets
 * label's sign bit, and then re-enters execute with itself.
 */
package app.ui

internal class SuspendingContinuation2(
    @JvmField val owner: SuspendingTask,
    completion: Completion<in SuspendingContinuation2>?
) : ContinuationImpl7(completion as Completion<Any?>?) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var tmp: Any? = null

    override fun invokeSuspend(id: Any?): Any? = SuspendingTask.execute(owner, this.also {
        result = id
        label = label or Integer.MIN_VALUE
    })
}
