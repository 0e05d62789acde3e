/*
 * A singleton two-argument function reference that returns the larger of two ints; its name and
 * signature strings come from CacheUtils and CryptoUtils calls at construction.
 */
package app.ui

object MaxFunction : FunctionReferenceImpl(2, MathConstants::class.java, CacheUtils.decodeWithOffset(
    "",
    (SeedSource3.value() xor 0xfffffe57.toInt()).toShort(),
    (SeedSource3.value() xor 0xffffdee0.toInt()).toShort()
), CryptoUtils.decode("", (RandomSource2.value() xor 0x2ace).toShort()), 1), Function2<Int, Int, Int> {
    fun max(p1: Int, p2: Int): Int {
        return Math.max(p1, p2)
    }

    /**
     * Delegates to max, so invoke(3, 7) returns 7.
     */
    override fun invoke(p1: Int, p2: Int): Int {
        return max(p1, p2)
    }
}
