/*
 * Adapts a source so that it is subscribed with Unit. Subscribing ignores its argument and
 * subscribes the source with the stored value, and closing closes the source.
 */
package app.ui

class LazyMapped<I, O>(
    private val source: City2<I>,
    val mapper: Subscriber4<I, O>,
    val value: I,
) : City2<Unit>() {
    private val resolvedMapper: ValueHolder20<Subscriber4<Unit, O>> = FlowFactory6.create { UnitInputMapper(this) }
    /**
     * Read once at construction; unitMapper returns this same instance every time.
     */
    private val resolvedUnitMapper: Subscriber4<Unit, O> = resolvedMapper.value

    override fun close() {
        source.close()
    }

    override fun unitMapper(): Subscriber4<Unit, O> = resolvedUnitMapper

    override fun subscribe(
        a: Unit,
        subscriber: SubscriberHandle,
    ) {
        source.subscribe(value, subscriber)
    }
}
