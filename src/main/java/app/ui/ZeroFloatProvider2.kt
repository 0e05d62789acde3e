/*
 * Shared producer that always returns 0.0f, declared with arity 0 to LambdaBase.
 */
package app.ui

object ZeroFloatProvider2 : LambdaBase<Float>(0), ValueProducer<Float> {
    override fun invoke(): Float = 0.0f
}
