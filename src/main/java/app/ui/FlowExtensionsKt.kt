package app.ui

/**
 * Composes a [Modifier] from a factory and an inspector that both capture
 * [producer], [source] and [loop].
 */
fun readFlow(
    source: TransportHandle,
    loop: Long,
    producer: ValueProducer<out FlowItem>
): Modifier {
    val factory = ReadFlowFactory(producer, source, loop)
    val inspector = ReadFlowInspector(producer, source, loop)
    return ModifierComposer.compose(Modifier, inspector, factory)
}

/** Same as [readFlow]. */
fun readFlowAlias(
    source: TransportHandle,
    loop: Long,
    producer: ValueProducer<out FlowItem>
): Modifier = readFlow(source, loop, producer)
