/*
 * For one interval, visits each index inside both the interval and the activation to adapterView
 * window. At each index it computes a value with the interval's mapper, or with
 * PowerOfTwo3.forIndex when there is no mapper, records it in maxValue, and stores it in format's
 * array shifted by format.offset.
 */
package app.ui

class RangeFiller(private val activation: Int,
    private val adapterView: Int, private val maxValue: KeyIndexTable<Any>,
    private val format: ArrayWindow) : LambdaBase(1), SingleArgFunction<IndexedValue2<out RangeSpec>, Unit> {
    override fun invoke(interval: IndexedValue2<out RangeSpec>) {
        val negativeMode: SingleArgFunction<Int, Any?>? = interval.range.mapper
        // Example: with activation 5, adapterView 9, start 3 and count 4, the loop covers 5 to 6,
        // and the mapper receives 2 and 3.
        var i: Int = maxOf(activation, interval.start)
        val last: Int = minOf(adapterView, interval.start + interval.count - 1)
        if (i <= last) {
            while (true) {
                val position: Any = negativeMode?.invoke(i - interval.start) ?: PowerOfTwo3.forIndex(i)
                maxValue.record(position, i)
                format.array[i - format.offset] = position
                if (i == last) {
                    return
                }
                i++
            }
        }
    }
}
