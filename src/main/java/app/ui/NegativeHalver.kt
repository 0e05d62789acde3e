/*
 * Function object mapping an Int to its negation divided by two, truncating toward zero.
 */
package app.ui

internal object NegativeHalver : LambdaBase(1), SingleArgFunction<Any?, Any?> {

    /** Returns `-value / 2`. */
    fun halve(value: Int): Int = -value / 2

    override fun invoke(p1: Any?): Any? = halve((p1 as Number).toInt())
}
