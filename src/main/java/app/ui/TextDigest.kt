package app.ui

/** A hidden-string decoder (GUIDE rule 1): it gives back the text it was given. */
class TextDigest {
    companion object {
        @JvmStatic fun digest(text: String, @Suppress("UNUSED_PARAMETER") key: Short, @Suppress("UNUSED_PARAMETER") step: Short): String = text
    }
}
