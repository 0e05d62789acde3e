/*
 * Maps integer method codes to fixed results: the instance path can yield ValueSource.fetch(),
 * while the static path yields null for every code.
 */
package app.ui

class FunctionDispatcher2 {
    private fun dispatch(method: Int, vararg args: Any?): Any? =
        when (method % (0x866613cd.toInt() xor Constants.value())) {
            1 -> ValueSource.fetch()
            else -> null
        }

    /**
     * The cast throws unless code 6644 produces an Int result.
     */
    fun sizeValue(): Int = dispatch(6644) as Int

    fun invokeVararg(method: Int, vararg args: Any?): Any? = dispatch(method, *args)
    companion object {
        @JvmStatic
        fun dispatchStatic(method: Int, vararg args: Any?): Any? =
            when (method % (0x866613cd.toInt() xor Constants.value())) {
                4 -> null
                else -> null
            }

        @JvmStatic
        fun reset() {
            dispatchStatic(112935)
        }
    }
}
