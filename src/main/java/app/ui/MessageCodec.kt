/*
 * Declares the operations of a message codec: opening inbound and outbound streams, reading and
 * writing messages, and asking for lengths, headers, endpoint and exchange details, with flush,
 * finish, cancel and completion calls for the exchange.
 */
package app.ui

/**
 * Writes outbound and reads inbound messages.
 */
public interface MessageCodec
{
    public companion object
    {
        public const val DEFAULT_VALUE: Int = 100
    }

    public fun cancel()

    public fun endpoint(): Endpoint

    public fun openInbound(message: InboundMessage): InboundStream

    public fun headerSet(): HeaderSet

    public fun openOutbound(message: OutboundMessage, length: Long): OutboundStream

    public fun details(): ExchangeDetails

    public fun flush()

    public fun readInbound(partial: Boolean): InboundMessageBuilder

    public fun finish()

    public fun writeOutbound(message: OutboundMessage)

    public fun isComplete(): Boolean

    public fun inboundLength(message: InboundMessage): Long
}
