/*
 * Wraps another Flow so that every channel operation is forwarded to it, while this object is also
 * a waiter job built on AbstractWaiter. Sends, receives, select clauses, closing and iteration go
 * straight to delegate, and only cancellation adds logic of its own. Every cancel path builds or
 * accepts an exception and ends in cancelInternal, which cancels delegate first and then this job
 * with that same exception.
 */
package app.ui

import java.util.concurrent.CancellationException

/**
 * Channel implementation that delegates to [delegate].
 */
public open class DelegatingChannel<E>(
    parentContext: JobContext,
    /**
     * The channel to which this channel delegates implementation.
     */
    public val delegate: Flow<E>,
    initParentJob: Boolean,
    active: Boolean,
) : AbstractWaiter<Unit>(parentContext, initParentJob, active), Flow<E> {

    /**
     * This instance seen as a channel.
     */
    public val channel: Flow<E> get() = this

    /**
     * Always cancels, using a fresh JobCancelledException whose message comes from
     * ChannelBase.cancellationMessage for this instance.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    override fun cancel() = cancelInternal(JobCancelledException(ChannelBase.cancellationMessage(this), null, this))

    // The given cause is ignored; a fresh cancellation exception is used instead.
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    /**
     * Returns true every time, even when this was already cancelled, because no isCancelled check
     * is made here.
     */
    final override fun cancel(cause: Throwable?): Boolean {
        cancelInternal(JobCancelledException(ChannelBase.cancellationMessage(this), null, this))
        return true
    }

    /**
     * Returns early once cancelled, so repeated calls do not cancel again, and a null cause is
     * replaced with a fresh JobCancelledException.
     */
    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: JobCancelledException(ChannelBase.cancellationMessage(this), null, this))
    }

    /**
     * Converts cause once with toCancellationException, so the delegate and this job receive the
     * identical exception, and the delegate is cancelled first.
     */
    override fun cancelInternal(cause: Throwable) {
        val exception = toCancellationException(cause)
        delegate.cancel(exception)
        cancelCoroutine(exception)
    }

    /**
     * Reflects the delegate's state, because this wrapper stores no elements of its own.
     */
    override val isEmpty: Boolean get() = delegate.isEmpty

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Deprecated in the favour of 'trySend' method",
        replaceWith = ReplaceWith("trySend(element).isSuccess")
    )
    override fun offer(element: E): Boolean = delegate.offer(element)

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Deprecated in the favour of 'tryReceive'. " +
            "Please note that the provided replacement does not rethrow channel's close cause as 'poll' did, " +
            "for the precise replacement please refer to the 'poll' documentation",
        replaceWith = ReplaceWith("tryReceive().getOrNull()")
    )
    override fun poll(): E? = delegate.poll()

    override val isClosedForSend: Boolean get() = delegate.isClosedForSend

    override val isClosedForReceive: Boolean get() = delegate.isClosedForReceive

    override suspend fun send(element: E) = delegate.send(element)

    override fun trySend(element: E): OperationResult<Unit> = delegate.trySend(element)

    override suspend fun receive(): E = delegate.receive()

    override suspend fun receiveCatching(): OperationResult<E> = delegate.receiveCatching()

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Deprecated in favor of 'receiveCatching'. " +
            "Please note that the provided replacement does not rethrow channel's close cause as 'receiveOrNull' did, " +
            "for the detailed replacement please refer to the 'receiveOrNull' documentation",
        replaceWith = ReplaceWith("receiveCatching().getOrNull()")
    )
    override suspend fun receiveOrNull(): E? = delegate.receiveOrNull()

    override fun tryReceive(): OperationResult<E> = delegate.tryReceive()

    override val onReceive: ReceiveClause<E> get() = delegate.onReceive

    override val onReceiveOrNull: ReceiveClause<E> get() = delegate.onReceiveOrNull

    override val onReceiveCatching: ReceiveClause<OperationResult<E>> get() = delegate.onReceiveCatching

    override val onSend: SendClause<E, SendPort<E>> get() = delegate.onSend

    /**
     * Closing reaches only delegate, and this job is neither cancelled nor completed here.
     */
    override fun close(cause: Throwable?): Boolean = delegate.close(cause)

    override fun invokeOnClose(handler: (Throwable?) -> Unit) = delegate.invokeOnClose(handler)

    /**
     * Iteration consumes from delegate, sharing its elements with receive and tryReceive callers.
     */
    override operator fun iterator(): Iterator2<E> = delegate.iterator()
}
