/*
 * Returns true only when the runner's current float value is exactly 1f.
 */
package app.ui

internal class BooleanLambda(private val runner: PageSource<Float, Shape2>) : ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        return runner.getValue() == 1f
    }
}
