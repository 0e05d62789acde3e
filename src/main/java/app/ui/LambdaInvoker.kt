/*
 * Adapts a call to ComposableHelpersKt.content into a two-argument Composer and Int function that
 * carries the stored owner, extra, key and flags.
 */
package app.ui

class LambdaInvoker(
    val owner: ItemAdapterContract,
    val extra: Any?,
    val key: Int,
    val flags: Any?,
    val mask: Int,
) : LambdaBase(arity = 2),
    BinaryFunction2<Any?, Any?, PathSegmentTable> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): PathSegmentTable {
        this.invoke(p1 as Composer, (p2 as Number).toInt())
        return PathSegmentTable
    }

    operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is ignored, and the stored mask with its lowest bit set goes
        // through Flag.update.
        ComposableHelpersKt.content(this.owner, this.extra, this.key, this.flags, composer, Flag.update(this.mask or 1))
    }
}
