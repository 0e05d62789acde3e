/*
 * Counts a run of consecutive items, adding one when a new item arrives within the configured
 * window after the previous item and `probeValue` accepts the pair. Otherwise the count goes back
 * to 1.
 */
package app.ui

class StreakTracker(val config: Request) {
    var streak: Int = 0

    var lastItem: PropertyInfo? = null

    fun recordItem(event: PointerEventState) {
        // Uses only the first change; this fails when the changes are empty or the first one is
        // not a `PropertyInfo`.
        val item = event.changes()[0] as PropertyInfo
        val prev = lastItem
        streak = if (prev != null && isWithinWindow(prev, item) && isSameGroup(prev, item)) streak + 1 else 1
        lastItem = item
    }

    fun isWithinWindow(prev: PropertyInfo, current: PropertyInfo): Boolean {
        val elapsed = current.getTimestamp() - prev.getTimestamp()
        // The comparison is strict: with a 500 window, timestamps 100 and 600 give 500, so the
        // streak resets.
        return elapsed < config.getWindowMillis()
    }

    fun isSameGroup(prev: PropertyInfo, current: PropertyInfo): Boolean {
        return probeValue(config, prev, current)
    }
}
