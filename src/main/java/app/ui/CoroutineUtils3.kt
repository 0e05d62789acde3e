/*
 * Runs a single-argument callback and turns any throwable it raises into an
 * ElementHandlerException. invokeSafely hands that exception to the coroutine exception handler
 * for the given context. runSafely lets callers fold several failures into one primary exception.
 */
package app.ui

object CoroutineUtils3 {

    fun <E> invokeSafely(block: SingleArgFunction<in E, Unit>, value: E, ctx: KeyedContext) {
        val throwable = runSafely(block, value, null)
        throwable
            ?.let { handleCoroutineException(ctx, it) }
    }

    fun <E> runSafely(block: SingleArgFunction<in E, Unit>, value: E, primary: ElementHandlerException? = null): ElementHandlerException? {
        try {
            block.invoke(value)
        } catch (throwable: Throwable) {
            // When a primary exists and its cause is not this throwable, the new failure is added
            // to it as suppressed and the primary is returned. Otherwise a new exception wraps the
            // throwable, with the value appended to the message.
            if (primary != null && primary.cause !== throwable) {
                addSuppressed(primary, throwable)
            } else {
                // Decodes the message prefix.
                val seed = MaskSeed.value()
                val key = ((seed or 0x3ad7) and (seed.inv() or 15063.inv())).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val shift = GlyphShift.of(codePoint)
                    codePoints[count] = shift.encode(
                        ((key.toInt() or count) and (key.toInt().inv() or count.inv())) + shift.decode(codePoint)
                    )
                    count++
                }
                val prefix = String(codePoints, 0, count)
                return ElementHandlerException(prefix + value, throwable)
            }
        }
        // Null comes back only when the block succeeds and no primary was passed in.
        return primary
    }

}
