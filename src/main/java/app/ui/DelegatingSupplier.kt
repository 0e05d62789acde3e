/*
 * Wraps a ValueSource so that invoke routes through dispatch with a fixed code, and dispatch
 * returns the wrapped supplier's value only when that code reduces to the 1224 branch.
 */
package app.ui

class DelegatingSupplier(
    private val supplier: ValueSource<Any?>
) : ValueSource<Any?> {
    override fun dispatch(
        magic: Int,
        vararg args: Any?
    ): Any? {
        // Any reduced code other than 1224 yields null, and the wrapped supplier is not called.
        return when (magic % (SlotStore.first() xor -2040130611)) {
            1224 -> {
                return supplier.invoke()
            }
            else -> null
        }
    }

    override fun invoke(): Any? = dispatch(638952)
}
