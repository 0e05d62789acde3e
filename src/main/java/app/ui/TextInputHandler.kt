package app.ui

class TextInputHandler internal constructor(private val holder: MutableValueHolder<String>) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val encoded = ""
        val dx = (SeedSource.next() xor 0xffff93e4.toInt()).toShort()
        val dy = (SeedSource.next() xor 0xfffff4d9.toInt()).toShort()
        val chars = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        // decode the encoded text with the key table
        while (cursor.hasNext()) {
            val cp = cursor.nextCodePoint()
            val decoder = CharCodec.lookup(cp)
            val code = decoder.offset(cp)
            val key = StringCrypt.keys[index % StringCrypt.keys.size].toInt()
            chars[index] = decoder.decode((key.toInt() xor (dx + dx + index * dy)) + code)
            index++
        }
        val decoded = String(chars, 0, index)
        Tracer.trace(composer, decoded)

        if ((i and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            if (Tracer.isTraceEnabled()) {
                val encoded2 = ""
                val dx2 = (SeedProvider.next() xor 0xffffae63.toInt()).toShort()
                val chars2 = IntArray(encoded2.length)
                val cursor2 = StringCursor(encoded2)
                var idx = 0
                while (cursor2.hasNext()) {
                    val cp = cursor2.nextCodePoint()
                    val decoder = CharCodec.lookup(cp)
                    val code2 = decoder.offset(cp)
                    chars2[idx] = decoder.decode(code2 - (dx2 + dx2 + idx))
                    idx++
                }
                Tracer.traceEvent(
                    -591991974, i, -1,
                    String(chars2, 0, idx)
                )
            }

            val text = holder.value
            if (!SequenceMatcher.isEmptyOrNull(text)) {
                Launcher2.launch(
                    holder.value, null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 0x1FFFE
                )
            }

            if (Tracer.isTraceEnabled()) {
                Tracer.endTraceGroup()
            }
        }
    }
}
