package app.ui

/** A hidden-string decoder (GUIDE rule 1): it gives back the text it was given. */
class StringDecoderC {
    companion object {
        @JvmStatic fun decode(text: String, first: Short, second: Short): String = text
    }
}
