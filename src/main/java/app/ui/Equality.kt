package app.ui

/** Value equality, as written-out code compares a remembered value with the current one. */
object Equality {
    @JvmStatic
    fun matches(first: Any?, second: Any?): Boolean = first == second
}
