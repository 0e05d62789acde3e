/*
 * A one-argument function that ignores its argument's value and returns the stored flag.
 */
package app.ui

class ConstantFunction(
    val flag: Flag2
) : LambdaBase<Any?>(1), SingleArgFunction<Any?, Any?> {
    fun select(index: Int) : Flag2 = flag
    /**
     * The argument must be a Number, or the cast throws.
     */
    override fun invoke(index: Any?) : Any? = select((index as Number).toInt())
}
