/*
 * Reports whether the pager offset is strictly positive, so zero gives false.
 */
package app.ui

class PositiveCheck(val state: PagerState) :
    LambdaBase<Boolean>(0), ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        return state.getOffset() > 0f
    }
}
