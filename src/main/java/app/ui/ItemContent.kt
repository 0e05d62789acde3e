/*
 * Inserts the movable content in holder, keyed by the value argument, unless the change flags show
 * nothing changed and the composer allows skipping.
 */
package app.ui

class ItemContent(@JvmField val holder: MovableContentHandle) : (Any?, UiComposer, Int) -> Unit {

    override fun invoke(p1: Any?, p2: UiComposer, p3: Int) {
        val value = p1
        val composer = p2
        var changed = p3

        // Inline string decoding
        val key1 = (CipherSalt.value() xor 0x27e0).toShort().toInt()
        val key2 = (CipherSalt.value() xor 0x12c8).toShort().toInt()
        val chars1 = IntArray("".length)
        val reader1 = CodePointReader("")
        var length1 = 0
        while (reader1.hasNext()) {
            val codePoint = reader1.next()
            val codec = CharCodec.of(codePoint)
            chars1[length1] = codec.fromCode(codec.toCode(codePoint) - ((length1 * key2) xor key1))
            length1++
        }
        Logger2.apply(composer, String(chars1, 0, length1))

        // When bits 2 and 4 of changed carry no verdict, the composer decides. Bit 8 selects
        // changedInstance over changed, and the result sets 4 if the value differs or 2 if it is
        // the same; for example, changed 0 with a new value becomes 4.
        if ((changed and 6) == 0) {
            val differs = if ((changed and 8) == 0) composer.changed(value) else composer.changedInstance(value)
            changed = changed or (if (differs) 4 else 2)
        }
        // Masking with 0x13 keeps bits 1, 2 and 16, and the first argument is false only when the
        // masked value is 18. For example, changed 18 from an unchanged value gives false, while
        // changed 4 masks to 0 and asks to run.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (Logger2.isTraceInProgress()) {
                val key3 = (CipherShift.value() xor 0xffff9978.toInt()).toShort().toInt()
                val key4 = (CipherShift.value() xor 0xffffe6e3.toInt()).toShort().toInt()
                val chars2 = IntArray("".length)
                val reader2 = CodePointReader("")
                var length2 = 0
                while (reader2.hasNext()) {
                    val codePoint = reader2.next()
                    val codec = CharCodec.of(codePoint)
                    chars2[length2] = codec.fromCode(codec.toCode(codePoint) - (key3 + length2) + key4)
                    length2++
                }
                Logger2.traceEventStart(506997506, changed, -1, String(chars2, 0, length2))
            }
            composer.insertMovableContent(holder, value)
            if (Logger2.isTraceInProgress()) {
                Logger2.endTrace()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
