/*
 * Routes numbered calls. dispatch picks a branch from code modulo a divisor derived from
 * SlotStore.slot1(), and dispatchCheck is a typed entry point that sends a fixed code.
 */
package app.ui

object CallDispatcher3 {
    @JvmStatic
    fun dispatch(code: Int, vararg params: Any?): Any? {
        return when (code % (0x866613cd.toInt() xor SlotStore.slot1())) {
            // Only remainder 1 runs Flow4.check, and params must then hold at least four entries
            // of the cast types.
            1 -> {
                Flow4.check(
                    params[0] as Flow4,
                    params[1] as FlowMatcher,
                    params[2] as Int,
                    params[3]
                )
            }
            else -> null
        }
    }

    @JvmStatic
    fun dispatchCheck(
        flow: Flow4,
        matcher: FlowMatcher,
        value: Int,
        extra: Any?
    ): Boolean {
        // If the remainder is not 1, dispatch yields null and this cast throws.
        return dispatch(132861, flow, matcher, value, extra) as Boolean
    }
}
