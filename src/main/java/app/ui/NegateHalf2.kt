/*
 * Function object that casts its argument to Number and returns minus half of it as an Int.
 */
package app.ui

internal object NegateHalf2 : LambdaBase<Int>(1), SingleArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return negateHalf((p1 as Number).toInt())
    }

    /**
     * Integer division truncates toward zero, so 5 gives -2 and -5 gives 2.
     */
    fun negateHalf(value: Int): Int? = -value / 2
}
