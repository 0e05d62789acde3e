/*
 * A two-argument function that ignores both arguments and always returns 1.
 */
package app.ui

object ConstantOne : BinaryFunction2<Any?, Any?, Int> {
    override fun invoke(p0: Any?, p1: Any?): Int = 1
}
