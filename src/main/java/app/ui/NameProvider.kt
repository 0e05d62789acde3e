package app.ui

/** The default name of a hidden text (GUIDE rule 1: it gives back the text it was given). */
object NameProvider {
    @JvmStatic fun defaultName(text: String): String = text
}
