/*
 * Wraps a ChannelSource as a TaskHandle2 that hands out one counting sink and one forwarding
 * source over it. Cancelling aborts the channel itself.
 */
package app.ui

class ChannelPair(private val channel: ChannelSource) : TaskHandle2 {

	/**
	 * Made once at construction, so each sink() call returns this same object.
	 */
	val countingSink = CountingSink(
		channel, ChannelSource.of(channel).options.sink(), -1L, true
	)

	val forwardingSource = ForwardingSource2(
		channel, ChannelSource.of(channel).options.source(), -1L, true
	)

	override fun cancel() {
		channel.abort()
	}

	override fun source(): ResourceReader = forwardingSource

	override fun sink(): ByteSink = countingSink
}
