/*
 * Each invoke creates a view from the inspector through ViewFactory5 and returns it as an
 * InputListener.
 */
package app.ui

class ProviderLambda(
    private val inspector: DelegatedSource
) : ValueProducer<InputListener>, LambdaBase<InputListener>(0) {

    override fun invoke(): InputListener {
        return asInputListener(ViewFactory5.createView(inspector = inspector))
    }

}
