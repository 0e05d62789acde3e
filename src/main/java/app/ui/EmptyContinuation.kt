/*
 * Implements a continuation whose context, resumeWith and toString each forward a fixed code to
 * dispatchOp, and the cast results become their return values. dispatchOp reduces the code by a
 * divisor computed at runtime and picks one of three text-building branches. Each branch reads its
 * input one code point at a time and shifts each code point's offset by a seed-derived amount. Two
 * branches throw IllegalStateException with the result, and one returns it.
 */
package app.ui

internal object EmptyContinuation : Continuation2<Any?> {
    override val context: KeyedContext
        get() = dispatchOp(379445) as KeyedContext

    override fun resumeWith(result: Result<Any?>) { dispatchOp(194632, result) }

    override fun toString(): String { return dispatchOp(181714) as String }

    // Each member is routed through a keyed switch; the key is reduced modulo a value computed at runtime.
    override fun dispatchOp(code: Int, vararg args: Any): Any? {
        // The divisor comes from SwitchSeed.magic() at runtime, so which branch a fixed code
        // reaches is not visible here, and a remainder matching no branch yields null.
        return when (code % (0x8666_13CD.toInt() xor SwitchSeed.magic())) {
            794 -> {
                // toShort keeps only the low 16 bits, so 0x12345 would become 0x2345.
                val seed = (Seeds.magic() xor 0xFF_FF_DC_74.toInt()).toShort()
                val step = (Seeds.magic() xor 0xFF_FF_B6_DA.toInt()).toShort()
                // The buffer is sized by char count, which is never smaller than the code point
                // count, so codes cannot overrun.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                // Decodes the message one code point at a time.
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val offset = codec.toOffset(codePoint)
                    val key = KeyTable.values[count % KeyTable.values.size]
                    // The key cycles through KeyTable.values by position, for example position 5
                    // with three entries uses index 2, and is XORed with count * step + seed.
                    codes[count] = codec.fromOffset(offset - (key.toInt() xor (count * step + seed)))
                    count++
                }
                // This branch always throws, and the built text becomes the exception message.
                throw IllegalStateException(String(codes, 0, count))
            }
            1985 -> {
                val value = args[0]
                val seed = (KeySource.magic() xor 0xFF_FF_FE_8D.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val offset = codec.toOffset(codePoint)
                    // The shift is three times the seed plus the position, so each code point
                    // moves one further than the one before.
                    codes[count] = codec.fromOffset(seed + seed + seed + count + offset)
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
            2353 -> {
                val seed = (TextSeed.magic() xor 0x3AEE).toShort()
                val step = (TextSeed.magic() xor 0x39C4).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val offset = codec.toOffset(codePoint)
                    codes[count] = codec.fromOffset(((count * step) xor seed.toInt()) + offset)
                    count++
                }
                // This is the only branch that returns its text instead of throwing.
                String(codes, 0, count)
            }
            else -> null
        }
    }
}
