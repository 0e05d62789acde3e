/*
 * Callback that resets a holder's state, then releases the holder.
 */
package app.ui

class CompleteCallback(private val it: ContextHolder8) : () -> Unit {
    override fun invoke() {
        complete()
    }

    private fun complete() {
        // Merges the holder with a fresh default state before release.
        it.state = mergeState(it, defaultState())
        it.release()
    }
}
