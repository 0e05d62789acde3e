/*
 * Forwards a pager state to its anonymousMethod inside a suspending function.
 */
package app.ui

suspend fun loadContinuation2(pagerState: PagerState) {
    pagerState.anonymousMethod()
}
