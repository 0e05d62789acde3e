package vh

/** Decodes a hidden text (GUIDE rule 1: gives back the text it was given). */
object StringDecoder2 {
    @JvmStatic
    fun decode(text: String, @Suppress("UNUSED_PARAMETER") key: Short): String = text
}
