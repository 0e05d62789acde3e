/*
 * Routes calls by numeric selector: the selector's remainder, modulo a value derived from
 * SlotStore.key, picks a CancelledState operation, and any other remainder yields null.
 */
package app.ui

import com.weltatro.cava.steps.Step

object StepBridge3 {
    @JvmStatic
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        val result: Any?
        when (selector % (0x866613cd.toInt() xor SlotStore.key())) {
            1 -> result = CancelledState.stepOf(args[0] as CancelledState)
            2 -> result = CancelledState.isCancelled(args[0] as CancelledState)
            else -> return null
        }
        return result
    }

    @Deprecated("")
    @JvmStatic
    fun stepOf(c: CancelledState): Step? {
        return dispatch(445082, c) as Step?
    }

    @Deprecated("")
    @JvmStatic
    fun isCancelled(c: CancelledState): Boolean {
        return dispatch(99647, c) as Boolean
    }
}
