package vh

/** Seed of a hidden string's decoding (GUIDE rule 1): a fixed value. */
object _u1aceu1ad6u1ac0 {
    @JvmStatic
    fun `_ᫀ`(): Int = 0
}
