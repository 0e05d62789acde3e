/*
 * Wraps a one-argument callback and sends every override through one private dispatcher keyed by
 * an integer feature code. The code is reduced modulo a value mixed from a constant and
 * SlotStore.nextSlot(), so which case runs for update, marker, equals or hashCode depends on that
 * store as well as on the code passed.
 */
package app.ui

class CallbackWrapper9(@JvmField val callback: Function1<Any?, Unit>) : Keyed, Comparable2 {
    override fun update(context: Any?) {
        dispatch(92313, context)
    }

    override fun marker(): Marker25<*> {
        return dispatch(258422) as Marker25<*>
    }

    override fun equals(value: Any?): Boolean {
        return dispatch(545368, value) as Boolean
    }

    override fun hashCode(): Int {
        return dispatch(273538) as Int
    }

    override fun handle(feature: Int, vararg args: Any?): Any? {
        return dispatch(feature, *args)
    }

    private fun dispatch(feature: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The chosen case depends on the current SlotStore.nextSlot() value; any remainder not
        // listed below returns null.
        when (feature % (0x866613cd.toInt() xor SlotStore.nextSlot())) {
            642 -> {
                val other = args[0]
                // Equality holds only when the other object also implements both Keyed and
                // Comparable2 and has an equal marker; anything else gives false.
                result = if (other is Keyed && other is Comparable2) marker() == other.marker() else false
            }
            1175 -> result = marker().hashCode()
            5954 -> {
                val value = args[0]
                // The first argument goes to the wrapped callback, and the result stays null.
                callback.invoke(value)
            }
            5988 -> result = callback
            else -> return null
        }
        return result
    }
}
