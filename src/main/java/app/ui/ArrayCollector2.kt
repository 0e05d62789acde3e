/*
 * Collects by combining the held flows into one stream through combineInternal, using an array
 * continuation factory and a lambda built from arity.
 */
package app.ui

internal class ArrayCollector2(
    private val flows: Array<out CollectableFlow?>,
    private val arity: Arity6,
) : CollectableFlow {

    override suspend fun collect(collector: FlowCollector<Any>) {
        FlowOperatorsKt6.combineInternal(
            collector,
            flows,
            ContinuationFactory2.arrayFactory(),
            ShaderSuspendLambda(null, arity)
        )
    }
}
