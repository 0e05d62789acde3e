package vh

/** Seed of a hidden string's decoding (GUIDE rule 1): a fixed value. */
object __u1ac0_23 {
    @JvmStatic
    fun `_ᫀ`(): Int = 0
}
