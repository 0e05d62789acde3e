/*
 * Produces the stopwatch timer's elapsed value as a Float each time it is invoked.
 */
package app.ui

internal class FloatProvider3(val source: Stopwatch) : LambdaBase<Float>(0), ValueProducer<Float> {
    override fun invoke(): Float {
        return source.getTimer().elapsed().toFloat()
    }
}
