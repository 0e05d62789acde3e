package vh

/** A hidden string's decoder (GUIDE rule 1): gives back the text it is given. */
object u868u1acau865 {
    @JvmStatic
    fun ࡢ(text: String, vararg keys: Short): String = text
}
