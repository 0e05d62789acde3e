/*
 * A Value2 that can also produce its value directly through a no-argument invoke.
 */
package app.ui

interface ValueProducer<R> : Value2<R> {
    override fun dispatch(p1: Int, vararg args: Any?): Any?
    fun invoke(): R
}
