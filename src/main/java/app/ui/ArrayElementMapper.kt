/*
 * Adapts an array to an index-taking function by passing each indexed element through the wrapped
 * function.
 */
package app.ui

class ArrayElementMapper(
    private val function: SingleArgFunction<Any?, Any?>,
    private val values: Array<Any?>
) : SingleArgFunction<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return function(values[index])
    }
}
