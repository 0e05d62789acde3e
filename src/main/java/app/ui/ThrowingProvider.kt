package app.ui

/**
 * Zero-argument producer that never returns normally: it rebuilds a message, then hands it to
 * DispatcherProvider.fail.
 */
object ThrowingProvider : Lambda<ValueHolder>(0), ValueProducer<ValueHolder> {

    override fun invoke(): ValueHolder {
        val current = ""
        val shortVal = (Random2.seed() xor 0xffffea99.toInt()).toShort()
        val buffer = IntArray(current.length)
        var idx = 0
        val cursor = StringCursor(current)

        while (cursor.hasNext()) {
            val nextChar = cursor.next()
            val decoder = CharDecoder.decoderFor(nextChar)
            val shiftVal = decoder.shift(nextChar)
            // Twice the seed plus the position is subtracted from each shift.
            val combined = shortVal + shortVal + idx
            buffer[idx] = decoder.decode(shiftVal - combined)
            idx++
        }

        val decoded = String(buffer, 0, idx)
        // fail ends the call, so no ValueHolder is returned.
        DispatcherProvider.fail(decoded)
    }
}
