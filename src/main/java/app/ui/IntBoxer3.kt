/*
 * Function object that returns its Int argument as a nullable Int.
 */
package app.ui

internal object IntBoxer3 : LambdaBase(1), SingleArgFunction<Int, Int?> {
    fun box(value: Int): Int? {
        return value
    }

    override fun invoke(p1: Int): Int? {
        return box(p1)
    }
}
