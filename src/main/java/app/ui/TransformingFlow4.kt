/*
 * Each collection wraps the target in a `TransformingCollector` holding `transform`; both collect
 * methods behave identically.
 */
package app.ui

class TransformingFlow4(
val flow: CollectableFlow<Any?>,
val transform: BinaryFunction2<Any?, Any?, Any?>
) : CollectableFlow<Any?> {
suspend fun collectSuspending(collector: FlowCollector<Any?>) {
    flow.collect(TransformingCollector(collector, transform))
}
override suspend fun collect(collector: FlowCollector<Any?>) {
    flow.collect(TransformingCollector(collector, transform))
}
}
