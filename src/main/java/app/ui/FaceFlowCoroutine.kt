/*
 * Runs one suspend step as a two-state coroutine: the first call wraps the stored scope and source
 * into a TransitionSuspendLambda and hands it to owner.suspendWith, and a resumption only rethrows
 * any failure before finishing with Unit. invoke builds a fresh instance through create on each
 * call, so each run has its own state and result.
 */
package app.ui

class FaceFlowCoroutine(
    @JvmField val owner: FlowSource,
    @JvmField val source: Overlay2,
    continuation: Continuation<FaceFlowCoroutine>
) : SuspendLambdaBase2(2, continuation as Continuation<Any?>),
    Function2<CoroutineScope3, Continuation<in Unit>, Any?> {
    /**
     * 0 before the first run, 1 while waiting on suspendWith; any other value makes invokeSuspend
     * throw.
     */
    @JvmField
    var state: Int = 0

    /**
     * Holds the value given to create, read as the scope on the first run.
     */
    @JvmField
    var result: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return FaceFlowCoroutine(
            owner,
            source,
            continuation as Continuation<FaceFlowCoroutine>
        ).also { it.result = value } as Continuation<Unit>
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()

        if (this.state == 0) {
            ResultKt2.throwOnFailure(p0)
            val scopedSource = TransitionSuspendLambda(
                result as CoroutineScope3,
                source,
                null
            )
            // Set before the call so that a resumption lands in the state-1 branch.
            this.state = 1
            val res = owner.suspendWith(scopedSource, this)
            if (res == suspended) {
                return suspended
            }
        } else {
            if (this.state != 1) {
                val key = (MaskKey.seed() xor 0xffffa0cb.toInt()).toShort()
                val offset = (MaskKey.seed() xor 0xffffb908.toInt()).toShort()
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                // Decodes the error message character by character.
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val decoder = CharDecoder.of(code)
                    chars[index] = decoder.charOf(key + index + decoder.codeOf(code) - offset)
                    index++
                }
                throw IllegalStateException(String(chars, 0, index))
            }
            // Rethrows a failure delivered by the resumed suspendWith call.
            ResultKt2.throwOnFailure(p0)
        }

        return Unit
    }

    override fun invoke(scope3: CoroutineScope3, continuation: Continuation<in Unit>): Any? {
        return (create(scope3, continuation) as FaceFlowCoroutine).invokeSuspend(Unit)
    }
}
