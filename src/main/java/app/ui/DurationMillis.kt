/*
 * Converts a Duration to whole milliseconds, dropping any sub-millisecond remainder.
 */
package app.ui

import java.time.Duration

object DurationMillis{
    fun toMillis(duration: Duration): Long = duration.toMillis()
}
