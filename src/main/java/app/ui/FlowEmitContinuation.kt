/*
 * Sends the value captured at construction to the given channel.
 */
package app.ui

class FlowEmitContinuation(private val value: Any?) {
    suspend operator fun invoke(channel: AdvertiseChannel) {
        channel.send(value)
    }
}
