/*
 * A one-argument function that converts a numeric argument to Float and wraps it in Shape2.
 */
package app.ui

object IdentityFunction2: LambdaBase<Any?>(1), SingleArgFunction<Any?, Any?> {
    fun toShape(value: Float) : Shape2 = Shape2(value)
    /**
     * For example, an Int 3 becomes Shape2(3.0f); a non-Number argument makes the cast throw.
     */
    override fun invoke(value: Any?) : Any? = toShape((value as Number).toFloat())
}
