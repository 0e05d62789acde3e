package app.ui

/**
 * A reusable [SingleArgFunction] that does nothing with its [ValueStore] argument.
 */
internal object NoOpHandler5 : SingleArgFunction<ValueStore, Unit> {
    override fun invoke(value: ValueStore) {} // No operation
}
