/*
 * Provides compare-and-exchange on atomic scalars, references and array elements. Each public
 * function forwards to a private overload that reads the current value and returns it untouched
 * when it differs from the expected one; otherwise it tries compareAndSet and retries if that
 * fails. The result is the value seen at the moment of decision, so a caller learns of success by
 * comparing it with expected: equal (identical, for references) means newValue was written. No
 * state is kept between calls, and all shared state lives in the atomic object passed in.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Example: with the holder at 5, expected 5 and newValue 9 returns 5 and leaves 9 stored, while
 * expected 4 returns 5 and writes nothing.
 */
fun compareAndExchangeInt(
    reference: AtomicInteger,
    expected: Int,
    newValue: Int
): Int = compareAndExchangeIntImpl(reference, expected, newValue)

fun compareAndExchangeLong(
    reference: AtomicLong,
    expected: Long,
    newValue: Long
): Long = compareAndExchangeLongImpl(reference, expected, newValue)

fun compareAndExchangeBoolean(
    reference: AtomicBoolean,
    expected: Boolean,
    newValue: Boolean
): Boolean = compareAndExchangeBooleanImpl(reference, expected, newValue)

fun <T> compareAndExchangeRef(
    reference: AtomicReference<T>,
    expected: T,
    newValue: T
): T = compareAndExchangeRefImpl(reference, expected, newValue)

fun compareAndExchangeIntAt(
    array: AtomicIntegerArray,
    index: Int,
    expected: Int,
    newValue: Int
): Int = compareAndExchangeIntImpl(array, index, expected, newValue)

fun compareAndExchangeLongAt(
    array: AtomicLongArray,
    index: Int,
    expected: Long,
    newValue: Long
): Long = compareAndExchangeLongImpl(array, index, expected, newValue)

fun <T> compareAndExchangeRefAt(
    array: AtomicReferenceArray<T>,
    index: Int,
    expected: T,
    newValue: T
): T = compareAndExchangeRefImpl(array, index, expected, newValue)

/**
 * The Int, Long and Boolean overloads compare by value equality, which matches how their
 * compareAndSet tests the stored value.
 */
private fun compareAndExchangeIntImpl(
    reference: AtomicInteger,
    expected: Int,
    newValue: Int
): Int {
    // Never reassigned, so every round tests against the caller's expected value.
    var currentValue = expected
    while (true) {
        val previous = reference.get()
        if (currentValue != previous) {
            return previous
        }
        // A failed set means another thread changed the value after the read, and looping re-reads
        // it. If a thread swapped 5 to 7 in between, the next round returns 7.
        if (reference.compareAndSet(currentValue, newValue)) {
            return currentValue
        }
    }
}

private fun compareAndExchangeLongImpl(
    reference: AtomicLong,
    expected: Long,
    newValue: Long
): Long {
    var currentValue = expected
    while (true) {
        val previous = reference.get()
        if (currentValue != previous) {
            return previous
        }
        if (reference.compareAndSet(currentValue, newValue)) {
            return currentValue
        }
    }
}

private fun compareAndExchangeBooleanImpl(
    reference: AtomicBoolean,
    expected: Boolean,
    newValue: Boolean
): Boolean {
    var currentValue = expected
    while (true) {
        val previous = reference.get()
        if (currentValue != previous) {
            return previous
        }
        if (reference.compareAndSet(currentValue, newValue)) {
            return currentValue
        }
    }
}

private fun <T> compareAndExchangeRefImpl(
    reference: AtomicReference<T>,
    expected: T,
    newValue: T
): T {
    var currentValue = expected
    while (true) {
        val previous = reference.get()
        // Uses identity, not equals, because AtomicReference.compareAndSet matches by identity. An
        // equal but distinct object counts as a mismatch and is returned as previous.
        if (currentValue !== previous) {
            return previous
        }
        if (reference.compareAndSet(currentValue, newValue)) {
            return currentValue
        }
    }
}

private fun compareAndExchangeIntImpl(
    array: AtomicIntegerArray,
    index: Int,
    expected: Int,
    newValue: Int
): Int {
    var currentValue = expected
    while (true) {
        // An index outside the array throws IndexOutOfBoundsException here, before any write.
        val previous = array.get(index)
        if (currentValue != previous) {
            return previous
        }
        if (array.compareAndSet(index, currentValue, newValue)) {
            return currentValue
        }
    }
}

private fun compareAndExchangeLongImpl(
    array: AtomicLongArray,
    index: Int,
    expected: Long,
    newValue: Long
): Long {
    var currentValue = expected
    while (true) {
        val previous = array.get(index)
        if (currentValue != previous) {
            return previous
        }
        if (array.compareAndSet(index, currentValue, newValue)) {
            return currentValue
        }
    }
}

private fun <T> compareAndExchangeRefImpl(
    array: AtomicReferenceArray<T>,
    index: Int,
    expected: T,
    newValue: T
): T {
    var currentValue = expected
    while (true) {
        val previous = array.get(index)
        if (currentValue !== previous) {
            return previous
        }
        if (array.compareAndSet(index, currentValue, newValue)) {
            return currentValue
        }
    }
}
