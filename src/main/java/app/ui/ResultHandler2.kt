/*
 * Applies Type3 defaults to the given ValueStore through ComposeDsl.apply.
 */
package app.ui

object ResultHandler2 : (ValueStore) -> Unit {
    override fun invoke(p1: ValueStore) {
        ComposeDsl.apply(
            existing = p1, defaults = ValueKind2.Type3.default(),
        )
    }
}
