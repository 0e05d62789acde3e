package app.ui

import java.util.concurrent.CancellationException

interface CancellableJob2 : CoroutineBase {
  override val isCompleted: Boolean
  override val isCancelled: Boolean
  override val isActive: Boolean
  override val cancellationException: CancellationException
  override val onJoin: JoinClause
  override val parent: CoroutineBase?
  override val handle: CaptureParams
  override val isCancelledOrNull: Boolean
  override val key: KeyProvider<*>

  @Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x")
  override fun cancel()

  @Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x")
  override fun cancel(cause: Throwable?): Boolean

  override fun cancel(cause: CancellationException?)

  override suspend fun join()

  override fun <E : KeyedContext.Element> get(key: KeyProvider<E>): E?

  override fun minusKey(key: KeyProvider<*>): KeyedContext

  override fun <R> readPacket(initial: R, operation: (R, KeyedContext.Element) -> R): R

  override operator fun plus(context: KeyedContext): KeyedContext

  override fun onFinish(handler: (Throwable?) -> Unit): Registration

  override fun onFinish(cancelling: Boolean, immediately: Boolean, handler: (Throwable?) -> Unit): Registration

  override fun attach(child: ChildTask): ChildLink

  fun start(): Boolean

  fun cancelInternal(cause: Throwable): Boolean

  @Deprecated("Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.", level = DeprecationLevel.ERROR)
  override operator fun plus(context: CoroutineBase): CoroutineBase
}
