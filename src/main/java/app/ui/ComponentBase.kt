/*
 * Declares an abstract component that reports a name and a count and runs numbered slots with any
 * arguments.
 */
package app.ui

abstract class ComponentBase {
    abstract fun name(): String

    abstract fun count(): Int

    abstract fun invokeSlot(slot: Int, vararg args: Any?): Any?

    companion object {
        const val FLAG_NONE: Int = 0
    }

}
