package app.ui

fun <T, R> Flow2<T>.transformLatest(transform: suspend FlowCollector<R>.(T) -> Unit): Flow2<R> =
    TransformLatestFlow(transform, this)

fun <T, R> Flow2<T>.flatMapLatest(transform: suspend (T) -> Flow2<R>): Flow2<R> =
    FlowBuilder.transformLatest(this, FlatMapLatestLambda(transform, null))

fun <T, R> Flow2<T>.mapLatest(transform: suspend (T) -> R): Flow2<R> =
    FlowBuilder.transformLatest(this, MapLatestLambda(transform, null))

/** Default concurrency for [flattenMerge] and [flatMapMerge]; read from a system property, 16 if unset, at least 1. */
val DEFAULT_CONCURRENCY: Int = SystemProps.systemProp("", 16, 1, Int.MAX_VALUE)

/** Merges a flow of flows; a [concurrency] of 1 falls back to [flattenConcat]. */
fun <T> Flow2<Flow2<T>>.flattenMerge(concurrency: Int = DEFAULT_CONCURRENCY): Flow2<T> {
    require(concurrency > 0) { "" + concurrency }
    return if (concurrency == 1) FlowBuilder.flattenConcat(this) else MergeChannelFlow(this, concurrency)
}

/** Merges several flows into one. */
fun <T> mergeAll(vararg flows: Flow2<T>): Flow2<T> = FlowBuilder.merge(flows.asIterable())

/** Merges several flows into one. */
fun <T> Iterable<Flow2<T>>.mergeAll(): Flow2<T> = IterableMergeFlow(this)

fun <T, R> Flow2<T>.flatMapConcat(transform: suspend (T) -> Flow2<R>): Flow2<R> =
    FlowBuilder.flattenConcat(ConcatMapFlow(this, transform))

/** Flattens a flow of flows. */
fun <T> Flow2<Flow2<T>>.flattenConcat(): Flow2<T> =
    FlattenConcatFlow(this)

fun <T, R> Flow2<T>.flatMapMerge(
    concurrency: Int = DEFAULT_CONCURRENCY,
    transform: suspend (T) -> Flow2<R>,
): Flow2<R> = FlowBuilder.flattenMerge(MergeMapFlow(this, transform), concurrency)
