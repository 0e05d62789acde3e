package vh

/** A character codec of the hidden strings' loops (GUIDE rule 1): maps a code point to itself. */
class _u1aca___7 {
    fun `_᫕ࡳ_`(value: Int): Int = value

    fun `_᫗ࡳ_`(value: Int): Int = value

    companion object {
        @JvmStatic
        fun ___43(codePoint: Int): _u1aca___7 = _u1aca___7()
    }
}
