package app.ui

/** Strings joined in a row (the compiled form of a string template). */
object TextConcat {
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun joinPair(first: Any?, second: Any?): String = join(first, second)
}
