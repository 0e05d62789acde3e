/*
 * Collects the upstream flow and, after each failure, asks the predicate whether to try again,
 * passing the collector, the error and the attempt count. Any answer other than true rethrows the
 * error.
 */
package app.ui

class RetryingCollector(val flow: CollectableFlow, val predicate: QuadFunction<Handler4, Throwable, Long, Boolean>): CollectableFlow {

    override suspend fun collect(collector: Handler4) {
        var attempt = 0L
        while (true) {
            // Returns the upstream failure, or null once the upstream completed normally
            val error = FlowCatching.catchUpstream(flow, collector) ?: return
            val shouldRetry = predicate(collector, error, attempt)
            if (shouldRetry != true) {
                throw error
            }
            // The first failure is reported with attempt 0 and the second with 1.
            attempt++
        }
    }
}
