/*
 * Builds a graphics-layer Modifier from an Offset producer, taking alpha from ElapsedTimeFunction
 * over that producer and x from PathIndexLambda over the density and focus holder, with touch mode
 * on and the current layer factory.
 */
package app.ui

class BuildLayerLambda(private val density: Density, private val focusRequester: MutableValueHolder<FocusRequesterValue>) : LambdaBase(1), Function1<ValueProducer<Offset>, Modifier> {
    override fun invoke(context: ValueProducer<Offset>): Modifier = applyGraphicsLayer(
        modifier = Modifier,
        alpha = ElapsedTimeFunction(context),
        x = PathIndexLambda(density, focusRequester),
        touchMode = true,
        factory = LayerFactoryProvider.current()
    )
}
