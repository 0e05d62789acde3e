/*
 * Provides one shared callback that applies `ValueKind2.Type.type3` to whichever `ValueStore` it
 * receives, through the infix `setKeyed` call.
 */
package app.ui

private object PathConfigurator : Lambda<Unit>(1), (ValueStore) -> Unit {
    override fun invoke(scope: ValueStore) {
        (scope setKeyed ValueKind2.Type.type3)
    }
}
