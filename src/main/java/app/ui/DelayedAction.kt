/*
 * Runs block at once while owner is animating, otherwise through DelayHelper.delay(1500L). The
 * finally step then hides owner.
 */
package app.ui

private suspend fun delayedAction(owner: DialogState, block: suspend () -> Unit) {
    try {
        if (owner.isAnimating) block()
        else DelayHelper.delay(1500L) { block() }
    } finally {
        owner.isVisible = false
    }
}
