/*
 * Packages a deferred Image call as a two-argument lambda that adds the caller's composer to the
 * stored arguments.
 */
package app.ui

class ActionInvoker2(
    @JvmField val source: RippleSpec,
    @JvmField val case: String,
    @JvmField val modifier: Modifier,
    @JvmField val source2: Long,
    @JvmField val syncAxis: Int,
    @JvmField val willPan: Int
) : BaseLambda(2), (Composer, Int) -> Unit {
    override fun invoke(left: Composer, arg: Int) {
        // The lowest bit of syncAxis is set before ChangedFlags.update, and willPan is passed on
        // unchanged.
        Image(source, case, modifier, source2, left, ChangedFlags.update(syncAxis or 1), willPan)
    }
}
