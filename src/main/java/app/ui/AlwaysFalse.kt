/*
 * Singleton zero-argument producer whose invoke always returns false.
 */
package app.ui

object AlwaysFalse : LambdaBase(0), ValueProducer<Boolean> {
    override fun invoke() = false
}
