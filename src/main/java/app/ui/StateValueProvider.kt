/*
 * Zero-argument producer that reads holder.value() again on each invocation.
 */
package app.ui

internal class StateValueProvider(
    private val holder: ValueHolder,
) : ArityLambda<Any?>(0), ValueProducer<Any?> {
    override operator fun invoke(): Any? = holder.value()
}
