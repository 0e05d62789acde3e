/*
 * Provides two flag setters that pass their arguments to dispatch under fixed operation codes.
 * Each code is reduced modulo a key-derived value before a branch is chosen.
 */
package app.ui

object FlagDispatcher {
    fun setFlag(value: Boolean) {
        dispatch(298937, value)
    }

    fun setFlagWith(
        value: Boolean,
        producer: ValueProducer<*>,
    ) {
        dispatch(126220, value, producer)
    }

    // The branches only check the argument types; every path returns null.
    fun dispatch(
        op: Int,
        vararg args: Any?,
    ): Any? {
        when (op % (0x866613cd.toInt() xor SlotStore.key())) {
            2 -> {
                // An argument of the wrong type throws ClassCastException at these casts.
                val value = args[0] as Boolean
            }

            3 -> {
                val value = args[0] as Boolean
                val producer = args[1] as ValueProducer<*>
            }
        }
        return null
    }
}
