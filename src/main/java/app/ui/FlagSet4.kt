package app.ui

/**
 * Up to ten int values, each marked as present by its bit in [flags].
 */
class FlagSet4 {
    var flags: Int = 0
    val values: IntArray = IntArray(10)

    /**
     * Set a value at [index], marks [index-th] bit in [flags].
     */
    fun setAt(index: Int, value: Int): FlagSet4 {
        if (index < 0 || index >= values.size) return this

        val mask = 1 shl index
        flags = flags or mask
        values[index] = value

        return this
    }

    /**
     * Copy all key-values from [other] flag set into this one.
     */
    fun putAll(other: FlagSet4) {
        for (i in 0 until values.size) {
            if (other.hasBit(i)) {
                setAt(i, other.valueAt(i))
            }
        }
    }

    /**
     * Checks if [index-th] bit is in [flags].
     */
    fun hasBit(index: Int): Boolean {
        val mask = 1 shl index
        return flags and mask != 0
    }

    /**
     * If [FLAG_SHIFT_2] is set, returns whether its value is 1, otherwise returns [defaultVal].
     */
    fun resolve(defaultVal: Boolean): Boolean {
        return if ((flags and (1 shl FLAG_SHIFT_2)) != 0) values[FLAG_SHIFT_2] == 1 else defaultVal
    }

    /**
     * Returns the value stored at [index].
     */
    fun valueAt(index: Int): Int = values[index]

    /**
     * If [FLAG_SHIFT_1] is set, returns its value, otherwise -1.
     */
    fun shiftedValue(): Int {
        return if ((flags and FLAG_SHIFT_2) != 0) values[FLAG_SHIFT_2 - 1] else -1
    }

    /**
     * If [FLAG_SHIFT_5] is set, returns its value, otherwise [defaultVal].
     */
    fun valueOr32(defaultVal: Int): Int = if (hasBit(FLAG_SHIFT_5)) values[FLAG_SHIFT_5] else defaultVal

    /**
     * If [FLAG_SHIFT_6] is set, returns its value, otherwise [defaultVal].
     */
    fun valueOr64(defaultVal: Int): Int = if (hasBit(FLAG_SHIFT_6)) values[FLAG_SHIFT_6] else defaultVal

    /**
     * If [FLAG_SHIFT_4] is set, returns its value, otherwise [MAX_VALUE_16].
     */
    fun valueOr16(): Int = if (hasBit(FLAG_SHIFT_4)) values[FLAG_SHIFT_4] else MAX_VALUE_16

    /**
     * If [FLAG_SHIFT_3] is set, returns its value, otherwise [Int.MAX_VALUE].
     */
    fun valueOr8(): Int = if (hasBit(FLAG_SHIFT_3)) values[FLAG_SHIFT_3] else Int.MAX_VALUE

    /**
     * Returns number of bits set in [flags].
     */
    fun bitCount(): Int = Integer.bitCount(flags)

    /**
     * Clears all data.
     */
    fun reset() {
        flags = 0
        values.fill(0)
    }

    companion object {
        const val MAX_VALUE_16 = 0xFFFF

        const val FLAG_SHIFT_1 = 1
        const val FLAG_SHIFT_2 = 2
        const val FLAG_SHIFT_3 = 3
        const val FLAG_SHIFT_4 = 4
        const val FLAG_SHIFT_5 = 5
        const val FLAG_SHIFT_6 = 6
        const val FLAG_SHIFT_10 = 10
    }
}
