package app.ui

import kotlin.coroutines.Continuation

/**
 * A [SuspendLambda2] implementation for combining multiple flows with a transform function.
 *
 * @param sources The array of flows to combine.
 * @param completion The continuation for the coroutine.
 * @param scope The function that transforms the combined values.
 */
private class LayoutSuspendLambda(
    private val sources: Array<CollectableFlow<*>>,
    completion: Continuation<Any?>?,
    private val scope: QuadFunction<*, *, *, *, *>,
) : SuspendLambda2(2, completion),
    Function2<FlowCollector<Any?>, Continuation<Unit>, Any?> {
    private var value: Any? = null
    private var label: Int = 0

    /**
     * Creates a new continuation with the given collector and completion.
     *
     * @param collector The flow collector to use.
     * @param completion The continuation to use.
     * @return A new continuation.
     */
    private fun createWith(
        collector: Any?,
        completion: Continuation<Any?>,
    ): Continuation<Unit> {
        val lambda = LayoutSuspendLambda(sources, completion, scope)
        lambda.value = collector
        return lambda
    }

    /**
     * Creates a new continuation with the given value and completion.
     *
     * @param value The value to use as the collector.
     * @param completion The continuation to use.
     * @return A new continuation.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val cont = completion as Continuation<Any?>
        return createWith(value, cont)
    }

    /**
     * Invokes the function with the given input and completion.
     *
     * @param p1 The collector.
     * @param p2 The continuation.
     * @return The result of the invocation.
     */
    override fun invoke(
        p1: FlowCollector<Any?>,
        p2: Continuation<Unit>,
    ): Any? {
        return (create(p1, p2) as LayoutSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Invokes the suspend function with the given result.
     *
     * @param result The result of the suspension.
     * @return The result of the invocation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = IntrinsicsKt2.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                @Suppress("UNCHECKED_CAST")
                val collector = value as FlowCollector<Any?>

                val context = ContinuationFactory2.default()
                val handler = IconSuspendLambda(null, scope)
                label = 1
                if (FlowOperatorsKt6.combine(collector, sources, context, handler, this) == suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt2.throwOnFailure(result)
            }

            else -> {
                throw IllegalStateException(
                    StringDecoder.decode("", (DecodeKey.value() xor 0xffffd7d8.toInt()).toShort())
                )
            }
        }
        return Unit
    }
}
