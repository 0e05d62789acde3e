package app.ui

/** A hidden-string decoder (GUIDE rule 1): it gives back the text it was given. */
object TextShifter {
    @JvmStatic fun decode(text: String, key: Short): String = text

    @JvmStatic fun decodePair(text: String, first: Short, second: Short): String = text
}
