package vh

/** Seed of a hidden string's decoding (GUIDE rule 1): a fixed value. */
object u873u867 {
    @JvmStatic
    fun `_ᫀ`(): Int = 0
}
