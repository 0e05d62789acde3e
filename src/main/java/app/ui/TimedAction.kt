/*
 * Describes a timed node by its clock, delay and period. create builds a TimedActionNode from
 * these three values, update copies them onto an existing node, and invoke forwards to the
 * callback. Equality and hashing use only clock, delay and period, so two actions that differ only
 * in their callback compare equal.
 */
package app.ui

class TimedAction(
    val clock: SpanKey,
    val delay: Long,
    val period: Long,
    val callback: SingleArgFunction<TransitionHolder2, Unit>
) : AbstractKeyedHolder<TimedActionNode>() {
    override fun create(): TimedActionNode {
        return TimedActionNode(clock, delay, period)
    }

    override operator fun invoke(param1: TransitionHolder2) {
        callback.invoke(param1)
    }

    override fun update(node: TimedActionNode) {
        node.setClock(clock)
        node.setDelay(delay)
        node.setPeriod(period)
    }

    /**
     * The same instance returns true at once. Otherwise the type, clock, delay and period must all
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if(this !== other) {
            if(other !is TimedAction) {
                return false
            }
            else {
                if(clock != other.clock) {
                    return false
                }
                if(delay != other.delay) {
                    return false
                }
                else {
                    if(period != other.period) {
                        return false
                    }
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with multiplier 31. For example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (clock.hashCode() * 0x1F + delay.hashCode()) * 0x1F + period.hashCode()
    }
}
