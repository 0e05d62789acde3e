/*
 * Follows a drag toward the adjacent page and runs a scroll job for it. onDrag picks the target
 * from the first or last visible item and the sign of the drag. It starts a job through the layout
 * when the target changes, and nudges that job once the drag passes the current item's edge.
 * onFlingStart discards the target and the job when a fling points elsewhere.
 */
package app.ui

/**
 * Keeps track of the "target" page while scrolling.
 */
class PagerFlingTracker(
    private val pageCount: Int = 2
) : RenderCallback2 {
    /**
     * -1 means no target is being tracked.
     */
    private var targetPage: Int = -1
    private var forward: Boolean = false
    private var job: Cancellable? = null

    override fun onFlingStart(layout: IndexProvider, state: IndexedEntry) {
        if (targetPage != -1 && state.visibleItems.isNotEmpty()) {
            val targetPageFromFling =
                if (forward) state.visibleItems.first().index + 1
                else state.visibleItems.last().index - 1
            // A fling that implies a different page clears the target and cancels its job.
            if (
                targetPage !=
                targetPageFromFling
            ) {
                targetPage = -1
                job?.cancel()
                job = null
            }
        }
    }

    override fun onDrag(
        layout: IndexProvider,
        offset: Float,
        state: IndexedEntry
    ) {
        if (state.visibleItems.isEmpty()) return

        // A negative offset is forward, so a first visible index of 3 targets page 4; otherwise a
        // last visible index of 5 targets page 4.
        val newForward = offset < 0
        val newTargetPage = if (newForward) {
            state.visibleItems.first().index + 1
        } else {
            state.visibleItems.last().index - 1
        }

        // Targets out of range, such as forward from the last page, do nothing.
        if (newTargetPage in 0 until state.pageCount) {
            if (newTargetPage != targetPage) {
                if (forward != newForward) {
                    // Forward direction has changed.
                    // Cancel previous scroll forward job
                    job?.cancel()
                }
                forward = newForward
                targetPage = newTargetPage
                job = layout.startAnimation(targetPage)
            }
            if (newForward) {
                val currentFirst = state.visibleItems.first()
                val distanceToCurrent = currentFirst.offset +
                    currentFirst.size +
                    state.spacing -
                    state.viewportStart
                if (distanceToCurrent < -offset) {
                    job?.nudge()
                }
            } else {
                val currentLast = state.visibleItems.last()
                val distanceToCurrent = state.viewportEnd - currentLast.size
                if (distanceToCurrent < offset) {
                    job?.nudge()
                }
            }
        }
    }

    /**
     * Places pageCount slots from numPlaceholders onward: with 2 and 3, that gives slots 3 and 4.
     */
    override fun onPlaceholders(layout: PlaceholderScope, numPlaceholders: Int) {
        repeat(pageCount) {
            layout.place(it + numPlaceholders)
        }
    }
}
