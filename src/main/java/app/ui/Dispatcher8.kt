/*
 * Dispatch entry point that yields null for every id, including the one start sends.
 */
package app.ui

object Dispatcher8 {
    fun start () {
        dispatch(6644)
    }

    fun dispatch(i: Int, vararg os: Any?): Any? {
        return when (i % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> null
            else -> null
        }
    }
}
