package app.ui

class LoadCoroutine3(
    val popup: Popup,
    c: Continuation2<in LoadCoroutine3>?,
) : SuspendLambda2(
    2,
    c as Continuation2<Any?>?,
), TwoArgFunction<CoroutineScope3, Continuation2<in Unit2>, Any?> {
    var label = 0

    override fun invokeSuspend(a: Any?): Any? {
        val coroutineSuspended = SuspendMarkers.suspended()
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(a)
                label = 1
                val c = popup.awaitJob(AwaitMode.DEFAULT, this)
                if (c === coroutineSuspended) return coroutineSuspended
            }

            1 -> {
                ResultChecks.throwOnFailure(a)
            }

            else -> {
                // the message text is kept encoded and decoded here
                val mask = (KeySeed.value() xor 0x5cea).toShort()
                val offset = (KeySeed.value() xor 0x469).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val glyph = GlyphShift.of(codePoint)
                    codes[index] = glyph.encode(glyph.decode(codePoint) - (mask + index) - offset)
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        return Unit2.INSTANCE
    }

    override fun create(data: Any?, completion: Continuation2<*>?): Continuation2<Unit2> = LoadCoroutine3(
        popup,
        completion as Continuation2<in LoadCoroutine3>?,
    ) as Continuation2<Unit2>

    override fun invoke(
        coroutineScope: CoroutineScope3,
        continuation: Continuation2<in Unit2>,
    ): Any? = (create(
        coroutineScope,
        continuation,
    ) as LoadCoroutine3).invokeSuspend(Unit2.INSTANCE)
}
