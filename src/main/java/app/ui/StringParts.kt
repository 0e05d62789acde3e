package app.ui

/** Joins decoded text parts into one text. */
object StringParts {
    fun join(vararg parts: String): String = parts.joinToString("")
}
