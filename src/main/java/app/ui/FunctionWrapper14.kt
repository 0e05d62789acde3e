/*
 * Wraps a single-argument function as a Keyed handler whose equality and hash come from the
 * wrapped function itself.
 */
package app.ui

class FunctionWrapper14(
    private val function: SingleArgFunction<Any?, Unit>
) : Keyed, Comparable2 {
    override fun equals(other: Any?): Boolean {
        if (other !is Keyed) return false
        if (other !is Comparable2) return false
        // Two wrappers around the same function therefore compare equal and hash alike.
        return key() == (other as Comparable2).key()
    }

    override fun hashCode(): Int {
        return key().hashCode()
    }

    override fun handle(data: Any?) {
        function.invoke(data)
    }

    override fun key(): Any? = function
}
