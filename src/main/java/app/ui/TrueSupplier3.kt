/*
 * A stateless value producer whose every invocation returns true.
 */
package app.ui

object TrueSupplier3 : ValueProducer<Boolean> {
    override fun invoke(): Boolean = true
}
