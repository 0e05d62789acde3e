/*
 * A producer whose every invocation returns null.
 */
package app.ui

private object EmptySupplier : ValueProducer<SupplierValue?> {
    override fun invoke(): SupplierValue? = null
}
