/*
 * Provides two getters that each open a trace group on the composer, add a detailed trace message
 * when tracing is enabled, read a value through the composer and then close the group. Each method
 * builds its trace labels from code points using 16-bit keys derived from seed functions. Each one
 * passes the same composer to Tracer.trace and Tracer.end, so the group nesting stays balanced.
 */
package app.ui

object ConfigLoader3 {
    fun loadTextMetrics(composer: Composer, i: Int): TextMetrics {
        // Decode the protected marker text
        val prefix = (rotationSeed() xor 0x6074).toShort()
        val encoded = IntArray("".length)
        val reader = CodePointIterator("")
        var i3 = 0
        while (reader.hasNext()) {
            val i2 = reader.next()
            val decoder = CharDecoder.of(i2)
            val offset = decoder.offset(i2)
            // Each code point is combined with the key table entry at i3 modulo the table size,
            // XORed with twice the key plus the position, and then shifted by the decoder offset.
            encoded[i3] = decoder.decode((KeyTable.table[i3 % KeyTable.table.size] xor (prefix + prefix + i3)) + offset)
            i3++
        }
        // Only the first i3 entries become text, so the label holds exactly the characters that
        // were read.
        Tracer.trace(composer, -1546379058, String(encoded, 0, i3))
        // The second label is built only when tracing is enabled, so the work is skipped
        // otherwise.
        if (Tracer.isEnabled()) {
            val savedStateKey = (seedValue() xor 0xffffafa5.toInt()).toShort()
            val value = (seedValue() xor 0xffffe353.toInt()).toShort()
            val decoded = IntArray("".length)
            val reader2 = CodePointIterator("")
            var i7 = 0
            while (reader2.hasNext()) {
                val i5 = reader2.next()
                val decoder = CharDecoder.of(i5)
                decoded[i7] = decoder.decode(
                    decoder.offset(i5) - (KeyTable.table[i7 % KeyTable.table.size] xor (i7 * value + savedStateKey))
                )
                i7++
            }
            Tracer.traceMessage(-1546379058, i, -1, String(decoded, 0, i7))
        }
        val metrics = load(TextMetrics, composer, 6)
        val uri = TextDecoration.Companion
        // The method returns the result of withDelay, given the combined bit4 and bit16
        // decorations, rather than the metrics as loaded.
        val textMetrics: TextMetrics = metrics.withDelay(TextDecoration.composeWith(uri.bit4(), uri.bit16()))
        if (Tracer.isEnabled()) {
            Tracer.initFlag()
        }
        // No path returns early, so this end always matches the trace call above.
        Tracer.end(composer)
        return textMetrics
    }

    fun loadLong(composer: Composer, i: Int): Long {
        // Decode the protected marker text
        val savedStateKey = (startSeed() xor 0xffffd6cc.toInt()).toShort()
        val decoded = IntArray("".length)
        val reader = CodePointIterator("")
        var i3 = 0
        while (reader.hasNext()) {
            val i2 = reader.next()
            val decoder = CharDecoder.of(i2)
            // Unlike loadTextMetrics, this transform uses no key table: each output is twice the
            // key plus the index plus the decoder offset.
            decoded[i3] = decoder.decode(savedStateKey + savedStateKey + i3 + decoder.offset(i2))
            i3++
        }
        Tracer.trace(composer, -1949394041, String(decoded, 0, i3))
        if (Tracer.isEnabled()) {
            val encoded = (startSeed() xor 0xffff869b.toInt()).toShort()
            val value = (startSeed() xor 0xffff8c25.toInt()).toShort()
            val encoded2 = IntArray("".length)
            val reader2 = CodePointIterator("")
            var i7 = 0
            while (reader2.hasNext()) {
                val it = reader2.next()
                val decoder = CharDecoder.of(it)
                // The detail label adds both 16-bit keys, the index and the decoder offset.
                encoded2[i7] = decoder.decode(encoded + i7 + decoder.offset(it) + value)
                i7++
            }
            Tracer.traceMessage(-1949394041, i, -1, String(encoded2, 0, i7))
        }
        // The value comes from resolving ValueDefaults.current through the composer.
        val long = resolveLong(ValueDefaults.current, composer, 6)
        if (Tracer.isEnabled()) {
            Tracer.initFlag()
        }
        Tracer.end(composer)
        return long
    }
}
