/*
 * Holds one shared Boolean in active, which is read and written only by dispatch: case 1 returns
 * it and case 2 stores the first argument.
 */
package app.ui

object FlagHolder2 {

    @JvmField
    var active: Boolean = false

    // Routes calls through an operation code reduced by a runtime modulus.
    private fun dispatch(op: Int, vararg args: Any?): Any? {
        var result: Boolean? = null
        when (op % (0x866613cd.toInt() xor CipherBase.value())) {
            1 -> result = active
            2 -> active = args[0] as Boolean
            else -> return null
        }
        return result
    }

    fun isActive(): Boolean {
        // The Boolean cast needs dispatch to land on case 1, the only case that yields a non-null
        // value.
        return dispatch(372009) as Boolean
    }

    fun setActive(value: Boolean) {
        dispatch(179363, value)
    }

    fun route(op: Int, vararg args: Any?): Any? {
        return dispatch(op, *args)
    }
}
