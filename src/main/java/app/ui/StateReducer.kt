/*
 * Counts lifecycle-style markers in three counters and copies whether each count is positive onto
 * a DrawingNode. VisibilityHelper is notified only when one of the node's flags actually changes.
 */
package app.ui

class StateReducer<T>(
    val resumedCount: StateHolder,
    val startedCount: StateHolder,
    val visibleCount: StateHolder,
    private val holder: DrawingNode
) : FlowCollector<Marker9> {

    override suspend fun emit(value: Marker9) {
            // Each marker type moves exactly one counter by one, and any other Marker9 leaves all
            // counters unchanged.
            when (value) {
                is VibrationSettings -> resumedCount.count++
                is ViewModelHolder -> resumedCount.count--

                is DisposedMarker -> resumedCount.count--
                is DefaultConstants -> startedCount.count++
                is ContextHolder7 -> startedCount.count--

                is ListItem2 -> visibleCount.count++
                is ScopeHolder4 -> visibleCount.count--
            }

            // Only a positive count means active, so extra decrements that leave a count negative
            // still read as inactive. For example, a resumed count going from 1 to 0 clears
            // isVisible and triggers an update.
            val isResumed = resumedCount.count > 0
            val isStarted = startedCount.count > 0
            val isVisible = visibleCount.count > 0
            var changed = false
            if (holder.isVisible != isResumed) {
                holder.isVisible = isResumed
                changed = true
            }
            if (holder.isFocused != isStarted) {
                holder.isFocused = isStarted
                changed = true
            }
            if (holder.isEnabled != isVisible) {
                holder.isEnabled = isVisible
                changed = true
            }
            if (changed) {
                VisibilityHelper.update(holder)
            }
        }
    }
