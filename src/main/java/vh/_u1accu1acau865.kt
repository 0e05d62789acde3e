package vh

/** A hidden string's decoder (GUIDE rule 1): gives back the text it is given. */
object _u1accu1acau865 {
    @JvmStatic
    fun ___44(text: String, vararg keys: Short): String = text

    @JvmStatic
    fun `_᫜`(text: String, vararg keys: Short): String = text
}
