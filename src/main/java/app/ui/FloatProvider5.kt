/*
 * Supplies a Float from MathUtil.bound, using the seed's unbound value, the source and the pager
 * offset.
 */
package app.ui

class FloatProvider5(
    @JvmField val source: Float,
    @JvmField val direction: PagerState2,
    @JvmField val seed: SeedSource3
) : LambdaBase<Float>(0), _u1ac1u1ace<Float> {

    override fun invoke(): Float = MathUtil.bound(
        MathUtil.unbound(seed), source, direction.offset()
    )
}
