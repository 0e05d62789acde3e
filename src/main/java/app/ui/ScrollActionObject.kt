/*
 * A function object from a time and a ScrollOffset to a ScrollOffset, routed through a code-based
 * dispatcher. invoke sends code 651015 to route, which takes the code modulo a value derived from
 * DispatchSeed and picks a branch. Index 1 calls ScrollOffsets.shift, index 1226 calls invoke, and
 * every other index goes to the superclass dispatch. The signature string given to FunctionRef
 * comes from actionSignature, which shifts each code point by sums built with carry loops.
 */
package app.ui

object ScrollActionObject: FunctionRef(
    2,
    ScrollOffsets::class.java,
    NameDecoder.decode("", (NameSeed.value() xor 0x7717).toShort()),
    actionSignature(),
    1
), Function2<Long, ScrollOffset, ScrollOffset> {
    // Dispatches a call by its code reduced against the runtime seed.
    private fun route(
        code: Int,
        vararg args: Any
    ): Any? {
        // Kotlin's % keeps the sign of code, so a negative code gives a non-positive index, which
        // lands in the else branch.
        val index = code % (0x866613cd.toInt() xor DispatchSeed.value())
        val result: ScrollOffset
        when (index) {
            1 -> result = ScrollOffsets.shift(args[0] as Long, args[1] as ScrollOffset)
            1226 -> {
                val time = args[0]
                val offset = args[1]
                result = invoke((time as Number).toLong(), offset as ScrollOffset)
            }
            else -> return super.dispatch(index, *args)
        }
        return result
    }

    override fun invoke(
        time: Long,
        offset: ScrollOffset
    ): ScrollOffset = route(651015, time, offset) as ScrollOffset

    override fun dispatch(
        p1: Int,
        vararg args: Any
    ): Any? = route(p1, *args)
}

private fun actionSignature(): String {
    val low = (KeySeed.value() xor 0xfffffa20.toInt()).toShort()
    val high = (KeySeed.value() xor 0xffff8529.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(codePoint)
        val value = codec.indexOf(codePoint)
        // (a and b) + (a or b) equals a + b, and the carry loop then adds high through repeated
        // XOR and shifted AND, so sum is value + low + index + high; for example low 1, index 2,
        // value 3 and high 4 give 10.
        val base = (low.toInt() and index) + (low.toInt() or index)
        var sum = (base and value) + (base or value)
        var carry = high.toInt()
        while (carry != 0) {
            val next = sum xor carry
            carry = (sum and carry) shl 1
            sum = next
        }
        codes[index] = codec.charAt(sum)
        // This loop adds 1 to index by the same carry method, so index both advances and ends as
        // the count of filled codes.
        var step = 1
        while (step != 0) {
            val next = index xor step
            step = (index and step) shl 1
            index = next
        }
    }
    return String(codes, 0, index)
}
