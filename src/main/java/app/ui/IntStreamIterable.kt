/*
 * Adapts an IntStream to Iterable; because a stream can be consumed only once, it supports just
 * one iterator.
 */
package app.ui

import java.util.stream.IntStream

class IntStreamIterable(private val intStream: IntStream) : Iterable<Int> {
    override fun iterator(): Iterator<Int> {
        return intStream.iterator()
    }
}
