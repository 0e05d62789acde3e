/*
 * Each time it is invoked, it returns Dispatch3.canScroll for the stored pagerState and
 * orientation.
 */
package app.ui

internal class BooleanThunk3(
    private val pagerState: PageState,
    private val orientation: CoroutineScope3
) : ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        return Dispatch3.canScroll(pagerState, orientation)
    }
}
