/*
 * Emits the initial value, then each running fold result in order; an empty collection emits only
 * the initial value.
 */
package app.ui

internal suspend fun AbstractYielder.collectionFold(
    initial: Any,
    collection: IterableSource,
    operation: BinaryFunction2
) = run {
    // Start with the initial value

    var accumulator = initial

    emit(accumulator)
    collection.forEach { element ->
        accumulator = operation(accumulator, element)
        emit(accumulator)
    }

}
