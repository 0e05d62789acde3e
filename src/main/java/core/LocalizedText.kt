package core

/** The text shown for a decoded key (GUIDE rule 1: the decoded keys are the texts, so it gives its input back). */
object LocalizedText {
    @JvmStatic
    fun get(text: String): String = text
}
