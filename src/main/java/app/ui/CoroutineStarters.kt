/*
 * Builds and starts coroutine continuations from plain function blocks, in forms with no receiver,
 * a receiver, or a receiver plus a value. Each builder picks its continuation class by whether the
 * completion's context is the EmptyContext3 object itself. A block that is a CoroutineObject
 * builds or runs itself instead. The dispatching start functions give a CoroutineObject the
 * completion unchanged. Any other block gets the completion passed through probeCoroutineCreated
 * and then wrapCompletion first, and the block's return value is handed back as is.
 */
package app.ui

@PublishedApi
internal object CoroutineStarters {
    @PublishedApi
    internal fun createCoroutine(
        completion: Continuation2<Any?>,
        block: SingleArgFunction<Continuation2<Any?>, Any?>
    ): Continuation2<Any?> {
        val context = completion.context

        // This is an identity test, so only the EmptyContext3 instance selects SuspendBlock12. Any
        // other context, even an equal one, goes to SuspendDispatcher along with that context.
        return if (context === EmptyContext3) {
            SuspendBlock12(completion, block)
        } else {
            SuspendDispatcher(completion, context, block)
        }
    }

    @PublishedApi
    internal fun createCoroutineUnintercepted(
        block: SingleArgFunction<Continuation2<Any?>, Any?>,
        completion: Continuation2<Any?>
    ): Continuation2<Any?> {
        // Every branch below receives this probed completion, never the caller's original.
        val probeCompletion = probeCoroutineCreated(completion)

        // A CoroutineObject makes its own continuation through create. Other blocks go into
        // SuspendContinuation16 or SuspendBlock5, chosen by the same EmptyContext3 identity test.
        return if (block is CoroutineObject) {
            block.create(probeCompletion)
        } else {
            val context = probeCompletion.context

            if (context === EmptyContext3) {
                SuspendContinuation16(probeCompletion, block)
            } else {
                SuspendBlock5(probeCompletion, context, block)
            }
        }
    }

    @PublishedApi
    internal fun createCoroutineUninterceptedWithReceiver(
        block: BinaryFunction2<Any?, Continuation2<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation2<Any?>
    ): Continuation2<Any?> {
        val probeCompletion = probeCoroutineCreated(completion)

        // Same choice as createCoroutineUnintercepted, except that the receiver is passed to
        // create or stored in SuspendCallback3 or SuspendLambda next to the block.
        return if (block is CoroutineObject) {
            block.create(receiver, probeCompletion)
        } else {
            val context = probeCompletion.context

            if (context === EmptyContext3) {
                SuspendCallback3(probeCompletion, block, receiver)
            } else {
                SuspendLambda(probeCompletion, context, block, receiver)
            }
        }
    }

    /**
     * Wraps a completion with no block: SuspendLambdaBase when the context is EmptyContext3
     * itself, otherwise CoroutineWrapper, which also keeps the context.
     */
    @PublishedApi
    internal fun wrapCompletion(completion: Continuation2<Any?>): Continuation2<Any?> {
        val context = completion.context

        return if (context === EmptyContext3) {
            SuspendLambdaBase(completion)
        } else {
            CoroutineWrapper(completion, context)
        }
    }

    @PublishedApi
    internal fun intercept(completion: Continuation2<Any?>): Continuation2<Any?> {
        // A completion that is not a ContinuationImpl7, or whose intercepted() gives null, is
        // returned unchanged.
        return (completion as? ContinuationImpl7)?.intercepted() ?: completion
    }

    @PublishedApi
    internal fun startCoroutine3(
        block: Function3<Any?, Any?, Continuation2<Any?>, Any?>,
        receiver: Any?,
        value: Any?,
        completion: Continuation2<Any?>
    ): Any? {
        // Non-CoroutineObject blocks go through startCoroutineIntercepted3, which wraps the
        // completion. A CoroutineObject is invoked with the original completion.
        return if (block !is CoroutineObject) {
            startCoroutineIntercepted3(block, receiver, value, completion)
        } else {
            block.invoke(receiver, value, completion)
        }
    }

    @PublishedApi
    internal fun startCoroutine(
        block: BinaryFunction2<Any?, Continuation2<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation2<Any?>
    ): Any? {
        return if (block !is CoroutineObject) {
            startCoroutineWithReceiver(block, receiver, completion)
        } else {
            block.invoke(receiver, completion)
        }
    }

    @PublishedApi
    internal fun startCoroutineWithReceiver(
        block: BinaryFunction2<Any?, Continuation2<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation2<Any?>
    ): Any? {
        // The block sees only the wrapped continuation, not the caller's completion.
        val coroutine = wrapCompletion(probeCoroutineCreated(completion))
        return block.invoke(receiver, coroutine)
    }

    @PublishedApi
    internal fun startCoroutineIntercepted3(
        block: Function3<Any?, Any?, Continuation2<Any?>, Any?>,
        receiver: Any?,
        value: Any?,
        completion: Continuation2<Any?>
    ): Any? {
        val coroutine = wrapCompletion(probeCoroutineCreated(completion))
        return block.invoke(receiver, value, coroutine)
    }

    @PublishedApi
    internal fun startCoroutineIntercepted(
        block: SingleArgFunction<Continuation2<Any?>, Any?>,
        completion: Continuation2<Any?>
    ): Any? {
        val coroutine = wrapCompletion(probeCoroutineCreated(completion))
        return block.invoke(coroutine)
    }

    @PublishedApi
    internal fun startCoroutineUninterceptedOrReturn(
        block: SingleArgFunction<Continuation2<Any?>, Any?>,
        completion: Continuation2<Any?>
    ): Any? {
        // Blocks that are not coroutine objects get a wrapping completion first
        return if (block !is CoroutineObject) {
            startCoroutineIntercepted(block, completion)
        } else {
            block.invoke(completion)
        }
    }
}
