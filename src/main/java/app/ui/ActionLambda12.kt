/*
 * No-argument action that settles the captured drawer state with the captured density.
 */
package app.ui

internal class ActionLambda12(
    private val state: DrawerState,
    private val density: Density,
) : LambdaBase(accessor = 0), ValueProducer {

    override fun invoke() {
        state.settle(density)
    }
}
