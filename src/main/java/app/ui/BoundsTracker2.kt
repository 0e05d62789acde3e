/*
 * Keeps the start from the first call's minimum index, moves the end to just past each call's
 * maximum index, and returns empty text.
 */
package app.ui

internal class BoundsTracker2(val startTracker: StateHolder, val endTracker: StateHolder) : (TokenValue2) -> CharSequence {
    override fun invoke(token: TokenValue2): CharSequence {
        // The value -1 means unset, so only the first call fills the start.
        if (startTracker.value == -1) {
            startTracker.value = token.state().minIndex()
        }
        endTracker.value = token.state().run { maxIndex() + 1 }
        return ""
    }
}
