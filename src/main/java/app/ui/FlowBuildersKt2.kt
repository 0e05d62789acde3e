/*
 * Top-level builders that turn arrays, spans, iterables, iterators, sequences, producers and
 * suspending blocks into DataFlow values. Each builder returns its own flow class wrapping the
 * given source or block. emptyFlow returns the single EmptyFlow object for every element type.
 */
package app.ui

fun IntArray.asFlow(): DataFlow<Int> = IntArrayFlow(this)

fun IntSpan.asFlow(): DataFlow<Int> = IntSpanFlow(this)

fun <T> Iterable<T>.asFlow(): DataFlow<T> = IterableFlow(this)

fun LongSpan.asFlow(): DataFlow<Long> = LongSpanFlow(this)

fun <T> ValueProducer<T>.asFlow(): DataFlow<T> = ProducerFlow(this)

fun <T> Iterator<T>.asFlow(): DataFlow<T> = IteratorFlow(this)

fun <T> LazySequence<T>.asFlow(): DataFlow<T> = SequenceFlow(this)

fun LongArray.asFlow(): DataFlow<Long> = LongArrayFlow(this)

/**
 * The block gets an emitter and a continuation, and its Any? result leaves room for a suspended
 * return.
 */
fun <T> flow(block: BinaryFunction2<FlowEmitter<T>, Continuation2<Unit>, Any?>): DataFlow<T> = BlockFlow(block)

fun <T> emptyFlow(): DataFlow<T> = EmptyFlow

fun <T> channelFlow(block: BinaryFunction2<FlowProducerScope<T>, Continuation2<Unit>, Any?>): DataFlow<T> =
  ProducerChannelFlow(block)

fun <T> flowOf(value: T): DataFlow<T> = SingleValueFlow(value)

fun <T> callbackFlow(block: BinaryFunction2<FlowProducerScope<T>, Continuation2<Unit>, Any?>): DataFlow<T> =
  CallbackChannelFlow(block)

fun <T> SingleArgFunction<Continuation2<T>, Any?>.asFlow(): DataFlow<T> = SuspendProducerFlow(this)

fun <T> Array<T>.asFlow(): DataFlow<T> = ArrayFlow(this)

/**
 * Vararg elements arrive as an array; a call with exactly one argument resolves to the
 * single-value flowOf instead.
 */
fun <T> flowOf(vararg elements: T): DataFlow<T> = ValuesFlow(elements)
