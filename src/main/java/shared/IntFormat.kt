package shared

object IntFormat {
    /** A value's text form between the given prefix and suffix, as a data class's toString gives it. */
    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
