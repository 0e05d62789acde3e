/*
 * Singleton one-argument callback that calls reset on the given NodeMeasurer.
 */
package app.ui

object ResetAction : LambdaBase(1), SingleArgFunction<NodeMeasurer, Unit> {
    override fun invoke(it: NodeMeasurer) {
        it.reset()
    }
}
