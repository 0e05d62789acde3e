/*
 * Makes an array iterable: iterator() and dispatchOp both route through dispatchLocal, which picks
 * a branch by op modulo a mask derived from DispatchKey.value().
 */
package app.ui

/**
 * Iterable backed by a concrete array instance.
 */
class ArrayIterable(val items: Array<out Any?>) : Iterable<Any?>, Marker12 {
    override fun iterator(): Iterator<Any?> = dispatchLocal(280333) as Iterator<Any?>

    fun dispatchOp(op: Int, vararg args: Any?): Any? {
        return dispatchLocal(op, *args)
    }

    private fun dispatchLocal(op: Int, vararg args: Any?): Any? {
        return when (op % (0x866613cd.toInt() xor DispatchKey.value())) {
        // Only remainder 1327 yields an iterator over items; every other remainder returns null.
        1327 -> ArrayIterators.iterator(items)

        else -> null
        }
    }
}
