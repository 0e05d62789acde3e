package app.ui

/**
 * Wraps [registry] in a composed modifier that calls [process] when triggered.
 *
 * @param scoped Whether the element is enabled (default = true).
 * @param query Optional value kind passed to the element.
 */
fun Modifier.createFlowInternal(
    registry: Registry,
    scoped: Boolean = true,
    query: ValueKind2? = null,
    process: ValueProducer<Unit>,
): Modifier {
    return composed(
        if (isTracing()) ConsentContentInitializer(
                registry = registry, rebuild = scoped, query = query, process = process
            )
             else {
            noTrace()
        },
        StepRunner2(registry, scoped, query, process),
    )
}

/**
 * Wraps a boolean value in a composed modifier that reports changes to [block].
 *
 * @param scoped Whether the element is enabled (default = true).
 * @param query Optional value kind passed to the element.
 */
fun Modifier.createFlowSimple(
    explicitIds: Boolean,
    scoped: Boolean = true,
    query: ValueKind2? = null,
    block: Consumer<Boolean>,
): Modifier {
    return composed(
        if (isTracing()) ConfigureBlock(explicitIds = explicitIds, rebuild = scoped, query = query, block = block)
        else noTrace(),
        StateLambda(explicitIds, scoped, query, block),
    )
}

/**
 * Appends an element for [registry] with the given [indication].
 *
 * A [NodeRecordResolver] is handed to the element directly. Any other indication is
 * applied through [indication] when [baseProvider] is set, and otherwise resolved
 * inside a composed modifier.
 */
fun Modifier.createFlowWithProvider(
    registry: Registry,
    baseProvider: IndicationProvider?,
    indication: RecordResolver?,
    scoped: Boolean = true,
    query: ValueKind2? = null,
    lambda: ValueProducer<Unit>,
): Modifier {
    val exoModifier = when (indication) {
        is NodeRecordResolver -> FlowNode(
            base = registry,
            provider = baseProvider,
            indication = indication,
            rebuild = scoped,
            switch = query,
            observer = lambda,
        )

        null -> FlowNode(
            base = registry,
            provider = baseProvider,
            indication = null,
            rebuild = scoped,
            switch = query,
            observer = lambda,
        )

        else -> if (baseProvider != null) {
            Modifier.indication(
                baseProvider = baseProvider, indication = indication
            ).then(
                FlowNode(
                    base = registry,
                    provider = baseProvider,
                    indication = null,
                    rebuild = scoped,
                    switch = query,
                    observer = lambda,
                )
            )
        } else {
            Modifier.composed(
                factory = CharacterReader(indication, registry, scoped, query, lambda),
            )
        }
    }
    return this.then(exoModifier)
}

/**
 * Appends an element for a boolean value with the given [indication].
 *
 * A [NodeRecordResolver] is handed to the element directly. Any other indication is
 * applied through [indication] when [baseProvider] is set, and otherwise resolved
 * inside a composed modifier.
 */
fun Modifier.createSelectableFlow(
    explicitIds: Boolean,
    baseProvider: IndicationProvider?,
    indication: RecordResolver?,
    scoped: Boolean = true,
    query: ValueKind2? = null,
    block: Consumer<Boolean>,
): Modifier {
    val exoModifier = when (indication) {
        is NodeRecordResolver -> NodeElement2(
            explicitIds = explicitIds,
            baseProvider = baseProvider,
            indication = indication,
            rebuild = scoped,
            query = query,
            block = block,
        )

        null -> NodeElement2(
            explicitIds = explicitIds,
            baseProvider = baseProvider,
            indication = null,
            rebuild = scoped,
            query = query,
            block = block,
        )

        else -> if (baseProvider != null) {
            Modifier.indication(
                baseProvider = baseProvider, indication = indication
            ).then(
                NodeElement2(
                    explicitIds = explicitIds,
                    baseProvider = baseProvider,
                    indication = null,
                    rebuild = scoped,
                    query = query,
                    block = block,
                )
            )
        } else {
            Modifier.composed(
                factory = SelectionProcessor(indication, explicitIds, scoped, query, block),
            )
        }
    }
    return this.then(exoModifier)
}
