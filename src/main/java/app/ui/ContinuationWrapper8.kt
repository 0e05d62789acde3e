package app.ui

/**
 * Passes each non-null value on to [delegate], logging every emission first.
 */
internal class ContinuationWrapper8<T>(
    @JvmField val delegate: ValueCollector<T>
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        // Decodes the obfuscated log message code point by code point
        val key = (KeyProvider.key() xor -14325).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codePoints[count] = codec.encode(key + count + codec.decode(codePoint))
            count++
        }
        Objects2.report(3, String(codePoints, 0, count))
        value?.let { delegate.emit(it) }
    }
}
