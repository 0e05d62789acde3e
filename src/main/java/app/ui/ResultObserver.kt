package app.ui

/** Listener that forwards results to a [PageScrollState]. */
class ResultObserver(val pagerState: PageScrollState) : ResultListener<Refreshable> {
    override fun onResult(item: Refreshable) {
        PageScrollState.dispatch(pagerState, item)
    }
}
