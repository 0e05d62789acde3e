/*
 * Opens a request by reading a generation number from the source's value under a swapped snapshot
 * token, then has the source's provider create the result.
 */
package app.ui

class ValueLoader(
    private val source: Source3,
) : IndexProvider {
    override fun open(request: Int): Cancellable {
        val tracker = Snapshot2.tracker
        val scopeToken = tracker.currentSnapshot()
        val callScope = scopeToken?.function()
        val previousToken = tracker.swap(scopeToken)
        val generation = try {
            (Source3.resolve(source).value as TextLayout2).lastLong()
        } finally {
            // This runs in finally so the previous token is put back even if resolve, the cast or
            // lastLong throws.
            tracker.restore(scopeToken, previousToken, callScope)
        }
        return source.provider().create(request, generation)
    }
}
