/*
 * A singleton function that binds ValueKind2.Default on the store it receives.
 */
package app.ui

object InvokeUnitLambda : Function1<ValueStore, Unit> {
    override fun invoke(it: ValueStore) {
        it.bind(ValueKind2.Default)
    }
}
