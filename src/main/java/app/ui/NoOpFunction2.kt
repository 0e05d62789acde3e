/*
 * One shared single-argument function that ignores its argument and always returns null.
 */
package app.ui

object NoOpFunction2 : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
