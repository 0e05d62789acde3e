/*
 * Holds two merge lines and combines two ints using the span's chosen operation.
 */
package app.ui

object OperatorDefaults {
    val firstOp = MergeLine(IntMinFunction.instance)
    val secondOp = MergeLine(MaxFunction.instance)

    fun apply(span: SpanKey, a: Int, b: Int): Int = span.getOp()(a, b)
}
