/*
 * Composable lambda of arity two that captures divider arguments and redraws HorizontalDivider2
 * with them whenever the composer calls it.
 */
package app.ui

class DrawPathLambda(
    private val modifier: Modifier,
    private val f: Float,
    private val l: Long,
    private val index: Int,
    private val tint: Int,
) : LambdaBase(2),
    BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The low bit of index is always set before ChangedFlags.update.
        HorizontalDivider2(
            modifier = modifier,
            f = f,
            l = l,
            p1 = p1,
            p2 = ChangedFlags.update(index or 1),
            p3 = tint,
        )
    }
}
