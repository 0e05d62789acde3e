/*
 * Stores layout arguments and passes them, with the given composer, to target.layoutWith.
 */
package app.ui

class LayoutInvoker(
    private val target: DateRangeField,
    private val startValue: Long?,
    private val endValue: Long?,
    private val flags: Int,
    private val formatter: LocaleFormatter,
    private val transform: Modifier,
    private val bits: Int,
    private val count: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is always set before normalizeFlags, so bits 6 becomes 7; p2 is not used.
        target.layoutWith(startValue, endValue, flags, formatter, transform, p1,
            normalizeFlags(bits or 1), count
        )
    }
}
