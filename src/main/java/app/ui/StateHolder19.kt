/*
 * Holds pager-like scroll state: a page-count producer kept in a mutable state, and a
 * ScrollDelegate built from the start page, the offset fraction and that producer. All three
 * scrolling calls are forwarded to the delegate. The companion Saver uses list-based save and
 * restore lambdas.
 */
package app.ui

class SliderState(
    currentPage: Int = 0,
    offsetFraction: Float = 0.0f,
    pageCount: Producer<Int>,
) : Cell {
    var pageCountState: MutableValue<Producer<Int>> = StateFactory.createState(pageCount, null, 2, null)
    /**
     * Reads pageCountState.value once, when the state is built, and hands that producer to the
     * delegate.
     */
    var scrollState: ScrollDelegate = ScrollDelegates.create(currentPage, offsetFraction, pageCountState.value)

    override fun measure(
        priority: MutatePriority2,
        block: Callable2<in ScrollScope2, in Continuation2<in Unit2>, out Any?>,
        completion: Continuation2<in Unit2>,
    ): Any? {
        // The suspension marker is returned unchanged so the caller suspends; a finished result is
        // reported as Unit.
        val result = scrollState.measure(priority, block, completion)
        if (result === SuspendMarker.coroutineSuspended()) {
            return result
        }
        return Unit2.INSTANCE
    }

    override fun canScroll(): Boolean {
        return scrollState.canScroll()
    }

    override fun scroll(f: Float): Float {
        return scrollState.scroll(f)
    }

    companion object {
        val Saver: StateSaver<SliderState, *> =
            SaverBuilder.listSaver(SaveStateLambda.INSTANCE, RestoreStateLambda.INSTANCE)
    }
}
