/*
 * Adapts a three-argument call into a content invocation. invoke casts its arguments to the
 * content function, the host and an integer of change flags. runContent then uses those flags and
 * the host to decide whether to run the content or skip its group. When tracing is active, the run
 * is bracketed by traceStart and traceEnd. A shared instance is held in INSTANCE.
 */
package app.ui

class LambdaRunner : LambdaBase(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        runContent(p1 as Function2<CompositionHost, Int, Unit>, p2 as CompositionHost, (p3 as Number).toInt())
        return Unit
    }

    fun runContent(content: Function2<CompositionHost, Int, Unit>, host: CompositionHost, changed: Int) {
        var dirty = changed
        CompositionTrace.sourceInfo(
            host,
            TokenDecoder.decode("", (OffsetStore.nextOffset() xor 0xffff88e0.toInt()).toShort())
        )
        // When neither bit 2 nor bit 4 of dirty is set, the content's change state is unknown, so
        // the host is asked: 4 if it changed, 2 if not. Example: changed 0 with changed content
        // gives dirty 4.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (host.hasChanged(content)) 4 else 2
        }
        // The first argument is false only when dirty masked with 0x13 equals 18, that is bits 2
        // and 16 set and bit 1 clear; bit 1 itself is passed as the second argument.
        if (host.shouldRun((dirty and 0x13) != 18, dirty and 1)) {
            if (CompositionTrace.isTracing()) {
                val mask = (MaskStore.nextMask() xor 0xffffe147.toInt()).toShort()
                val step = (MaskStore.nextMask() xor 0xffffacb5.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CodePointCodec.forCode(code)
                    codes[index] = codec.encode(((index * step) xor mask.toInt()) + codec.decode(code))
                    index++
                }
                CompositionTrace.traceStart(-813639903, dirty, -1, String(codes, 0, index))
            }
            // Only bits 2, 4 and 8 of dirty (mask 0xe) are forwarded to the content.
            content.invoke(host, dirty and 0xe)
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceEnd()
            }
            return
        }
        // Reached when shouldRun returns false: the host skips this group and content is not
        // invoked.
        host.skipGroup()
    }

    companion object {
        @JvmField
        val INSTANCE: LambdaRunner = LambdaRunner()
    }
}
