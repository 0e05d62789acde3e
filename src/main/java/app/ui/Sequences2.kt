/*
 * Static helpers that build, wrap and consume IterableSource values, mostly by handing a small
 * source class or a block object to SequenceBuilders. Flattening goes through flatMapNested, which
 * lets a TransformingSource flatten itself and otherwise wraps the input in a FlatteningSource.
 * Iterator-backed and producer-driven sources are passed through onceOf, which wraps them in an
 * OnceOnlySource. Several members only forward to another one, such as iterateIterator to
 * sequenceIterator and passThroughOf to passThrough.
 */
package app.ui

object Sequences2 {
    /**
     * A null argument yields the shared empty source, and any non-null argument comes back
     * unchanged.
     */
    @JvmStatic
    fun <T> orEmpty(sequence: IterableSource<T>?): IterableSource<T> = sequence ?: emptySequence()

    @JvmStatic
    fun <T> emptySequence(): IterableSource<T> = EmptySource as IterableSource<T>

    /**
     * Both flatten and flattenIterable go through flatMapNested and differ only in the FlattenStep
     * they pass as the transform.
     */
    @JvmStatic
    fun <T> flatten(seqSeq: IterableSource<IterableSource<T>>): IterableSource<T> =
        flatMapNested(seqSeq, FlattenStep(0) as SingleArgFunction<IterableSource<T>, Iterator<T>>)

    @JvmStatic
    fun <T> generate(seed: T?, nextFunction: SingleArgFunction<in T, out T>): IterableSource<T> {
        // A null seed gives the empty source without ever using nextFunction. Otherwise the seed
        // is wrapped in a SeedProducer so that it fills the same slot that generateWith fills with
        // its seedFunction.
        if (seed == null) {
            return EmptySource as IterableSource<T>
        }
        return GeneratorSource(SeedProducer(seed), nextFunction) as IterableSource<T>
    }

    @JvmStatic
    fun <T> generateWith(
        seedFunction: ValueProducer<out T>,
        nextFunction: SingleArgFunction<in T, out T>
    ): IterableSource<T> = GeneratorSource(seedFunction, nextFunction) as IterableSource<T>

    @JvmStatic
    fun iterateIterable(iterable: Iterable<*>): Iterator<*> = iterableIterator(iterable)

    @JvmStatic
    fun <T, R> unzip(seq: IterableSource<Pair4<T, R>>): Pair4<List<T>, List<R>> {
        // Each pair's first and second go to parallel lists in one pass, so index i of both lists
        // comes from the i-th pair. An empty sequence gives two empty lists.
        val firstValues = ArrayList<T>()
        val secondValues = ArrayList<R>()
        val iterator = seq.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            firstValues.add(pair.first)
            secondValues.add(pair.second)
        }
        return Tuples.pairOf(firstValues, secondValues)
    }

    /**
     * Uses Random2.Default, so the order cannot be reproduced by the caller.
     */
    @JvmStatic
    fun <T> shuffled(items: IterableSource<T>): IterableSource<T> = shuffledWith(items, Random2.Default)

    @JvmStatic
    fun sequenceIterator(sequence: IterableSource<*>): Iterator<*> = sequence.iterator()

    @JvmStatic
    fun sameValueOf(value: Any?): Any? = sameValue(value)

    @JvmStatic
    fun callProducerFor(producer: ValueProducer<*>, value: Any?): Any? = callProducer(producer, value)

    // Returns the sequence as is when it is already wrapped.
    @JvmStatic
    fun <T> onceOf(sequenceView: IterableSource<T>): IterableSource<T> {
        if (sequenceView is OnceOnlySource<*>) {
            return sequenceView
        }
        // Any other source gets a new wrapper on every call.
        return OnceOnlySource(sequenceView)
    }

    // The second argument is ignored; only the producer's value is returned.
    @JvmStatic
    fun callProducer(producer: ValueProducer<*>, value: Any?): Any? = producer.invoke()

    @JvmStatic
    fun <T> shuffledWith(items: IterableSource<T>, random: Random2): IterableSource<T> =
        SequenceBuilders.sequence(ShuffleBlock(items, random, null)) as IterableSource<T>

    @JvmStatic
    fun <T, R> flatMapNested(
        seq: IterableSource<T>,
        transform: SingleArgFunction<in T, out Iterator<R>>
    ): IterableSource<R> {
        // A TransformingSource applies the transform through its own flatten instead of being
        // wrapped. Every other source is wrapped in a FlatteningSource that gets FlattenStep(2)
        // and the caller's transform.
        if (seq is TransformingSource<*, *>) {
            return (seq as TransformingSource<*, T>).flatten(transform)
        }
        return FlatteningSource(seq, FlattenStep(2), transform)
    }

    @JvmStatic
    fun <T> fromIteratorSource(producer: ValueProducer<out Iterator<T>>): IterableSource<T> =
        IteratorFactorySource(producer) as IterableSource<T>

    @JvmStatic
    fun iterateIterator(sequence: IterableSource<*>): Iterator<*> = sequenceIterator(sequence)

    @JvmStatic
    fun <T> singleton(value: T): IterableSource<T> = SingletonSource(value) as IterableSource<T>

    @JvmStatic
    fun <T> empty(): IterableSource<T> = emptySequence()

    @JvmStatic
    fun <T> flattenIterable(seqSeq: IterableSource<Iterable<T>>): IterableSource<T> =
        flatMapNested(seqSeq, FlattenStep(1) as SingleArgFunction<Iterable<T>, Iterator<T>>)

    @JvmStatic
    fun passThroughOf(value: Any?): Any? = passThrough(value)

    /**
     * One producer acts as both the seed function and, through NextValueStep, the next step, so
     * every element comes from invoking it.
     */
    @JvmStatic
    fun <T> generateFrom(nextFunction: ValueProducer<out T>): IterableSource<T> =
        onceOf(GeneratorSource(nextFunction, NextValueStep(nextFunction, 0)) as IterableSource<T>)

    @JvmStatic
    fun sameValue(value: Any?): Any? = value

    @JvmStatic
    fun <T> sequenceOfAll(vararg elements: T): IterableSource<T> = ArraySources.asSequence(elements)

    @JvmStatic
    fun iterableIterator(iterable: Iterable<*>): Iterator<*> = iterable.iterator()

    @JvmStatic
    fun passThrough(value: Any?): Any? = value

    /**
     * IfEmptyBlock receives the source together with the producer of the fallback sequence.
     */
    @JvmStatic
    fun <T> ifEmpty(
        sequence: IterableSource<T>,
        defaultValue: ValueProducer<out IterableSource<T>>
    ): IterableSource<T> = SequenceBuilders.sequence(IfEmptyBlock(sequence, defaultValue, null)) as IterableSource<T>

    /**
     * The iterator is shared state, so elements it has already given out are not seen again.
     */
    @JvmStatic
    fun <T> fromIterator(iterator: Iterator<T>): IterableSource<T> =
        onceOf(IteratorSource(iterator) as IterableSource<T>)

    /**
     * For each element, step receives an Int and the element, and yieldBlock turns step's result
     * into an iterator whose values are emitted.
     */
    @JvmStatic
    fun <T, C, R> indexedMap(
        seq: IterableSource<T>,
        step: BinaryFunction2<in Int, in T, out C>,
        yieldBlock: SingleArgFunction<in C, out Iterator<R>>
    ): IterableSource<R> =
        SequenceBuilders.sequence(IndexedFlatMapBlock(seq, step, yieldBlock, null)) as IterableSource<R>
}
