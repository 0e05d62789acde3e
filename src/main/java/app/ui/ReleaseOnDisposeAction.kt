/*
 * Dispose callback that releases and detaches the SubcomposeNode's releasable, then adjusts focus
 * if the node is inactive.
 */
package app.ui

class ReleaseOnDisposeAction(
    val parentComposition: SubcomposeNode
) : (FocusChangeHandler) -> Unit {
    override fun invoke(
        view: FocusChangeHandler
    ) {
        // release the reference
        val releasable = SubcomposeNode.releasableOf(parentComposition)
        releasable?.release()
        // Cleared even when releasableOf gave null, so the node keeps no released reference.
        SubcomposeNode.setReleasable(parentComposition, null)

        // clear or redirect focus unless the node is still active
        if (!ReuseCheck.isActive(parentComposition)) {
            val currentFocus = parentComposition.focusRequester()
            // Skip leaves focus untouched; cancel clears the view's focus; any other requester is
            // reset.
            if (currentFocus != FocusRequesters.defaults.skip()) {
                if (parentComposition.focusRequester() == FocusRequesters.defaults.cancel()) {
                    view.clearFocus()
                } else {
                    parentComposition.focusRequester().reset()
                }
            }
        }
    }
}
