/*
 * Runs a two-argument suspend lambda as a resumable state machine. The invoke method calls create
 * to get a fresh instance that holds the scope, then starts invokeSuspend on it. At label 0,
 * collector is wrapped in ContinuationImpl7 bound to the scope's coroutine context and passed to
 * upstream. Label 1 is the resume point after upstream suspended, and any other label throws
 * IllegalStateException.
 */
package app.ui

internal class CollectLambda(
    val upstream: BinaryFunction2<Any?, Any?, Any?>,
    val collector: MutableValueHolder,
    completion: Continuation<*>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<CoroutineScope3, Continuation<Unit>, Any?> {
    var label: Int = 0
    var scopeValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = CollectLambda(upstream, collector, completion)
        // The scope is kept here so that label 0 of invokeSuspend can read its coroutine context.
        lambda.scopeValue = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope3, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt2.check(result)
                val scope = scopeValue as CoroutineScope3
                val coroutineContext = scope.coroutineContext
                val safeCollector = ContinuationImpl7(collector, coroutineContext)
                // The label is advanced before upstream runs, so a resume after suspension enters
                // branch 1 instead of calling upstream again.
                label = 1
                // If upstream returns the suspension marker, it is passed outward. Otherwise
                // control falls through to return Unit at once.
                if (upstream(safeCollector, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultKt2.check(result)
            }
            else -> {
                val shift = (SlotStore.slot1() xor 0x22ae).toShort()
                val step = (SlotStore.slot1() xor 0x321a).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codes[length] = codec.fromInt(
                        codec.toInt(codePoint) -
                            (StringCrypt.KEY[length % StringCrypt.KEY.size].toInt() xor (length * step + shift))
                    )
                    length++
                }
                // The exception message is built from the key table at the time the exception is
                // thrown.
                throw IllegalStateException(String(codes, 0, length))
            }
        }
        return Unit
    }
}
