package app.ui

class FloatSuspendLambda(
    val owner: StyleProvider,
    continuation: Continuation<FloatSuspendLambda>?
) : SuspendLambdaBase(3, continuation),
    Function3<CoroutineScope3, Float, Continuation<Unit>?, Any?> {
    var label = 0
    var value = 0f

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSuspension.coroutineSuspended()
        when(this.label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val current = this.value
                this.label = 1
                if (owner.styleFor().let { PathBuilderOwner.run(it, current, owner.measureOf(), owner.animationOf(), this)} === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultKt2.throwOnFailure(result)
            else -> {
                val base = (CipherSeed.slot1() xor 0xffff86ac.toInt()).toShort()
                val step = (CipherSeed.slot1() xor 0xffffda2f.toInt()).toShort()
                val decoded = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val code = reader.nextCode()
                    val codec = GlyphCodec.forCode(code)
                    decoded[index] = codec.fromIndex(
                        codec.toIndex(code) - (KeyTable.keys[index % KeyTable.keys.size] xor index * step + base)
                    )
                    index++
                }
                throw IllegalStateException(String(decoded, 0, index))
            }
        }

        return Unit
    }

    fun createFloat(
        scope: CoroutineScope3,
        f: Float, continuation: Continuation<Unit>?
    ): Any? {
        val lambda = FloatSuspendLambda(owner, continuation as Continuation<FloatSuspendLambda>?)
        lambda.value = f
        return lambda.invokeSuspend(Unit)
    }

    override fun invoke(scope: CoroutineScope3, f: Float, continuation: Continuation<Unit>?): Any? {
        return createFloat(scope, f, continuation)
    }
}
