/*
 * Collects a FlowSource by creating a SelfieSuspendBlock with it and the pager state inside
 * coroutineScope.
 */
package app.ui

import kotlinx.coroutines.coroutineScope

internal class SourceCollector(private val pagerState: TabPagerState) : SuspendAction {
    override suspend fun collect(source: FlowSource) {
        coroutineScope {
            SelfieSuspendBlock(source, pagerState)
        }
    }
}
