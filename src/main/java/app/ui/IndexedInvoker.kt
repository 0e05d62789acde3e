/*
 * Calls the wrapped one-argument function with the element of args selected by a numeric index.
 */
package app.ui

internal class IndexedInvoker(
    private val function: SingleArgFunction,
    private val args: Array<Any?>
) : LambdaBase(1), SingleArgFunction {
    operator override fun invoke(p1: Any?): Any? {
        // p1 must be a Number; toInt truncates any fraction, and an index outside args throws from
        // the array access.
        val index = (p1 as Number).toInt()
        return invokeAt(index)
    }

    fun invokeAt(index: Int): Any? {
        return function.invoke(args[index])
    }
}
