/*
 * Three-argument function that calls measureStart for the Ltr direction and measureEnd for every
 * other direction, passing density and direction through.
 */
package app.ui

object ChoiceFunction : LambdaBase(3), Function3<TextMetrics, Direction2, Density, Int> {
    override fun invoke(metrics: TextMetrics, direction: Direction2, density: Density) =
        if (direction == Direction2.Ltr) {
            metrics.measureStart(density, direction)
        } else {
            metrics.measureEnd(density, direction)
        }
}
