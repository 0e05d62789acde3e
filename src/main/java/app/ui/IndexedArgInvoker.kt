/*
 * Adapts a one-argument call into calling function with an index and the argument stored at that
 * index.
 */
package app.ui

class IndexedArgInvoker(
    val function: BinaryFunction2<Any?, Any?, Any?>,
    val args: Array<Any?>
) : LambdaBase<Any?>(1), SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        // p1 must be a Number, and toInt truncates any fraction; an index outside args throws.
        return invokeAt((p1 as Number).toInt())
    }

    fun invokeAt(index: Int): Any? {
        val argument = args[index]
        return function.invoke(index, argument)
    }
}
