/*
 * Implements ElementCombiner and BindingHolder by forwarding each of its five combine calls to
 * delegate with the same arguments and returning delegate's Modifier unchanged. It keeps no state
 * of its own.
 */
package app.ui

/**
 * All behaviour comes from delegate, which is fixed at construction and exposed as a public
 * property.
 */
class DelegatingAnimationHost(
    val delegate: BindingHolder,
) : ElementCombiner, BindingHolder {
    override fun combineWith(
        sharedState: Modifier,
        behaviorConfig: IntCombiner,
    ): Modifier = delegate.combineWith(sharedState, behaviorConfig)

    override fun combineWithFloat(
        sharedState: Modifier,
        initialValue: Float,
        initialResolving: Boolean,
    ): Modifier = delegate.combineWithFloat(sharedState, initialValue, initialResolving)

    override fun combine(
        workerProvider: Modifier,
    ): Modifier = delegate.combine(workerProvider)

    override fun combineWithAdapter(
        adapter: Modifier,
        defaultValue: IntegerBinaryAdapter,
    ): Modifier = delegate.combineWithAdapter(adapter, defaultValue)

    override fun combineWithMapper(
        observableList: Modifier,
        block: SingleArgFunction<in StateSource, Int>,
    ): Modifier = delegate.combineWithMapper(observableList, block)
}
