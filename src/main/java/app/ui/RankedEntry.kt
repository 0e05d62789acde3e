/*
 * Pairs a RankKey with a HandlerScope so entries can be ordered by key and their scope cancelled.
 */
package app.ui

class RankedEntry(val first: RankKey, val second: HandlerScope) {

    fun compareTo(other: RankedEntry): Boolean {
        // Returns true when this key ranks at or above the other's.
        return first.compareTo(other.first) >= 0
    }

    fun cancel() = second.cancel(SilentCancellationException())

}
