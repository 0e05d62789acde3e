package app.ui

/**
 * Runs the operation selected by [opcode] with the given arguments.
 */
interface RippleDispatcher {
    fun dispatch(opcode: Int, vararg args: Any?): Any?

    fun reset()
}
