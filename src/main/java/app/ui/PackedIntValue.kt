/*
 * Stores three mode values in one Int through PackedIntBytes. As a Kotlin inline value class, it
 * usually needs no wrapper object. The secondary constructor packs the values, the three getters
 * unpack them by byte position, and copy repacks them with any of the three replaced. toString
 * prints the modes between pieces of text that are decoded at call time.
 */
package app.ui

// Packs three mode values into a single Int.
@JvmInline
value class PackedIntValue(private val value: Int) {

    constructor(first: IntMode2, second: SecondaryMode, third: TertiaryMode) :
        this(PackedIntBytes.packArgb(first, second, third))

    /**
     * This getter reads the high byte, second reads the low byte and third reads the middle byte.
     * The getters therefore rely on packArgb placing the values at those positions.
     */
    val first: IntMode2
        get() = IntMode2(PackedIntBytes.highByte(value))

    val second: SecondaryMode
        get() = SecondaryMode(PackedIntBytes.lowByte(value))

    val third: TertiaryMode
        get() = TertiaryMode(PackedIntBytes.middleByte(value))

    /**
     * Each omitted argument defaults to the current unpacked value, so copy(second = x) keeps
     * first and third.
     */
    fun copy(
        first: IntMode2 = this.first,
        second: SecondaryMode = this.second,
        third: TertiaryMode = this.third
    ): PackedIntValue = PackedIntValue(first, second, third)

    override fun toString(): String {
        val builder = StringBuilder(ZipEntryVerifier.decryptWithSeed("", (SeedGenerator2.nextState() xor 0x10aa).toShort()))
            .append(first)
            .append(KeyTable.decodeLegacy("", (KeySet2.value() xor 0xffffa0ef.toInt()).toShort()))
            .append(second)
        val s = (KeySet2.value() xor 0xffff8dc7.toInt()).toShort()
        val s1 = (KeySet2.value() xor 0xffff9ce5.toInt()).toShort()
        val iArr = IntArray("".length)
        val stringCursor = StringCursor("")
        var i = 0
        while (stringCursor.hasNext()) {
            val next = stringCursor.next()
            val mapper = CodePointMapper.of(next)
            // The offset for each code point is (i * s1) xor s, which mixes two keys read from
            // KeySet2.
            iArr[i] = mapper.fromValue(mapper.toValue(next) - ((i * s1) xor s.toInt()))
            i++
        }
        return builder.append(String(iArr, 0, i)).append(third).append(')').toString()
    }

    companion object {
        val Center: PackedIntValue = PackedIntValue(IntMode2.Center, SecondaryMode.Start, TertiaryMode.PrimaryDefault)
        val End: PackedIntValue = PackedIntValue(IntMode2.End, SecondaryMode.Fill, TertiaryMode.SecondaryDefault)
        val Start: PackedIntValue = PackedIntValue(IntMode2.Alternate, SecondaryMode.Center, TertiaryMode.PrimaryDefault)
        /**
         * This value is built directly from the raw Int 0 and does not go through packArgb.
         */
        val Unspecified: PackedIntValue = PackedIntValue(0)
    }
}
