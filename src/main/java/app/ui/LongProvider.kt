/*
 * Supplies a Long by fetching from the transport handle on every call, with no caching.
 */
package app.ui

internal class LongProvider(private val handle: TransportHandle) : ValueProducer<Long> {
    override fun invoke(): Long = handle.fetch()
}
