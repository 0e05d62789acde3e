/*
 * Contract for any source that reports a timestamp as a Long.
 */
package app.ui

interface TimestampSource3 {
    fun readTimestamp(): Long
}
