/*
 * Forwards pages unchanged, and on collect wraps the collector together with the transform in
 * SuspendWrapper7 before collecting the source flow.
 */
package app.ui

internal class TransformingFlow<T>(
    private val flow: ValueFlow2<T>,
    private val transform: BinaryFunction2<FlowCollector<T>, Continuation2<Unit>, Any?>,
) : ValueFlow2<T> {
    override val pages: List<T>
        get() = flow.pages

    override suspend fun collect(collector: FlowCollector<T>) =
        flow.collect(SuspendWrapper7(collector, transform))
}
