/*
 * Wraps a channel that starts inactive and runs its actor coroutine lazily. The ref method takes
 * the delegate's reference before calling ensureStarted, and start runs completion with this
 * channel as receiver.
 */
package app.ui

import kotlin.coroutines.CoroutineContext

class ActorChannel<E>(
    context: CoroutineContext,
    channel: DeprecatedChannel<E>,
    block: SingleReferenceBlock3<MessageChannel<E>, Continuation2<Unit>, Any?>,
) : ChannelWrapper<E>(context, channel, active = false) {
    @JvmField
    val completion: Continuation2<Unit> =
        (startActor(block, this, this))

    public override fun ref(): ChannelRef<E> {
        val subscription = delegateChannel().ref()
        ensureStarted()
        return subscription
    }

    public override fun start() {
        completion.startCoroutine(this)
    }
}
