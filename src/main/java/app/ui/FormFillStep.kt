package app.ui

internal class FormFillStep(
    @JvmField val color: Color6,
    @JvmField val appearance: TextAppearance,
    @JvmField val value: String
) : SingleArgFunction<TransitionHolder, Unit> {

    override fun invoke(holder: TransitionHolder) {
        val s = (TextSeed.value() xor 0xffffabae.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.of(ch)
            chars[i] = codec.toChar(s + i + codec.toValue(ch))
            i++
        }
        holder.key = String(chars, 0, i)

        val params = holder.three
        val s1 = (KeySeed.value() xor 0xffff9ec9.toInt()).toShort()
        val chars1 = IntArray("".length)
        val cursor1 = CharCursor("")
        var i1 = 0
        while (cursor1.hasNext()) {
            val ch = cursor1.next()
            val codec = CharCodec.of(ch)
            chars1[i1] = codec.toChar(codec.toValue(ch) - (s1 + s1 + s1 + i1))
            i1++
        }
        params.text(String(chars1, 0, i1), color)

        holder.three
            .text(
                AppInitializer.decodeWithOffset(
                    "",
                    (KeySeed.value() xor 0xfffff286.toInt()).toShort(),
                    (KeySeed.value() xor 0xffffc820.toInt()).toShort()
                ),
                appearance
            )

        val params1 = holder.three
        val s2 = (TextSeed.value() xor 0xfffff52b.toInt()).toShort()
        val s3 = (TextSeed.value() xor 0xffff8aa5.toInt()).toShort()
        val chars2 = IntArray("".length)
        val cursor2 = CharCursor("")
        var i2 = 0
        while (cursor2.hasNext()) {
            val ch = cursor2.next()
            val codec = CharCodec.of(ch)
            chars2[i2] = codec.toChar(codec.toValue(ch) - (s2 + i2) + s3)
            i2++
        }
        params1.text(String(chars2, 0, i2), value)
    }
}
