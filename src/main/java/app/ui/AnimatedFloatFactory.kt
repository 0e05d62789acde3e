/*
 * Adapts float animation to the untyped AnimatedValueFactory contract by narrowing both endpoints
 * to Float and delegating to AnimationRunner with the stored selector.
 */
package app.ui

class AnimatedFloatFactory(
    @JvmField val selector: Selector<Float>
) : AnimatedValueFactory {
    override suspend fun createAnimation(
        scope: Transformer7,
        initial: Any?,
        target: Any?,
        onUpdate: Function1<Any?, Unit>
    ): ValueHolder29<Any?, Shape2> {
        // A non-Number initial or target throws ClassCastException; Int or Double endpoints are
        // converted with toFloat.
        return animate(scope, (initial as Number).toFloat(), (target as Number).toFloat(), onUpdate)
    }

    suspend fun animate(
        transform: Transformer7,
        initial: Float,
        target: Float,
        onUpdate: Function1<Float, Unit>
    ): ValueHolder29<Float, Shape2> {
        return AnimationRunner.run(transform, initial, 0F.createDefault(target), selector, onUpdate)
    }
}
