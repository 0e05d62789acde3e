/*
 * Property holder keyed as DrawTransform: reads go through the wrapped Snapshot2's deprecatedNoOp,
 * and writes go through its stateRecord.
 */
package app.ui

/**
 * Hands context updates and restores on to [state].
 */
internal class ForwardingStateHolder(
    private val state: Snapshot2
) : DrawTransform, Valued<Snapshot2> {
    override val key: ContextKey<*>
        get() = DrawTransform

    override fun getValue(property: KeyedContext): Snapshot2 = state.deprecatedNoOp()

    override fun setValue(property: KeyedContext, value: Snapshot2) {
        state.stateRecord(value)
    }
}
