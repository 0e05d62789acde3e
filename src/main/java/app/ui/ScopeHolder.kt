/*
 * Answers both the suspending and the plain layout call by asking the source for the scope of the
 * given size. Each instance exposes its own private object as its lock.
 */
package app.ui

class ScopeHolder(val source: ScopeSource) : SuspendAction16 {

    private val lockObject = Any()

    override suspend fun layoutSuspend(sized: Sized): Any? {
        val scopeSource = source
        return scopeSource.scopeFor(sized)
    }

    override fun layout(sized: Sized): Any? {
        val scopeSource = source
        return scopeSource.scopeFor(sized)
    }

    override fun lock(): Any? {
        return lockObject
    }
}
