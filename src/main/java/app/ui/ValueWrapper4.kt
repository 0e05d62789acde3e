/*
 * Wraps a single-argument function and routes equals, hashCode, accept and delegate through
 * handle, each with a fixed code. handle reduces that code modulo a DispatchSeed-derived divisor
 * and picks a case. The cases cover delegate-based equality, delegate hash, invoking the function,
 * or returning the function itself.
 */
package app.ui

class ValueWrapper4(
    @JvmField val function: SingleArgFunction
) : Keyed, Comparable2 {

    override fun equals(other: Any?): Boolean {
        return handle(571940, other) as Boolean
    }

    override fun hashCode(): Int {
        return handle(519329) as Int
    }

    override fun accept(value: Any?) {
        handle(411177, value)
    }

    override fun dispatch(i: Int, vararg args: Any?): Any? {
        return handle(i, *args)
    }

    override fun delegate(): Marker25<*> {
        return handle(324852) as Marker25<*>
    }

    private fun handle(i: Int, vararg args: Any?): Any? {
        return when (i % (DispatchSeed.value() xor 0x866613cd.toInt())) {
            642 -> {
                val patch = args[0]
                // Equality needs the other object to implement both interfaces and to have an
                // equal delegate().
                patch is Keyed && patch is Comparable2 &&
                    this.delegate() == (patch as Comparable2).delegate()
            }
            1175 -> this.delegate().hashCode()
            5954 -> {
                val patch = args[0]
                this.function.invoke(patch)
                // Invoking returns null, so accept yields no value.
                null
            }
            5988 -> this.function
            else -> null
        }
    }
}
