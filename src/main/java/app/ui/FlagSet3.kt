/*
 * Packs five boolean flags into separate bits of one Int inside an inline value class. The
 * five-argument constructor ORs the chosen bits together, and each getter masks its own bit back
 * out.
 */
package app.ui

@JvmInline
internal value class FlagSet3(val value: Int) {

    constructor(
        flagOne: Boolean,
        flagTwo: Boolean,
        flagFour: Boolean,
        flagEight: Boolean,
        flagSixteen: Boolean
    ) : this(
        (if (flagOne) FLAG_ONE else 0) or
            (if (flagTwo) FLAG_TWO else 0) or
            (if (flagFour) FLAG_FOUR else 0) or
            (if (flagEight) FLAG_EIGHT else 0) or
            (if (flagSixteen) FLAG_SIXTEEN else 0)
    )

    /**
     * Example: FlagSet3(true, false, true, false, false) holds 0b00101, so flagOne and flagFour
     * read true and the other three read false.
     */
    inline val flagOne: Boolean get() = value and FLAG_ONE == FLAG_ONE
    inline val flagTwo: Boolean get() = value and FLAG_TWO == FLAG_TWO
    inline val flagFour: Boolean get() = value and FLAG_FOUR == FLAG_FOUR
    inline val flagEight: Boolean get() = value and FLAG_EIGHT == FLAG_EIGHT
    inline val flagSixteen: Boolean get() = value and FLAG_SIXTEEN == FLAG_SIXTEEN

    companion object {
        /**
         * DEFAULT has no bits set, so every getter on it returns false.
         */
        val DEFAULT = FlagSet3(FLAG_NONE)

        const val FLAG_NONE = 0b00000
        const val FLAG_TWO = 0b00010

        const val FLAG_ONE = 0b00001

        const val FLAG_FOUR = 0b00100

        const val FLAG_EIGHT = 0b01000

        const val FLAG_SIXTEEN = 0b10000
    }
}
