/*
 * Holds at most one pending value, where -1 means none. cancelRequest stores the request's
 * comprehension only when nothing is pending. createChildren then takes that value, clears pending
 * and subscriber, and resumes the request with it.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class SubscriptionSource : Generator<Request<*>>() {
    var subscriber: Continuation<Unit>? = null
    var pending: Long = -1L

    override fun createChildren(request: Request<*>): Array<Continuation<Unit>?> {
        if (assertionsEnabled && pending < 0) {
            throw AssertionError()
        }
        val c = pending
        pending = -1L
        subscriber = null
        return request.resume(c)
    }

    override fun cancelRequest(request: Request<*>): Boolean {
        if (pending >= 0) {
            return false
        }
        pending = request.comprehension
        return true
    }
}
