/*
 * Answers both time queries by delegating to LongSource, with currentTime using getUnspecified and
 * elapsedTime using getZero.
 */
package app.ui

class ClockSource {
    fun currentTime(): Long = LongSource.getUnspecified()

    fun elapsedTime(): Long = LongSource.getZero()
}
