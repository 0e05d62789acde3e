/*
 * Forwards the captured seed, value and block to the context's renderTo and ignores the offset.
 */
package app.ui

public class BlockRunner(
    val seed: SeedSource2,
    val value: Long,
    val block: PaintScope.() -> Unit,
) : Function2<RippleContext, PointOffset, Unit> {
    override fun invoke(p1: RippleContext, p2: PointOffset) {
        p1.renderTo(seed, value, block)
    }
}
