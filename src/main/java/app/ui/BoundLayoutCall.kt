/*
 * Captures the arguments of one Banner call so that call can be replayed later with a Composer.
 */
package app.ui

class BoundLayoutCall(
    private val modifier: Modifier,
    private val isLinear: Boolean,
    private val version: Long,
    private val resource: Int,
    private val isFlashing: Boolean,
    private val badgeColor: SingleArgFunction<in BannerItem, Unit>,
    private val nonRestartable: Int,
    private val exposedSize: Int
) : LambdaBase<Unit>(2), BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // nonRestartable or 1 forces the lowest bit on before ChangeFlags.update, so 6 becomes 7
        // and 7 stays 7. The Int passed to invoke is not forwarded.
        Banner(
            modifier,
            isLinear,
            version,
            resource,
            isFlashing,
            badgeColor,
            p1,
            ChangeFlags.update(nonRestartable or 1),
            exposedSize
        )
    }
}
