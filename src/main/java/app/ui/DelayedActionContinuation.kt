/*
 * Sets the flag after a 100 ms delay, and only when shouldDelay is true.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun Request2.delayedAction(shouldDelay: Boolean, flagHolder: FlagHolder3) {
    if (shouldDelay) {
        delay(100)
        flagHolder.setFlag()
    }
}
