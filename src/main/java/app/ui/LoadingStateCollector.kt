package app.ui

/**
 * Acquires a [ListItem2] through [startupSequence] once [fetchLocked] is ready,
 * and releases the held one (wrapped in a [ScopeHolder4]) once it is no longer
 * ready. [isActiveLocked] and [onAcquiredChanged] follow whether one is held.
 */
class LoadingStateCollector(
    private val fetchLocked: Event2,
    private val isActiveLocked: Callback3<Boolean>,
    private val startupSequence: Callback,
    private val activeFlag: Callback3<ListItem2>,
    private val onAcquiredChanged: (Boolean) -> Unit,
) {
    suspend fun collect() {
        when {
            fetchLocked.readyForFlush() && !isActiveLocked.value -> {
                val locked = ListItem2()
                startupSequence.advance(locked)
                activeFlag.update(locked)
                isActiveLocked.update(true)
                onAcquiredChanged(true)
            }
            !fetchLocked.readyForFlush() && isActiveLocked.value -> {
                val current = activeFlag.value
                if (current != null) {
                    startupSequence.advance(ScopeHolder4(current))
                }
                isActiveLocked.update(false)
                onAcquiredChanged(false)
            }
        }
    }
}
