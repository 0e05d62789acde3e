/*
 * Forwards start and end time requests to ClockSource.
 */
package app.ui

class ClockHelper {
    fun getStartTime(): Long {
        return ClockSource.start()
    }

    fun getEndTime(): Long {
        return ClockSource.end()
    }
}
