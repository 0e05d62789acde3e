package app.ui

/** Formats a value: the captured owner itself gets a fixed text, anything else its string form. */
class ValueFormatLambda(val captured: FormatOwner) : LambdaBase(1), SingleArgFunction<Any?, CharSequence> {
    override fun invoke(it: Any?): CharSequence {
        if (captured === it) {
            val seed = (SeedGenerator2.nextState() xor 0x22c9).toShort()
            val s = ""
            val chars = IntArray(s.length)
            val cp = StringCursor(s)
            var i = 0
            while (cp.hasNextCodePoint()) {
                val codePoint = cp.nextCodePoint()
                val group = CharCodec.lookup(codePoint)
                chars[i] = group.decode(group.index(codePoint) - (seed + seed + seed + i))
                i++
            }
            return String(chars, 0, i)
        }
        return it.toString()
    }
}
