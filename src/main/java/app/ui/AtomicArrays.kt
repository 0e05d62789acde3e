/*
 * Builds java.util.concurrent atomic arrays from an index-to-value initializer and wraps
 * single-step increments and decrements of one element. The JvmName annotation exposes these
 * top-level functions to Java as static methods of AtomicArrays.
 */
@file:JvmName("AtomicArrays")

package app.ui

import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReferenceArray

// Factories and increment/decrement helpers for the java.util.concurrent atomic arrays.

fun newAtomicIntegerArray(size: Int, init: (Int) -> Int): AtomicIntegerArray =
    AtomicIntegerArray(IntArray(size) { init(it) })

fun newAtomicLongArray(size: Int, init: (Int) -> Long): AtomicLongArray =
    AtomicLongArray(LongArray(size) { init(it) })

/**
 * Elements are gathered in an Array<Any?> and cast unchecked to Array<T>, so a null returned by
 * init becomes a null slot.
 */
fun <T> newAtomicReferenceArray(size: Int, init: (Int) -> T?): AtomicReferenceArray<T> =
    AtomicReferenceArray(Array<Any?>(size) { init(it) } as Array<T>)

fun <T> newNullAtomicReferenceArray(size: Int): AtomicReferenceArray<T> =
    AtomicReferenceArray(arrayOfNulls<Any>(size) as Array<T>)

/**
 * The addAndGet variants return the updated value and the getAndAdd variants the prior one: with
 * element 5, addAndGetLongDec returns 4, getAndAddLongDec returns 5.
 */
fun addAndGetLongDec(arr: AtomicLongArray, i: Int): Long = arr.addAndGet(i, -1L)
fun addAndGetLongInc(arr: AtomicLongArray, i: Int): Long = arr.addAndGet(i, 1L)
fun getAndAddLongDec(arr: AtomicLongArray, i: Int): Long = arr.getAndAdd(i, -1L)
fun getAndAddLongInc(arr: AtomicLongArray, i: Int): Long = arr.getAndAdd(i, 1L)

fun addAndGetIntDec(arr: AtomicIntegerArray, i: Int): Int = arr.addAndGet(i, -1)
fun addAndGetIntInc(arr: AtomicIntegerArray, i: Int): Int = arr.addAndGet(i, 1)
fun getAndAddIntDec(arr: AtomicIntegerArray, i: Int): Int = arr.getAndAdd(i, -1)
fun getAndAddIntInc(arr: AtomicIntegerArray, i: Int): Int = arr.getAndAdd(i, 1)
