/*
 * Reads the wrapped entry's timestamp through TimedEntry5 on every call, without caching it.
 */
package app.ui

class TimestampAdapter(private val entry: TimedEntry5) : TimestampSource2 {
    override fun getTimestamp(): Long {
        return TimedEntry5.timestampOf(entry)
    }
}
