/*
 * Singleton one-argument function that narrows any Number to an Int; non-Number inputs throw
 * ClassCastException.
 */
package app.ui

class IntBoxer2 : LambdaBase(1), SingleArgFunction<Any?, Any?> {
    fun box(i: Int): Int? {
        return i
    }

    override fun invoke(p1: Any?): Any? {
        return box((p1 as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = IntBoxer2()
    }
}
