/*
 * A Frame4 subclass whose three timeout overrides all pass a selector to handleCall. handleCall
 * reduces the selector by a divisor from SlotStore.slot1() and forwards any remainder other than
 * 7, 10 or 11 to super.dispatch. In the matched cases the setters only type-check their arguments
 * and return this, and cancellation does nothing.
 */
package app.ui

import app.ui.SlotStore
import java.util.concurrent.TimeUnit

@ClassMarker
class TimeoutContext: Frame4() {
    override fun withTimeout(timeoutMillis: Long): Frame4 {
        return handleCall(232512, timeoutMillis) as Frame4
    }

    override fun cancelTimeout() {
        handleCall(33225)
    }

    override fun withTimeoutUnit(timeoutMillis: Long, unit: TimeUnit): Frame4 {
        return handleCall(252445, timeoutMillis, unit) as Frame4
    }

    private fun handleCall(selector: Int, vararg p: Any?): Any? {
        var result: TimeoutContext? = null
        val reduced = selector % (0x866613cd.toInt() xor SlotStore.slot1())
        when (reduced) {
            7 -> {
                // The cast throws ClassCastException on a wrong type; the value itself is not
                // kept.
                p[0] as Long
                result = this
            }

            10 -> {
            }

            11 -> {
                p[0] as Long
                p[1] as TimeUnit
                result = this
            }

            else -> return super.dispatch(reduced, *p)
        }
        // Cases 7 and 11 return this, while case 10 returns null, which cancelTimeout discards.
        return result
    }

    override fun dispatch(selector: Int, vararg p: Any?): Any? { return handleCall(selector, *p) }
}
