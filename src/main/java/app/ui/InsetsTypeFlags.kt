/*
 * Wraps an Int bit set inline, tests bit 1 and bit 2 separately, and names constants for none,
 * each single bit and a 65535 mask. toString returns a label for each of the four constants and
 * another for any other value. Each label is built at runtime by shifting the code points it reads
 * by offsets from provider values and the position.
 */
package app.ui

@JvmInline
value class InsetsTypeFlags(private val value: Int) {

    /**
     * True for Primary, All, and any odd value such as 3.
     */
    fun hasPrimary(): Boolean = (value and 1) != 0

    /**
     * True for Secondary and All; 1 fails because bit 2 is clear.
     */
    fun hasSecondary(): Boolean = (value and 2) != 0

    override fun toString(): String {
        // Equality compares the wrapped Int, so InsetsTypeFlags(0) matches None.
        if (this == None) {
            return DualKeyDecoder.decode(
                "",
                (MaskProvider.get() xor 0xffff9451.toInt()).toShort(),
                (MaskProvider.get() xor 0xffffb2ae.toInt()).toShort()
            )
        }
        if (this == Primary) {
            val s = (SeedProvider.get() xor 0xffffe034.toInt()).toShort()
            val s1 = (SeedProvider.get() xor 0xfffff3bc.toInt()).toShort()
            val out = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.of(cp)
                // Each code point's index moves down by s plus its position, then by s1.
                out[n] = codec.fromIndex(codec.toIndex(cp) - (s + n) - s1)
                n++
            }
            return String(out, 0, n)
        }
        if (this == Secondary) {
            val s = (ShiftProvider.get() xor 0x35c9).toShort()
            val out = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.of(cp)
                // Here the shift of s plus the position is added instead of subtracted.
                out[n] = codec.fromIndex(s + n + codec.toIndex(cp))
                n++
            }
            return String(out, 0, n)
        }
        if (this == All) {
            val s = (MaskProvider.get() xor 0xffffdce0.toInt()).toShort()
            val out = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.of(cp)
                // The offset is three times s plus the position.
                out[n] = codec.fromIndex(codec.toIndex(cp) - (s + s + s + n))
                n++
            }
            return String(out, 0, n)
        }
        // Values that match no constant, such as 3, end up here.
        val s = (OffsetProvider.get() xor 0xfffffce7.toInt()).toShort()
        val s1 = (OffsetProvider.get() xor 0xfffffadb.toInt()).toShort()
        val out = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val codec = CharCodec.of(cp)
            // The position is multiplied by s1 before the xor with s, so position 0 is shifted by
            // s alone.
            out[n] = codec.fromIndex(codec.toIndex(cp) - (n * s1 xor s.toInt()))
            n++
        }
        return String(out, 0, n)
    }

    companion object {
        val None = InsetsTypeFlags(0)
        val Primary = InsetsTypeFlags(1)
        val Secondary = InsetsTypeFlags(2)
        /**
         * Sets all low 16 bits, so both tests pass.
         */
        val All = InsetsTypeFlags(65535)
    }
}
