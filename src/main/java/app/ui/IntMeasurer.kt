/*
 * Function object that measures TextMetrics against a Density, returning an Int.
 */
package app.ui

object IntMeasurer : Function2<TextMetrics, Density, Int> {
    override fun invoke(metrics: TextMetrics, density: Density): Int {
        return metrics.measure(density)
    }
}
