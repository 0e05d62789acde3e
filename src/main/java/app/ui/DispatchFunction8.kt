/*
 * Singleton three-argument function reference on ChannelBase; invoking it passes the channel,
 * continuation and value straight to ChannelBase.callReferenced.
 */
package app.ui

object DispatchFunction8 : FunctionReferenceImpl(
    3,
    ChannelBase::class.java,
    NameScrambler.unscramble("", (KeySeed.value() xor 0x6f5f).toShort()),
    TextScrambler.unscramble("", (KeySeed.value() xor 0x1e5).toShort()),
    0
), Function3<ChannelBase<*>, Continuation<*>, Any?, Unit> {
    override fun invoke(channelBase: ChannelBase<*>, continuation: Continuation<*>, obj: Any?) {
        ChannelBase.callReferenced(channelBase, continuation, obj)
    }
}
