/*
 * Opens or closes the repository by mode, suspending while it does, and updates the enabled flag
 * through ContextHolder.
 */
package app.ui

internal suspend fun StateCollector7(
    mode: ActionType,
    repository: Repository2,
    enabled: MutableValueHolder<Boolean>
) {
    when (mode) {
        ActionType.OPEN -> {
            ContextHolder.set(enabled, true)
            repository.open()
        }
        // CLOSE clears enabled only after close returns, while CLOSE_IMMEDIATELY clears it before
        // closing starts.
        ActionType.CLOSE -> {
            repository.close()
            ContextHolder.set(enabled, false)
        }
        ActionType.CLOSE_IMMEDIATELY -> {
            ContextHolder.set(enabled, false)
            repository.close()
        }
    }
}
