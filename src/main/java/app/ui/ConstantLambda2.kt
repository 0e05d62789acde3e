/*
 * A one-argument function that casts its argument to Number and then always returns the stored
 * value.
 */
package app.ui

internal class ConstantLambda2(private val value: Any?) : Function1<Any?, Any?>, LambdaBase(1) {

    public override fun invoke(p1: Any?): Any? = constant((p1 as Number).toInt())

    public fun constant(it: Int): Any? = value
}
