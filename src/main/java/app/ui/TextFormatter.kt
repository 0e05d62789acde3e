package app.ui

/** Joins the parts of a text shown on a screen into one string. */
object TextFormatter {
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
