package vh

/** A hidden string's decoder (GUIDE rule 1): gives back the text it is given. */
object u873u1acau865 {
    @JvmStatic
    fun `_ᫀ_2`(text: String, vararg keys: Short): String = text
}
