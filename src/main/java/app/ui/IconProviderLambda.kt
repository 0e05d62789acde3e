/*
 * A zero-argument producer that returns the listener's layout state on each call.
 */
package app.ui

class IconProviderLambda(
    val provider: ChangeListener2
) : LambdaBase<LayoutState3>(0), ValueProducer<LayoutState3> {
    override fun invoke(): LayoutState3 {
        return provider.getLayoutState()
    }
}
