/*
 * Supplies a constant false to anything that asks a ValueProducer of Boolean.
 */
package app.ui

object AlwaysFalse3 : ValueProducer<Boolean> {
    override fun invoke(): Boolean = false
}
