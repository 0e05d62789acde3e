/*
 * A keyed holder that creates a TransformFlow from its source, producer and formatter, and on
 * update overwrites an existing flow's three fields with its own. Equality compares source with
 * equals but producer and formatter by identity. Two elements built with equal but separate
 * producer instances therefore count as different.
 */
package app.ui

class PickerElement<T> (
    private val source: ChannelSource<T>,
    private val producer: BinaryFunction2<Position,
        SpacingUtils, Pair4<Interpolatable<T>, T>>,
    private val formatter: Alignment4
) : AbstractKeyedHolder<TransformFlow<T>>() {
    override fun createFlow() = TransformFlow(source, producer, formatter)

    override fun applyTo(flow: TransformFlow<T>) {
        flow.source = source
        flow.producer = producer
        // The formatter is stored as the flow's context.
        flow.context = formatter
    }

    override fun bindTarget(target: TransitionHolder2) {
        if (isSupported()) {
            FileExporter(transformFlow = this)
        } else {
            fallback()
        }
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is PickerElement<*> -> false
        source != other.source -> false
        producer !== other.producer -> false
        formatter !== other.formatter -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + producer.hashCode()
        result = 31 * result + formatter.hashCode()
        return result
    }
}
