/*
 * Converts a list of two numbers into a SizeF2 of floats. It first builds a message by shifting
 * each encoded code point by the seed plus its index, then checks the input with that message.
 */
package app.ui

object PointParser : LambdaBase<SizeF2>(1),
    SingleArgFunction<Any?, SizeF2> {

    override fun invoke(input: Any?): SizeF2 {
        val seed = (SeedGenerator2.nextState().toInt() xor 0x4304).toShort()
        val encoded = ""
        val decoded = IntArray(encoded.length)

        var idx = 0
        var cursor = StringCursor(encoded)
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.lookup(codePoint)
            decoded[idx] = decoder.decodeChar(decoder.encodeChar(codePoint) - (seed + idx))
            idx++
        }

        Objects2.check(input, String(decoded, 0, idx))

        // Extra elements are ignored; a non-List input, fewer than two elements or non-Number
        // entries each throw.
        val list = input as List<*>
        return SizeF2((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
    }
}
