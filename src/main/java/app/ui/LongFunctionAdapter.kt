/*
 * Lets a function taking Long be called as an untyped one-argument function; an Int 5 arrives as
 * 5L.
 */
package app.ui

internal class LongFunctionAdapter(@JvmField val function: Function1<Long, Any?>) :
    Function1<Any?, Any?>,
    LambdaBase(1) {
    operator fun invoke(p1: Long): Any? {
        return function.invoke(p1)
    }

    override operator fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toLong())
    }

}
