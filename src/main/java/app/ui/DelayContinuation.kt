/*
 * A two-argument suspend lambda that, when run, emits on its Tokens scope using the delay it was
 * built with. invoke makes a fresh copy through create, which stores the scope, and then runs that
 * copy's body once with Unit2.
 */
package app.ui

class DelayContinuation(
    val delayMillis: Long,
    continuation: Continuation2<Any?>?
) : SuspendLambdaBase(2, continuation), BinaryFunction2<Tokens, Continuation2<in Unit2>, Any?> {
    var label: Int = 0
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit2> {
        val continuation = DelayContinuation(delayMillis, completion as Continuation2<Any?>)
        continuation.scope = value
        return continuation as Continuation2<Unit2>
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSingletons.COROUTINE_SUSPENDED()
        // A nonzero label means the body was already entered, so it throws instead of running
        // twice.
        if (label != 0) {
            throw IllegalStateException(
                DigestHelper.decode(
                    "",
                    (RandomSource2.next() xor 0x2bf8).toShort(),
                    (RandomSource2.next() xor 0x7364).toShort()
                )
            )
        }
        ResultKt2.throwOnFailure(result)
        (scope as Tokens).emit(1.0f, delayMillis, 0.0f)
        return Unit2
    }

    override fun invoke(tokens: Tokens, completion: Continuation2<in Unit2>): Any? =
        (create(tokens, completion) as DelayContinuation).invokeSuspend(Unit2)
}
