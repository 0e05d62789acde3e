/*
 * Sums every entry's weight, integer-divides by the entry count, then adds the baseline.
 */
package app.ui

object MeasureUtil {
    fun averageSize(measured: Measured): Int {
        val items = measured.entries()
        var sum = 0
        for (index in items.indices) {
            sum += items[index].weight()
        }
        return sum / items.size + measured.baseline()
    }
}
