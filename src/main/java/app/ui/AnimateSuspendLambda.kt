/*
 * Suspending two-argument lambda that waits on a ChannelSource until it reaches a target float.
 * create copies the captured source and value into a fresh instance bound to the new continuation,
 * and invoke runs that copy from its start. invokeSuspend is a label-driven state machine: label 0
 * calls awaitValue and returns the suspension marker if that call suspends, label 1 resumes after
 * it, and any other label throws IllegalStateException.
 */
package app.ui

class AnimateSuspendLambda(
    @JvmField val source: ChannelSource,
    @JvmField val value: Float,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope3, Continuation<in Unit>, Any?> {

    /**
     * Resume point of the state machine; it is set to 1 before awaitValue is called so that a
     * resumed invokeSuspend takes the second branch instead of calling again.
     */
    @JvmField
    var label: Int = 0

    override fun create(input: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return AnimateSuspendLambda(source, value, continuation) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = IntrinsicsJvm2.getCOROUTINE_SUSPENDED()
        when (label) {
            0 -> {
                // Rethrows a failure handed in as the result before any work starts.
                ResultKt.throwOnFailure(result)
                val animateSource = source
                val target = value
                label = 1
                if (animateSource.awaitValue(target, this) == suspended) {
                    return suspended
                }
            }
            // Resuming after awaitValue: a failed result is rethrown here, otherwise the lambda
            // finishes with Unit.
            1 -> ResultKt.throwOnFailure(result)
            else -> {
                // Decode the error message
                val key = (DefaultIds.slot1() xor 0x7825).toShort()
                val offset = (DefaultIds.slot1() xor 0x1133).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val entry = CharEntry.of(codePoint)
                    codes[count] = entry.charOf(key + count + entry.codeOf(codePoint) + offset)
                    count++
                }
                val message = String(codes, 0, count)
                throw IllegalStateException(message)
            }
        }
        return Unit.INSTANCE
    }

    override fun invoke(coroutineScope: CoroutineScope3, continuation: Continuation<in Unit>): Any? {
        return (create(coroutineScope, continuation) as AnimateSuspendLambda).invokeSuspend(Unit.INSTANCE)
    }
}
