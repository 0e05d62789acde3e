/*
 * A time source that always reports the fixed value it was built with.
 */
package app.ui

class LongHolder(private val value: Long) : TimeSource3 {
    override fun currentTime(): Long = value
}
