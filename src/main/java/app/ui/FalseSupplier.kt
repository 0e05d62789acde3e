/*
 * Supplies a constant false as a singleton zero-argument value producer.
 */
package app.ui

object FalseSupplier : LambdaBase<Boolean>(0), ValueProducer<Boolean> {

    override fun invoke(): Boolean {
        return false
    }
}
