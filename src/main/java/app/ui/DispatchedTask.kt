/*
 * Queues tasks in a lazily created deque that runNext drains one at a time, and tracks permits in
 * one Long counter; releasing the counter to zero calls onCancelled if a non-cancelable permit was
 * ever added.
 */
package app.ui

abstract class DispatchedTask : TaskDispatcher() {
    private var pending: RangeDeque<Task<*>>? = null
    private var permits = 0L
    private var pendingCancel = false

    fun enqueue(task: Task<*>) {
        pending.let { if (it == null) RangeDeque<Task<*>>().also { pending = it } else it }.addLast(task)
    }

    fun runNext(): Boolean = pending?.pollFirst()?.let {
        it.run()
        true
    } ?: false

    val hasPermits: Boolean get() = permits > 0
    /**
     * One cancelable permit adds 0x100000000, so atLimit turns true after a single cancelable
     * addPermit but only after 2^32 plain ones.
     */
    val atLimit: Boolean get() = permits >= permitsFor(isCancelable = true)
    fun releasePermit(isCancelable: Boolean = false) {
        permits -= permitsFor(isCancelable)
        // Positive counts return here; at zero or below, a negative count throws when
        // CalendarDebug.isEnabled, before the onCancelled check.
        if (permits > 0) return
        if (CalendarDebug.isEnabled && permits != 0L) throw AssertionError()
        if (pendingCancel) onCancelled()
    }

    fun addPermit(isCancelable: Boolean = false) {
        permits += permitsFor(isCancelable)
        if (!isCancelable) pendingCancel = true
    }

    // Cancelable permits are counted from bit 32 upwards, the others in the low bits.
    private fun permitsFor(isCancelable: Boolean) = if (isCancelable) 0x00000000_100000000L else 1L


    open val isAtLimit: Boolean get() = isQueueEmpty
    val isQueueEmpty: Boolean get() = pending.let { it === null || it.isEmpty() }
    open val nextDelay: Long get() = if (!isQueueEmpty) 0L else Long.MAX_VALUE
    /**
     * Reading this property runs the next queued task, if there is one.
     */
    open val remainingDelay: Long get() = if (!runNext()) Long.MAX_VALUE else 0L
    open val isStopped: Boolean get() = false
    open fun onCancelled(): Unit = Unit

    override fun withLabel(fragmentCount: Int, label: String): TaskDispatcher {
        reserve(fragmentCount)
        return create(this, label)
    }
}
