/*
 * Sets the store's kind to the default kind each time it is invoked.
 */
package app.ui

internal object ApplyAction2 : Function1<ValueStore, Unit> {
    override fun invoke(p1: ValueStore) {
        update(p1)
    }

    fun update(state: ValueStore) {
        ComposeDsl.setKind(
            state,
            ValueKind2.Companion.defaultKind()
        )
    }
}
