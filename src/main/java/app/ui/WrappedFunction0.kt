/*
 * Forwards each invoke call to the wrapped producer and returns its result.
 */
package app.ui

class WrappedFunction0(@JvmField val delegate: ValueProducer<Any?>) : ValueProducer<Any?> {
    override fun invoke(): Any? = delegate.invoke()
}
