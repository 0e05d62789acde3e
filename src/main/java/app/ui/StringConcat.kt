package app.ui

/** String joining in the form its callers use. */
object StringConcat {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
