/*
 * Reads epoch milliseconds from System.currentTimeMillis into a Timestamp.
 */
package app.ui

internal class SystemClock2 : ClockSource2 {
    override fun now(): Timestamp =
        Timestamp.fromEpochMilliseconds(java.lang.System.currentTimeMillis())
}
