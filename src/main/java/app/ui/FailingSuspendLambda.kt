/*
 * Two-argument suspend lambda that checks the incoming result and returns what
 * ScopeOwner.owner(scope) reads. invoke runs a fresh copy made by create, and a label other than 0
 * throws IllegalStateException with a message built at run time.
 */
package app.ui

class FailingSuspendLambda(
    @JvmField val scope: ScopeOwner,
    completion: Continuation2<*>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Request2, Continuation2<Int>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> = FailingSuspendLambda(scope, completion)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        if (label != 0) {
            // the error message is kept encoded and decoded char by char
            val key = (SeedGenerator.nextSeed() xor -19836).toShort()
            val step = (SeedGenerator.nextSeed() xor -31758).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                // Each code point maps to its codec's index, is shifted by (index * step) xor key,
                // and maps back, so the text depends on both seeds and the order in which they are
                // drawn.
                codes[index] = codec.fromIndex((index * step xor key.toInt()) + codec.toIndex(code))
                index++
            }
            throw IllegalStateException(String(codes, 0, index))
        }
        throwOnFailure(result)
        return ScopeOwner.owner(scope).readValue()
    }

    override fun invoke(p1: Request2, p2: Continuation2<Int>): Any? = (this.create(p1, p2) as FailingSuspendLambda).invokeSuspend(Unit)
}
