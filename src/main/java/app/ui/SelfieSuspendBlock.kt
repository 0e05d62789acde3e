/*
 * Suspends while the scope runs a PagerBlock built from the pager.
 */
package app.ui

class SelfieSuspendBlock(
    val scope: FlowSource,
    val pager: Scheduler3
) {
    suspend fun run() {
        val block = PagerBlock(pager, null)
        scope.withPointerScope(block)
    }
}
