/*
 * Wraps a single-argument function and implements the key, accept, equality and hash members by
 * routing each one through a private dispatch table keyed by an event code.
 */
package app.ui

class KeyedValue4(
    @JvmField val function: SingleArgFunction<Any?, Any?>
) : Keyed, Comparable2 {

    override val key: FunctionMarker<*>
        get() = dispatch(643716) as FunctionMarker<*>

    override fun accept(value: Any?) {
        dispatch(105599, value)
    }

    override fun equals(other: Any?): Boolean {
        return dispatch(638370, other) as Boolean
    }

    override fun hashCode(): Int {
        return dispatch(406398) as Int
    }

    override fun dispatchKey(event: Int, vararg parameters: Any?): Any? {
        return dispatch(event, *parameters)
    }

    // Every member is routed through this table; the case is the event code modulo a runtime value.
    private fun dispatch(event: Int, vararg parameters: Any?): Any? {
        // Which case a member reaches depends on the value from SlotStore.getSlot(). Kotlin's %
        // takes the dividend's sign, so these positive codes never give a negative remainder, and
        // any unlisted remainder yields null.
        return when (event % (0x866613cd.toInt() xor SlotStore.getSlot())) {
            642 -> {
                val other = parameters[0]
                // Equality holds only for objects that are both Keyed and Comparable2 with equal
                // keys. Reading key here re-enters dispatch through the key getter.
                if (other is Keyed && other is Comparable2) HashUtil.areEqual(key, other.key) else false
            }
            // The hash is taken from key, which is itself fetched through dispatch.
            1175 -> key.hashCode()
            5954 -> {
                function.invoke(parameters[0])
                null
            }
            5988 -> function
            else -> null
        }
    }
}
