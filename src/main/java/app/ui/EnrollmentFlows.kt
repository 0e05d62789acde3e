/*
 * Maps a TextStyleToken to the matching FormatConfig on a Metadata4 and exposes a context key for
 * that Metadata4. runFlow wraps the lookup in a Logger2 group on the Composer. It opens the group
 * and may record a trace label. It then reads the Metadata4 through LineBreaker and picks the
 * style with flowFor. Finally it closes the trace and then the group.
 */
package app.ui

internal object EnrollmentFlows {
    /**
     * Created once from DefaultFlowProvider; enrollmentFlow returns this same instance.
     */
    val ENROLLMENT_FLOW: ContextKey<Metadata4> = ContextKeys.create(DefaultFlowProvider)

    fun flowFor(flow: Metadata4, step: TextStyleToken): FormatConfig {
        // Each of the fifteen tokens A to O selects the getter with the same letter, so token C
        // returns flow.styleC(); any other token throws IllegalKindException.
        return when (step) {
            TextStyleToken.A -> flow.styleA()
            TextStyleToken.B -> flow.styleB()
            TextStyleToken.C -> flow.styleC()
            TextStyleToken.D -> flow.styleD()
            TextStyleToken.E -> flow.styleE()
            TextStyleToken.F -> flow.styleF()
            TextStyleToken.G -> flow.styleG()
            TextStyleToken.H -> flow.styleH()
            TextStyleToken.I -> flow.styleI()
            TextStyleToken.J -> flow.styleJ()
            TextStyleToken.K -> flow.styleK()
            TextStyleToken.L -> flow.styleL()
            TextStyleToken.M -> flow.styleM()
            TextStyleToken.N -> flow.styleN()
            TextStyleToken.O -> flow.styleO()
            else -> throw IllegalKindException()
        }
    }

    fun enrollmentFlow(): ContextKey<Metadata4> {
        return ENROLLMENT_FLOW
    }

    fun runFlow(step: TextStyleToken, composer: Composer, i: Int): FormatConfig {
        Logger2.begin(
            composer, -1049072145, StringDecoder3.decode(
                "",
                (MarkerSeed.seed() xor 0xffffa182.toInt()).toShort(),
                (MarkerSeed.seed() xor 0xffffad2f.toInt()).toShort()
            )
        )
        if (Logger2.enabled()) {
            // Decode the trace label character by character
            val offset = (EventSeed.seed() xor 0xffff9278.toInt()).toShort()
            val shift = (EventSeed.seed() xor 0xffffeea1.toInt()).toShort()
            val encoded = ""
            val chars = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var length = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forChar(code)
                chars[length] = codec.encode(codec.decode(code) - (offset + length) + shift)
                length++
            }
            // Uses the same key passed to begin, so this trace entry pairs with the open group.
            Logger2.record(
                -1049072145, i,
                -1, String(chars, 0, length)
            )
        }
        val result = flowFor(LineBreaker.read(composer, 6), step)
        // finish runs under the same enabled check as record, which keeps the two paired, while
        // end always runs so begin stays balanced even with tracing off.
        if (Logger2.enabled()) {
            Logger2.finish()
        }
        Logger2.end(composer)
        return result
    }
}
