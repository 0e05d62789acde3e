/*
 * Runs a two-step suspending task that wraps the loader in a ViewModelHolder and collects the
 * chunk source into it. label records the step: 0 starts the collection, 1 is the resume after
 * collect suspended, and any other value throws. invoke makes a fresh copy through create and
 * starts it with Unit.
 */
package app.ui

class FetchContinuation2(
    val chunks: ChunkSource,
    val loader: LongWrapper2,
    completion: Continuation2<in FetchContinuation2>?,
) : SuspendLambda(2, completion as Continuation2<Any?>?), BinaryFunction2<Request2, Continuation2<in Unit>, Any?> {
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()
        when (this.label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val holder = ViewModelHolder(this.loader)
                // label is set before calling collect so that a suspended call resumes into step 1
                // instead of starting over.
                this.label = 1
                if (this.chunks.collect(holder, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                // On resume only a failed result matters; it is rethrown, otherwise the task ends
                // with Unit.
                ResultKt2.throwOnFailure(result)
            }

            else -> {
                val key = TextSeed.value()
                val mask = (((-30663).inv() and key) or (key.inv() and 0x77c6.inv())).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCode(code)
                    val raw = decoder.key(code)
                    val pad = KeyPad.values[count % KeyPad.values.size]
                    val keyValue = mask + mask + count
                    codes[count] = decoder.decode((pad.toInt() xor keyValue) + raw)
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        // The value argument is ignored; the copy reuses only chunks and loader.
        return FetchContinuation2(this.chunks, this.loader, completion as Continuation2<in FetchContinuation2>)
    }

    override fun invoke(p1: Request2, p2: Continuation2<in Unit>): Any? {
        return (create(p1, p2) as FetchContinuation2).invokeSuspend(Unit)
    }
}
