/*
 * Adapts the stored pager state and scope into a boolean producer through Dispatch3.
 */
package app.ui

internal class BooleanSupplierLambda(
    val actual: PagerState,
    val scope: CoroutineScope3
) : ValueProducer<kotlin.Boolean> {
    override fun invoke(): kotlin.Boolean = Dispatch3.dispatch(actual, scope)
}
