/*
 * Routes its accessors through one private dispatch() that takes the opcode modulo a divisor
 * derived at runtime and maps remainders 1, 2 and 3 to host values, returning null otherwise.
 */
package app.ui

class Dispatcher18 {
    // Every accessor is routed through this opcode switch.
    private fun dispatch(opcode: Int, vararg args: Any?): Any? {
        return when (opcode % (0x866613CD.toInt() xor SwitchSeed.value())) {
            1 -> if (hasSomething()) PackedHost() else null
            2 -> PackedHost.defaultValue()
            3 -> PackedHost.emptyValue()
            else -> null
        }
    }

    fun lookupHost(): Tracer2? {
        return (dispatch(239149) as Tracer2?)
    }

    fun hasSomething(): Boolean {
        return (dispatch(431798) as Boolean)
    }

    /**
     * Public entry for any opcode; the same remainder mapping applies.
     */
    public fun dispatchAny(opcode: Int, vararg args: Any?): Any? {
        return dispatch(opcode, *args)
    }

    fun label(): String {
        return (dispatch(465012) as String)
    }
}
