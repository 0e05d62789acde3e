/*
 * Single-argument Int function that ignores its input and returns 0.
 */
package app.ui

object ZeroIntFunction : LambdaBase<Int>(1), SingleArgFunction<Int, Int?> {
    override fun invoke(p1: Int): Int = zero(p1)

    fun zero(valueSup: Int): Int {
        return 0
    }
}
