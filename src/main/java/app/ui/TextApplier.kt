/*
 * Builds a string from shifted code points and sets it as the target's text. Then it combines x,
 * the target's current value and a decoded key into an object, which receives y boxed as a dp
 * under another decoded key.
 */
package app.ui

/**
 * Sets text on an animation target and stores the given values on it.
 */
class TextApplier(
    val x: Float,
    val y: Float
) : (AnimationTarget) -> Unit {
    override fun invoke(target: AnimationTarget) = applyText(target)

    fun applyText(target: AnimationTarget) {
        val s: Short = (SeedGenerator.seed() xor 0xffffcb76.toInt()).toShort()
        val item = IntArray("".length)
        val c = StringCursor("")
        var n = 0
        while (c.hasNext()) {
            val r = c.nextCode()
            val s2 = CharDecoder.of(r)
            // Each code point is lowered by three times the seed-derived short plus its index n,
            // then converted back.
            item[n] = s2.fromValue(s2.toValue(r) - (s + s + s + n))
            n++
        }
        val obfuscatedText = String(item, 0, n)
        target.setText(obfuscatedText)
        val t = target.current()
        val key = StringDecoder3.decode(
            "",
            (SeedSource.seed() xor 0xffffed8c.toInt()).toShort(),
            (SeedSource.seed() xor 0xffff9c53.toInt()).toShort()
        )
        val pt = BitMath.combine(x, t, key, target)
        val dp = FloatDp.box(y)
        pt.put(
            DigestHelper.decode(
                "",
                (SeedGenerator.seed() xor 0xffffb03b.toInt()).toShort(),
                (SeedGenerator.seed() xor 0xffff9c9e.toInt()).toShort()
            ),
            dp
        )
    }
}
