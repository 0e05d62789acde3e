/*
 * Returns catalog strings in round-robin order, advancing the shared index in state on each call.
 */
package app.ui

class RotatingStringSupplier(
    @JvmField val state: StateHolder,
    @JvmField val size: Int
) : LambdaBase<String>(0),
    Callable0<String> {

    override fun invoke(): String {
        val strings = StringCatalog.entries()
        // Post-increment: with size 3 and index 4, entry 1 is returned and index becomes 5.
        val index = state.index++ % size
        return strings[index] as String
    }
}
