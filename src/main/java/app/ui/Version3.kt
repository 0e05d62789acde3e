/*
 * Holds a major.minor.patch version and packs it into one Int. Comparison, equality and hashing
 * all use that packed value. Each part must be in 0..MAX_PART or construction throws.
 */
package app.ui

internal class Version3(
    val major: Int,
    val minor: Int,
    val patch: Int = 0,
) : Comparable<Version3> {
    /**
     * Computed at construction, so invalid parts fail as soon as a Version3 is created.
     */
    private val encoded = encode(major, minor, patch)

    /**
     * Each part takes one byte: 1.2.3 packs to 65536 + 512 + 3 = 66051. The range check keeps one
     * part from overflowing into the next.
     */
    private fun encode(major: Int, minor: Int, patch: Int): Int =
        if (major in 0..MAX_PART && minor in 0..MAX_PART && patch in 0..MAX_PART) {
            (major shl 16) + (minor shl 8) + patch
        } else {
            val offset = (SlotStore.key() xor 0xd10).toShort()
            val shift = (SlotStore.key() xor 0x359e).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = GlyphCodec.forCode(code)
                codes[index] = codec.fromValue(offset + index + codec.toValue(code) - shift)
                index++
            }
            // The message is a built prefix followed by the rejected parts, for example 256.0.0.
            throw IllegalArgumentException("${String(codes, 0, index)}$major.$minor.$patch")
        }

    /**
     * Subtraction cannot overflow: packed values stay between 0 and 16,777,215.
     */
    override fun compareTo(other: Version3): Int = encoded - other.encoded

    override fun equals(other: Any?): Boolean = this === other || (other is Version3 && encoded == other.encoded)

    override fun hashCode(): Int = encoded

    override fun toString(): String = major.toString() + "" + minor + "" + patch

    /**
     * Patch is ignored here. For example, 2.3.0 is at least 2.3 and so is 2.3.9.
     */
    fun isAtLeast(major: Int, minor: Int): Boolean =
        this.major > major || (this.major == major && this.minor >= minor)

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        this.major > major ||
            (this.major == major && (this.minor > minor || (this.minor == minor && this.patch >= patch)))

    companion object {
        val EMPTY: Version3 = ModifierFactory3.create()

        // One byte per part is what keeps the packed value unique and in order.
        const val MAX_PART = 255
    }
}
