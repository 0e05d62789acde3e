/*
 * Loads pages repeatedly while the request's isDirect holds. Each pass opens a flow from the page
 * provider and loads from it, then collects pages into a shared holder. A PageResult is applied,
 * while a PageFailure or cancellation resets the loader.
 */
package app.ui

import java.util.concurrent.CancellationException

class LoadPagesLambda(
    private val pageSource: PageLoader
) {
    suspend operator fun invoke(scope: Request2) {
        while (scope.isDirect) {
            val holder = Holder2<Any?>()
            holder.value = pageSource.pageProvider?.openFlow()
            val nextSignal = holder.value
            // A null provider or any other value skips straight back to the isDirect check.
            if (nextSignal !is MetadataSource) continue
            pageSource.loadFrom(nextSignal)
            try {
                pageSource.collectPages(RequestStateCollector(holder, pageSource))
                // The collector stores the outcome of the load back into the holder.
                when (val result = holder.value) {
                    is PageResult -> pageSource.applyResult(result)
                    is PageFailure -> pageSource.reset()
                }
            } catch (e: CancellationException) {
                // A cancelled collection resets the loader, the same as a PageFailure.
                pageSource.reset()
            }
        }
    }
}
