/*
 * Wraps a function so it can be called as a sink, discarding whatever it returns.
 */
package app.ui

/**
 * Adapts a [SingleArgFunction] to [ValueSink2].
 */
class FunctionWrapper5<P>(val function: SingleArgFunction<P, *>) : ValueSink2<P>, Comparable2 {

    override fun invoke(p: P) {
        function.invoke(p)
    }

    override fun getFunctionDelegate(): Value2<*> = function

    /**
     * Two wrappers are equal when they wrap equal functions, which is consistent with hashCode
     * using the same wrapped function.
     */
    override fun equals(other: Any?): Boolean =
        if (other is ValueSink2<*> && other is Comparable2) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
