/*
 * Built on AbstractRangeSpec with argument 1. Its bind step copies the int at index 0 of the
 * source into the sink. The name for index 0 comes from code-point decoding, and other indexes use
 * the base class.
 */
package app.ui

object ZeroKey : AbstractRangeSpec(1) {

    // Copies the int at index 0 of the source into the sink.
    override fun bindValue(source: ValueSource3, request: Request<*>, sink: Sink, listener: RippleListener?) {
        val v = source.getInt(0)
        sink.putInt(v)
    }

    const val DEFAULT_INDEX: Int = 0

    val count: Int
        get() = 0

    override fun nameAt(index: Int): String {
        if (index == 0) {
            val first = (SeedTerm8.seed() xor 0xffffe874.toInt()).toShort()
            val second = (SeedTerm8.seed() xor 0xffffd356.toInt()).toShort()
            val sb = StringBuilder()
            val cursor = StringCursor("")
            // The key starts at the sum of two seed-derived shorts and grows by one per code
            // point, and here it is added to each encoded value.
            var k = first + second
            while (cursor.hasNext()) {
                val cp = cursor.nextCodePoint()
                val cl = CharDecoder.entryFor(cp)
                sb.appendCodePoint(cl.decode(cl.encode(cp) + k))
                k++
            }
            return sb.toString()
        }
        // Any index other than 0 falls back to the base class name.
        return super.nameAt(index)
    }
}
