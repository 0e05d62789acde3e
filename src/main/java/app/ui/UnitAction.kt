/*
 * Single shared one-argument callback that accepts a ValueStore and ignores it.
 */
package app.ui

object UnitAction : SingleArgFunction<ValueStore, Unit> {
    override fun invoke(value: ValueStore) {
        onEvent(value)
    }

    fun onEvent(value: ValueStore) = Unit
}
