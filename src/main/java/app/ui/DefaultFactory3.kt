/*
 * Creates a new Store around RunBlockLambda and runs setup on it before returning it.
 */
package app.ui

object DefaultFactory3 : LambdaBase(0), ValueProducer<Store> {
    override fun invoke(): Store =
        Store(RunBlockLambda)
            .apply { setup() }
}
