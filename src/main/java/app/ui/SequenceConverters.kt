/*
 * Converts Java streams into IterableSource and back, and collects streams into lists.
 */
package app.ui

import java.util.Spliterator
import java.util.Spliterators
import java.util.stream.Collectors
import java.util.stream.DoubleStream
import java.util.stream.IntStream
import java.util.stream.LongStream
import java.util.stream.Stream
import java.util.stream.StreamSupport

fun DoubleStream.asSequence(): IterableSource<Double> = DoubleStreamIterable(this)
fun IntStream.asSequence(): IterableSource<Int> = IntStreamIterable(this)
fun LongStream.asSequence(): IterableSource<Long> = LongStreamIterable(this)
fun <T> Stream<T>.asSequence(): IterableSource<T> = StreamIterable(this)
/**
 * The spliterator supplier defers the call to iterator() until a terminal operation runs; the
 * stream is ordered and sequential, and its size is unknown.
 */
fun <T> IterableSource<T>.asStream(): Stream<T> = StreamSupport.stream({ Spliterators.spliteratorUnknownSize(iterator(), Spliterator.ORDERED) }, Spliterator.ORDERED, false)
/**
 * The primitive variants are terminal operations: they drain the stream into an array and then
 * wrap that array as a list, so the stream cannot be used afterwards.
 */
fun DoubleStream.toList(): List<Double> = this.toArray().asDoubleList()
fun IntStream.toList(): List<Int> = this.toArray().asIntList()
fun LongStream.toList(): List<Long> = this.toArray().asLongList()
fun <T> Stream<T>.toList(): List<T> = collect(Collectors.toList())
