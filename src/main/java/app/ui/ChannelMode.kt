package app.ui

@JvmInline
value class ChannelMode(val value: Int) {

    companion object {
        val Unset = ChannelMode(0)

        val Start = ChannelMode(1)

        val Stop = ChannelMode(2)

        val Pause = ChannelMode(3)

        val Resume = ChannelMode(4)
    }

    override fun toString(): String {
        return decodeMode(value)
    }

    private fun decodeMode(value: Int): String =
        when (value) {
            Unset.value -> {
                val s = (SeedSource.value() xor 0x66f5).toShort()
                val s1 = (SeedSource.value() xor 0x2bb0).toShort()
                val chars = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val mapper = GlyphMapper.of(c)
                    chars[i] = mapper.fromOffset(mapper.offsetOf(c) - (s + i) + s1)
                    i++
                }
                String(chars, 0, i)
            }
            Start.value -> {
                val s = (SeedSource.value() xor 0x5231).toShort()
                val chars = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val mapper = GlyphMapper.of(c)
                    chars[i] = mapper.fromOffset(mapper.offsetOf(c) - (s + i))
                    i++
                }
                String(chars, 0, i)
            }
            Stop.value -> StringDecoderD.decode("",
                (Seeds.value() xor 0xffff93e3.toInt()).toShort())
            Pause.value -> StringDecoder2.decode("",
                (SeedTable.value() xor 0xffffb53e.toInt()).toShort())
            Resume.value -> {
                val s = (Slots.value() xor 0x4abd).toShort()
                val s1 = (Slots.value() xor 0x4e2f).toShort()
                val chars = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val mapper = GlyphMapper.of(c)
                    chars[i] = mapper.fromOffset(s + i + mapper.offsetOf(c) - s1)
                    i++
                }
                String(chars, 0, i)
            }
            else -> ZipEntryVerifier.decryptString("", (SeedStore.value() xor 0xfffff47b.toInt()).toShort(),
                (SeedStore.value() xor 0xffffab2b.toInt()).toShort())
        }
}
