/*
 * Collects the wrapped flow through a ValueCollector that pairs the downstream collector with the
 * given type.
 */
package app.ui

internal class FlowWrapper(
    private val flow: CollectableFlow<Any>,
    private val type: ReflectedClass,
) : CollectableFlow<Any> {

    override suspend fun collect(collector: Handler4<Any>) {
        flow.collect(ValueCollector(collector, type))
    }
}
