/*
 * Two-argument function object that casts its arguments and returns the IntCodec's code at the
 * given index.
 */
package app.ui

object IntAtFunction : LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {
    fun intAt(arg0: IntCodec, arg1: Int): Int? {
        return arg0.codeAt(arg1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? { return intAt(p1 as IntCodec, (p2 as Number).toInt()) }
}
