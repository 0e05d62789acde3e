/*
 * Each invocation requests focus for focusSource and returns FocusController's result.
 */
package app.ui

internal class ResourceGuard(val focusSource: FocusSource) : ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        return FocusController.requestFocus(FocusSource.focusOf(focusSource))
    }
}
