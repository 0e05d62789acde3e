/*
 * Declares a job interface that restates the members of Job and adds getCancellationCause. It is
 * deprecated at error level, so code that names it fails to compile.
 */
package app.ui

import java.util.concurrent.CancellationException

@kotlin.Deprecated("This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
interface DeprecatedJob : Job {
    /**
     * The no-argument cancel and cancel with a Throwable cause are deprecated at warning level, so
     * callers still compile but are warned. Cancel with a CancellationException carries no
     * deprecation.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    override fun cancel()
    override val isCancelled: Boolean
    override fun getCancellationException(): CancellationException
    override fun <R> fold(initial: R, operation: BinaryFunction2<R, KeyedContext, R>): R
    override suspend fun join()
    override fun minusKey(key: HolderProvider<*>): ExecutionContext
    override val isActive: Boolean
    override val parent: Job?
    override val children: IterableSource<Job>
    /**
     * There are two invokeOnCompletion overloads: this one takes the onCancelling and
     * invokeImmediately flags, and the other takes only the handler.
     */
    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: SingleArgFunction<Throwable?, Unit>): Lifecycle5
    override val key: HolderProvider<*>
    override val childSequence: ExtendedStateHolder<Job>
    override fun <E : KeyedContext> get(key: HolderProvider<E>): E?
    @Deprecated(level = DeprecationLevel.WARNING, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    override fun cancel(cause: Throwable?): Boolean
    /**
     * Error level forbids adding one job to another with plus, while the ExecutionContext overload
     * of plus stays usable.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.")
    override operator fun plus(other: Job): Job
    override operator fun plus(context: ExecutionContext): ExecutionContext
    override fun start(): Boolean
    override fun dispatch(code: Int, vararg args: Any?): Any?
    override fun cancel(cause: CancellationException?)
    override val isCompleted: Boolean
    /**
     * This is the only member declared here that does not override Job.
     */
    fun getCancellationCause(): CancellationException
    override fun invokeOnCompletion(handler: SingleArgFunction<Throwable?, Unit>): Lifecycle5
    override fun attachChild(child: AttachableChild): ContextElement5
}
