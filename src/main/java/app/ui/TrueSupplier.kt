/*
 * A zero-argument lambda object whose `invoke` always returns `true`.
 */
package app.ui

object TrueSupplier : LambdaBase<Boolean>(0), ValueProducer<Boolean> {
    override fun invoke(): Boolean = true
}
