/*
 * Packs two booleans into the bits of one Int inside a value class, reads each bit back, merges
 * two sets by OR-ing them and prints one of the flags.
 */
package app.ui

@JvmInline
value class CaptureFlags(private val flags: Int) {

    /**
     * start=true clears the 0b10 bit and end=true sets the 0b1 bit, so Default is 0b10, Start is 0
     * and End is 0b11.
     */
    constructor(
        start: Boolean = false,
        end: Boolean = false
    ) : this((if (start) 0 else END) or (if (end) 1 else 0)) // Flags as bits.

    companion object {

        private const val END = 0b10

        val Default: CaptureFlags = CaptureFlags()

        val Start: CaptureFlags = CaptureFlags(start = true)

        val End: CaptureFlags = CaptureFlags(end = true)
    }

    fun hasStartBit(): Boolean {
        return (flags and 1) > 0
    }

    fun isEndBitSet(): Boolean {
        return (flags and END) == 0
    }

    /**
     * Each bit reader goes back into the constructor argument that sets that same bit, so merging
     * Start with End gives 0b01.
     */
    fun merge(other: CaptureFlags): CaptureFlags = CaptureFlags(
        isEndBitSet() or other.isEndBitSet(),
        hasStartBit() or other.hasStartBit()
    )

    /**
     * Appends the isEndBitSet result and a closing parenthesis to a prefix taken from
     * StringDecoder.
     */
    override fun toString(): String =
        StringBuilder(
            StringDecoder.decode(
                "",
                (StringKeys.value() xor 0xffffd478.toInt()).toShort(),
                (StringKeys.value() xor 0xffff8339.toInt()).toShort()
            )
        ).append(isEndBitSet()).append(')').toString()
}
