/*
 * Adapts Transformer2 to a two-argument function, calling transform with a leading 0; the result
 * may be null.
 */
package app.ui

@Marker4
class ValueMapper2(
    @JvmField val transformer: Transformer2,
) : Lambda<Int?>(2), Function2<Int, Direction2, Int?> {
    override operator fun invoke(
        total: Int,
        value: Direction2,
    ): Int? =
        transformer.transform(
            0,
            total,
            value,
        )
}
