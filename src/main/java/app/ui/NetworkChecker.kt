package app.ui

object NetworkChecker {
    /** The entry with the given code as ordinal, or null when there is none. */
    @JvmStatic
    fun pick(values: Array<out Enum<*>>, code: Int): Enum<*>? = values.getOrNull(code)
}
