/*
 * Stateless three-argument function that measures with the given metrics, calling measureStart for
 * Direction2.START and measureEnd for every other direction.
 */
package app.ui

object SingletonInvoker : LambdaBase<Int>(3), TernaryFunction<TextMetrics, Direction2, Density, Int> {
    override fun invoke(axis: TextMetrics, availableExtra: Direction2, size: Density): Int {
        return if (availableExtra == Direction2.START) {
            axis.measureStart(size, availableExtra)
        } else {
            axis.measureEnd(size, availableExtra)
        }
    }
}
