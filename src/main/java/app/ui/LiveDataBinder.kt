/*
 * A suspending lambda. Started with an Interpolatable, it calls action with the value fetched from
 * source, that target and itself as continuation. create copies the captured action and source
 * into a new instance that holds the argument, and invoke runs that instance at once. label
 * records whether the single suspension point has been passed.
 */
package app.ui

class LiveDataBinder(
    val action: Function3<Any?, Interpolatable, Continuation<*>, Any?>,
    val source: ChannelSource,
    completion: Continuation<*>
) : SuspendLambda(2, completion), Function2<Interpolatable, Continuation<in Unit>, Any?> {

    var label = 0
    var receiver: Any? = null

    /**
     * Each call gets its own instance, so separate invocations never share label or receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val binder = LiveDataBinder(action, source, completion)
        binder.receiver = value
        return binder as Continuation<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.suspended()
        val state = label
        // On resume with label 1 a failure is rethrown and Unit is returned; any other nonzero
        // label raises IllegalStateException.
        if (state != 0) {
            if (state != 1) {
                // Decodes the obfuscated message text.
                val seed = (CipherSeed.value() xor 0xffffcd89.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.of(codePoint)
                    codes[index] = decoder.decode(decoder.offset(codePoint) - (seed + seed + index))
                    index++
                }
                val message = String(codes, 0, index)
                throw IllegalStateException(message)
            }
            ResultKt2.throwOnFailure(result)
        } else {
            ResultKt2.throwOnFailure(result)
            val target = receiver as Interpolatable
            // label is set before action runs so that a suspended call resumes into the finished
            // branch.
            label = 1
            if (action.invoke(ChannelSource.get(source), target, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(p1: Interpolatable, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as LiveDataBinder).invokeSuspend(Unit)
    }
}
