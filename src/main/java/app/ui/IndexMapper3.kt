/*
 * Turns an item index into a measured lazy item, using that index's size and the extent measured
 * from offset zero.
 */
package app.ui

internal class IndexMapper3(
    private val sizes: SizeProvider,
    private val builder: AbstractRecordBuilder,
) : LambdaBase(1), SingleArgFunction<Int, MeasuredLazyItem> {
    override fun invoke(p1: Int): MeasuredLazyItem {
        val size = sizes.sizeOf(p1)
        val extent = sizes.extentOf(0, size)
        return builder.measure(p1, 0, size, extent)
    }
}
