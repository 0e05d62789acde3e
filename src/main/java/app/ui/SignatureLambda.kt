/*
 * Builds a draw result for a layout state. It makes a shape sized from half the packed width and a
 * filter built from amount, then passes both to drawWith inside a ScopedAction together with the
 * condition and the flag.
 */
package app.ui

class SignatureLambda(amount: Long, condition: () -> Boolean, scrollAxis: Boolean) : Function1<LayoutState4, Result2> {
    private val amount = amount
    private val condition = condition
    /**
     * The scrollAxis constructor argument is kept under this name and passed to ScopedAction.
     */
    private val forceRefresh = scrollAxis
    override fun invoke(p1: LayoutState4): Result2 {
        // Half of the width packed into the upper 32 bits of the size
        val shape = ToggleContentKt.build(p1, Float.fromBits((p1.packedSize() shr 32).toInt()) / 2.0f)
        // The filter uses amount with fixed arguments 0, 2 and null.
        val filter = StyleFactory.createFilter(FilterStyle.Companion, amount, 0, 2, null)

        return p1.drawWith(
            ScopedAction(
                condition, forceRefresh,
                shape,
                filter,
            ),
        )
    }
}
