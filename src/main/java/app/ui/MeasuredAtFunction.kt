/*
 * Adapts a three-argument function into a two-argument lambda that casts its arguments and passes
 * the list element at the given index as the third argument; an index outside the list throws.
 */
package app.ui

class MeasuredAtFunction(
    private val function: Function3<Timestamp2, Int, Any?, InlineLong>,
    private val list: List<Any?>
) : LambdaBase(2), BinaryFunction2 {

    override fun invoke(measurable: Any?, index: Any?): Any {
        return measureAt(measurable as Timestamp2, index as Int)
    }

    fun measureAt(measurable: Timestamp2, index: Int): InlineLong {
        return function.invoke(measurable, index, list[index])
    }
}
