/*
 * Defines a job node that attaches itself to the given parent when built, and completes either
 * normally with Unit or with a FailureState holding a cause.
 */
package app.ui

open class BooleanFlagNode(job: ParentJob) : ChannelBase(true), CancellableJob2 {

    init {
        job.let { attachTo(it) }
    }

    /**
     * Computed once, after the init block has run, so it reflects the ancestors' state at
     * construction and does not follow later changes.
     */
    override val isStopped: Boolean = resolveStopped()

    override fun isClosed(): Boolean = finishWith(Unit)

    override fun closeWith(cause: Throwable): Boolean = finishWith(FailureState(cause))

    override val isOpen: Boolean get() = true

    // Walks up the parent chain and reports whether any ancestor is stopped.
    private fun resolveStopped(): Boolean {
        var parentRef = (currentElement() as? ScopeHandler2)?.parentNode() ?: return false
        while (true) {
            if (parentRef.isStopped) return true
            parentRef = (parentRef.currentElement() as? ScopeHandler2)?.parentNode() ?: return false
        }
    }
}
