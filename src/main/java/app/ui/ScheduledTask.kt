/*
 * Pairs an ordering key with a handler scope, which cancel stops quietly.
 */
package app.ui

class ScheduledTask internal constructor(val order: Defaults3, val scope: HandlerScope) {
    fun cancel() {
        scope.cancelWith(QuietCancellationException())

    }

    fun isNotBefore(other: ScheduledTask): Boolean {
        return order.compareTo(other.order) >= 0
    }
}
