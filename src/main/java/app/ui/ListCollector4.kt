/*
 * Collects the provided flow into a fresh list through a ListAppender bound to the receiver and
 * channel.
 */
package app.ui

class ListCollector4(private val flowSource: PageProvider, private val channel: ChannelRef) {
    suspend operator fun invoke(receiver: CoroutineScope3) {
        val buffer = mutableListOf<Any?>()
        flowSource.provide().collect(ListAppender(buffer, receiver, channel))
    }
}
