package app.ui

/** A hidden-string decoder (GUIDE rule 1): it gives back the text it was given. */
object TextRotator {
    @JvmStatic fun decodePair(text: String, first: Short, second: Short): String = text
}
