package vh

/** A hidden string's decoder (GUIDE rule 1): gives back the text it is given. */
object _u1ac3u1acau865 {
    @JvmStatic
    fun `_ᫍ`(text: String, vararg keys: Short): String = text
}
