package app.ui

/**
 * Collects the flow built from [localFocused] into a setter bound to this scope and [movableChild].
 */
suspend fun ValueProvider<Boolean>.collectPredicate(
    localFocused: Owner<Any?>,
    movableChild: ValueProvider3<(Any?, Any?) -> Boolean>
) {
    asFlow(PredicateSupplier(localFocused)).collect(SuspendingBooleanSetter(this, localFocused, movableChild))
}
