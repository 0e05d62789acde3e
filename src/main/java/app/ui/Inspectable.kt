package app.ui

/**
 * Exposes a collection of [ReflectedType] values and an operation dispatcher.
 */
interface Inspectable {
    fun performOp(op: Int, vararg args: Any?): Any?

    fun inspectedTypes(): Collection<ReflectedType<*>>
}
