/*
 * A singleton function over a ChannelSlot, Int and Long that ignores its arguments and always
 * throws IllegalStateException with a CryptoUtil.decode message.
 */
package app.ui

object NoOpLambda3 : (ChannelSlot, Int, Long) -> Void? {
    /**
     * Throws IllegalStateException on call.
     */

    override fun invoke(
        channelSegment: ChannelSlot,
        int: Int,
        long: Long
    ): Void? =
        throw IllegalStateException(
            CryptoUtil.decode(
                "", (StringSeed.current() xor -28357).toShort()
            )
        )
}
