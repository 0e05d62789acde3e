/*
 * A coroutine body, written as a hand-built state machine, that copies the upstream flow into a
 * shared sink according to a StartPolicy. With eagerly it collects at once. With lazily it first
 * suspends until the sink's subscriptionCount yields a value that FirstSubscriberPredicate
 * accepts, and then collects. Any other policy turns subscriptionCount into a stream of commands,
 * drops repeated ones, and passes each to SharingCommandHandler through collectLatest, which
 * cancels the previous reaction. The label field records which suspension point to resume at.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnnotatedTextCollector(
    val started: StartPolicy,
    val upstream: Flow,
    val shared: SharedSink,
    val initialValue: Any?,
    completion: Continuation<*>?,

) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * Builds a fresh instance with the same captured values, so each run has its own label
     * starting at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnnotatedTextCollector(started, upstream, shared, initialValue, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as TaskScope, p2 as Continuation<in Unit>)
    }

    /**
     * Typed entry point that creates a new state machine and runs it until its first suspension or
     * until it completes.
     */
    fun invoke(scope: TaskScope, completion: Continuation<in Unit>): Any? {
        return (create(scope, completion) as AnnotatedTextCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 starts the work; labels 1 to 4 resume after the matching suspension point
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val policy = started
                if (policy === StartPolicy.eagerly) {
                    // label is set before the call so that, if collect suspends, the resumed call
                    // lands in the completion branch instead of starting over.
                    label = 1
                    if (upstream.collect(shared, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                // Policies that are neither eagerly nor lazily are driven by commands derived from
                // the subscriber count.
                if (started !== StartPolicy.lazily) {
                    val commands = FlowOps.distinctUntilChanged(started.command(shared.subscriptionCount))
                    val action = SharingCommandHandler(upstream, shared, initialValue, null)
                    label = 4
                    if (FlowOps.collectLatest(commands, action, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                val subscriptionCount = shared.subscriptionCount
                val predicate = FirstSubscriberPredicate(null)
                label = 2
                if (FlowOps.first(subscriptionCount, predicate, this) === suspended) {
                    return suspended
                }
            }
            1, 3, 4 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            // After the lazily wait resumes, control falls through to the collect below.
            2 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> throw IllegalStateException(
                MessageCipher.decode("", (ErrorSeed.get() xor 0xffffb4f4.toInt()).toShort())
            )
        }
        // This is reached only from label 0 under the lazily policy when first did not suspend, or
        // from label 2 after first resumed.
        label = 3
        if (upstream.collect(shared, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
