package app.ui

class CoroutineAction(
    val state: PositionState,
    completion: Continuation<in Unit>?
) : SuspendLambda(2, completion), Function2<CoroutineScope3, Continuation<in Unit>?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return CoroutineAction(state, completion as Continuation<in Unit>?) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope3, completion: Continuation<in Unit>?): Any? {
        return (create(scope, completion) as CoroutineAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED()
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                this.label = 1
                if (Scheduler3.awaitIdle(state, this) === suspended) return suspended
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException(
                decodeChars(
                    "",
                    (PcgRandom.seed() xor 0xffff9ab9.toInt()).toShort()
                )
            )
        }
        return Unit
    }

    // Decodes an obfuscated string with the shared key table.
    private fun decodeChars(encoded: String, salt: Short): String {
        val out = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        val pad = salt.toInt()
        var i = 0
        while (cursor.hasNext()) {
            val ch = cursor.nextCode()
            val codec = CharCodec.lookup(ch)
            out[i] = codec.decode(codec.offset(ch) - (KeyTable.TABLE[i % KeyTable.TABLE.size].toInt() xor pad + i))
            i++
        }
        return String(out, 0, i)
    }
}
