/*
 * Singleton producer that always returns null as its RippleSpec.
 */
package app.ui

object NullSupplier2 : ValueProducer<RippleSpec?> {
    override fun invoke(): RippleSpec? {
        return null
    }
}
