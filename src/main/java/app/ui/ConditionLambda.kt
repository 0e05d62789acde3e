/*
 * Adapts Dispatch3.evaluate over a fixed pager state and scope into a no-argument Boolean
 * function.
 */
package app.ui

class ConditionLambda(
    private val pagerState: PagerState,
    private val scope: CoroutineScope3
) : Function0<Boolean> {
    override fun invoke() = Dispatch3.evaluate(pagerState, scope)
}
