package app.ui

import kotlinx.coroutines.delay

/**
 * Waits, enables the entry stored under [fallback], waits the remaining time and then confirms.
 */
suspend fun delayedAction3(
    primary: KeyEventJobs,
    fallback: Long
) {
    StateHolder3(primary, King3.main()).run {
        val delta = delayMillis - epochMillis
        delay(epochMillis)
        primary.onDismiss.get(fallback)?.enabled = true
        delay(delta)
        primary.onConfirm()
    }
}
