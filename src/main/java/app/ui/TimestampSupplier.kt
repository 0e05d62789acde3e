/*
 * Every read calls channel.provide(true, true) afresh and returns its timestamp.
 */
package app.ui

class TimestampSupplier(@JvmField val channel: ComposeState) : TimeSource3 {
	override fun currentTime(): Long = channel.provide(true, true).timestamp
}
