package app.ui

internal class OffsetStep(
    @JvmField val x: Float,
    @JvmField val y: Float
) : SingleArgFunction<TransitionHolder, Unit> {

    override fun invoke(holder: TransitionHolder) {
        val s = (NameSeed.value() xor 0xffff97df.toInt()).toShort()
        val s1 = (NameSeed.value() xor 0xffff8065.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.of(ch)
            chars[i] = codec.toChar(s + i + codec.toValue(ch) - s1)
            i++
        }
        holder.key = String(chars, 0, i)
        val params = holder.three
        val name = ZipEntryVerifier.decodeName(
            "",
            (KeySeed.value() xor 0xffff8b5a.toInt()).toShort(),
            (KeySeed.value() xor 0xffff8b33.toInt()).toShort()
        )
        val target = ParamWriter.putFloat(x, params, name, holder)
        val dp = FloatDp.fromFloat(y)
        target.text(StringCrypt.decodeLegacy("`", (KeySeed.value() xor 0xffffdb42.toInt()).toShort()), dp)
    }
}
