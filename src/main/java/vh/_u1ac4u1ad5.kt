package vh

/** Seed of a hidden string's decoding (GUIDE rule 1): a fixed value. */
object _u1ac4u1ad5 {
    @JvmStatic
    fun `_ᫀ`(): Int = 0
}
