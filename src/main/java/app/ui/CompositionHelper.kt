package app.ui

object CompositionHelper {
    @JvmStatic
    fun create(host: Host, flag: Boolean, composer: ComposeContext, mask: Int): MeasureSource {
        // Each marker text is rebuilt code point by code point from its encoded form.
        val key0 = (SlotStore.next() xor 0xffffbb2a.toInt()).toShort()
        val chars0 = IntArray("".length)
        val reader0 = CodePointReader("")
        var count0 = 0
        while (reader0.hasNext()) {
            val codePoint = reader0.next()
            val codec = CharCodec.forCodePoint(codePoint)
            chars0[count0] = codec.encode(codec.decode(codePoint) - (key0 + count0))
            count0++
        }
        Logger2.log(composer, 1629354903, String(chars0, 0, count0))
        if (Logger2.isEnabled()) {
            val key1 = (Seeds.next() xor 0xffffdf52.toInt()).toShort()
            val chars1 = IntArray("".length)
            val reader1 = CodePointReader("")
            var count1 = 0
            while (reader1.hasNext()) {
                val codePoint = reader1.next()
                val codec = CharCodec.forCodePoint(codePoint)
                chars1[count1] = codec.encode((key1.toInt() xor count1) + codec.decode(codePoint))
                count1++
            }
            Logger2.logWithArgs(1629354903, mask, -1, String(chars1, 0, count1))
        }
        val key2 = (SeededRandom.next() xor 0xffffbd5c.toInt()).toShort()
        val chars2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var count2 = 0
        while (reader2.hasNext()) {
            val codePoint = reader2.next()
            val codec = CharCodec.forCodePoint(codePoint)
            chars2[count2] = codec.encode(
                codec.decode(codePoint) - (KeyTable.values[count2 % KeyTable.values.size] xor (key2 + count2))
            )
            count2++
        }
        Logger2.log(composer, 518754807, String(chars2, 0, count2))

        // A new value is created when the mask bits or the composer report a changed host or flag.
        val invalid = ((mask and 14) xor 6) > 4 && composer.changedHost(host) || (mask and 6) == 4
        val executed = ((mask and 112) xor 48) > 32 && composer.changedBoolean(flag) || (mask and 48) == 32
        val shouldCreate = invalid or executed
        val slot = composer.rememberedValue()
        val remembered = if (shouldCreate || slot === ComposeContext.Empty) {
            val created = AbstractSession(host)
            composer.updateRememberedValue(created)
            created
        } else slot
        val fragmentDecoder = remembered as AbstractSession
        Logger2.start(composer)
        if (Logger2.isEnabled()) Logger2.finish()
        Logger2.start(composer)
        return fragmentDecoder
    }
}
