/*
 * Function1 over ValueStore whose invoke ignores its argument and does nothing.
 */
package app.ui

internal object ApplyNoOp : Function1<ValueStore, Unit> {
    override fun invoke(p1: ValueStore) {}
}
