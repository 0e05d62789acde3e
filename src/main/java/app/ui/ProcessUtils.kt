package app.ui

/** Hidden-string helper (GUIDE rule 1): gives back the text it is given. */
object ProcessUtils {
    @JvmStatic
    fun decode(text: String, key: Short): String = text

    @JvmStatic
    fun decodeText(text: String, key: Short): String = text
}
