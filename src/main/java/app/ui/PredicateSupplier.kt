/*
 * Zero-argument producer that reports, on each call, whether isSatisfied holds for the wrapped
 * owner.
 */
package app.ui

class PredicateSupplier(private val owner: Owner<FocusDirection>) :
    LambdaBase<Boolean>(0), ValueProducer<Boolean> {

    override fun invoke(): Boolean {
        return isSatisfied(owner)
    }
}
