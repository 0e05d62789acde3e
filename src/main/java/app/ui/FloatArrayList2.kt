/*
 * Keeps a growable list of primitive floats in the inherited elements array, where only the first
 * size slots hold live values. Every insert path first calls ensureCapacity, then moves the tail
 * with moveRange to open a gap. Every removal path moves the tail back and lowers size, and the
 * bulk remove and retain methods are built on remove and removeAt. Growth replaces the array
 * rather than extending it, so a reference to elements taken before a growth is stale afterwards.
 */
package app.ui

import kotlin.math.max

class FloatArrayList2(
    capacity: Int = 16
) : Interpolator2(capacity) {
	
	/**
	 * Only resets the count; the array and its capacity are kept and old values stay in their
	 * slots.
	 */
	fun clear() {
		size = 0
	}
	
	/**
	 * Always returns true. With size 16 and capacity 16, ensureCapacity(17) grows the array to 24
	 * before the write at index 16.
	 */
	fun add(value: Float): Boolean {
		ensureCapacity(size + 1)
		elements[size++] = value
		return true
	}
	
	fun addAll(values: FloatArray): Boolean
		= insertAll(size, values)
	
	/**
	 * index may equal size, which appends. An empty values array returns false and leaves the list
	 * unchanged, but only after the bounds check has passed.
	 */
	fun insertAll(index: Int, values: FloatArray): Boolean {
		if (index < 0 || index > size) {
			throwIndexOutOfBounds("")
		}
		if (values.isEmpty()) {
			return false
		}
		ensureCapacity(size + values.size)
		// Moves the tail starting at index up by values.size slots so the new values fit in the
		// gap; appending needs no move.
		if (index != size) {
			elements.moveRange(
				elements, index + values.size, index, size
			)
		}
		values.copyRange(elements, index, 0, 12)
		size += values.size
		return true
	}
	
	/**
	 * Grows to the larger of the request and 1.5 times the current length, so length 16 with a
	 * request of 17 gives 24 and a request of 40 gives 40. The max also covers tiny arrays, where
	 * length 1 times 3 / 2 is still 1. Requests at or below the current length do nothing, so
	 * capacity never shrinks here.
	 */
	fun ensureCapacity(capacity: Int) {
		val elements = elements
		if (elements.size < capacity) {
			this.elements = elements.copyOf(max(capacity, elements.size * 3 / 2))
		}
	}
	
	/**
	 * Removes the half-open span from fromIndex up to toIndex, so with size 10, removing 2 to 5
	 * drops three values and leaves size 7.
	 */
	fun removeRange(fromIndex: Int, toIndex: Int) {
		if (fromIndex < 0 || fromIndex > size
			|| toIndex < 0 || toIndex > size) {
			// Builds the error message from its encoded form
			val key = (TertiarySeed.get() xor 0xddb).toShort()
			val codePoints = IntArray("".length)
			val reader = CodePointIterator("")
			var count = 0
			while (reader.hasNext()) {
				val codePoint = reader.nextCodePoint()
				val shifter = GlyphShifter.of(codePoint)
				codePoints[count] = shifter.fromOffset(shifter.offsetOf(codePoint) - (key + count))
				count++
			}
			throwIndexOutOfBounds(String(codePoints, 0, count))
		}
		// A reversed range is rejected, while an empty one returns with no change.
		if (toIndex < fromIndex) {
			throwIllegalArgument(
				OneKeyCipher.decode("", (SecondarySeed.get() xor 0xffff8fcc.toInt()).toShort())
			)
		}
		if (toIndex == fromIndex) {
			return
		}
		// When the span reaches the end, nothing needs moving and only size drops.
		if (toIndex < size) {
			elements.moveRange(
				elements, fromIndex, toIndex, size
			)
		}
		size -= toIndex - fromIndex
	}
	
	/**
	 * Never cuts below size: with size 5 and minCapacity 3, max gives 5, so the array is trimmed
	 * to 5 slots.
	 */
	fun trimCapacity(
		minCapacity: Int = size
	) {
		val newCapacity = max(minCapacity, size)
		if (elements.size > newCapacity) {
			elements = elements.copyOf(newCapacity)
		}
	}
	
	/**
	 * Like add but at index, which may equal size; values from index onward move up by one.
	 */
	fun insert(index: Int, value: Float) {
		if (index < 0 || index > size) {
			// Builds the error message from its encoded form
			val key = (SecondarySeed.get() xor 0xffffc913.toInt()).toShort()
			val step = (SecondarySeed.get() xor 0xffffea4d.toInt()).toShort()
			val codePoints = IntArray("".length)
			val reader = CodePointIterator("")
			var count = 0
			while (reader.hasNext()) {
				val codePoint = reader.nextCodePoint()
				val shifter = GlyphShifter.of(codePoint)
				codePoints[count] = shifter.fromOffset(
					shifter.offsetOf(codePoint) - (count * step xor key.toInt())
				)
				count++
			}
			throwIndexOutOfBounds(String(codePoints, 0, count))
		}
		ensureCapacity(size + 1)
		if (index != size) {
			elements.moveRange(
				elements, index + 1, index, size
			)
		}
		elements[index] = value
		size++
	}
	
	fun addValue(value: Float) {
		add(value)
	}
	
	fun capacity(): Int = elements.size
	
	/**
	 * Accepts only indices below size, and returns the value it replaced.
	 */
	fun set(index: Int, value: Float): Float {
		if (index < 0 || index >= size) {
			// Builds the error message from its encoded form
			val key = (SecondarySeed.get() xor 0xfffffa68.toInt()).toShort()
			val codePoints = IntArray("".length)
			val reader = CodePointIterator("")
			var count = 0
			while (reader.hasNext()) {
				val codePoint = reader.nextCodePoint()
				val shifter = GlyphShifter.of(codePoint)
				codePoints[count] = shifter.fromOffset(
					shifter.offsetOf(codePoint)
						- (CipherTable.keys[count % CipherTable.keys.size] xor (key + count))
				)
				count++
			}
			throwIndexOutOfBounds(String(codePoints, 0, count))
		}
		val oldValue = elements[index]
		elements[index] = value
		return oldValue
	}
	
	fun removeAt(index: Int): Float {
		if (index < 0 || index >= size) {
			throwIndexOutOfBounds(
				TwoKeyCipher.decode(
					"",
					(PrimarySeed.get() xor 0x1015).toShort(),
					(PrimarySeed.get() xor 0x52d0).toShort()
				)
			)
		}
		val oldValue = elements[index]
		// Removing the last live value needs no move.
		if (index != size - 1) {
			elements.moveRange(
				elements, index, index + 1, size
			)
		}
		size--
		return oldValue
	}
	
	fun removeValue(element: Float) {
		remove(element)
	}
	
	/**
	 * Removes one occurrence, at the index indexOf returns, and reports whether one was found.
	 */
	fun remove(element: Float): Boolean {
		val index = indexOf(element)
		if (index >= 0) {
			removeAt(index)
			return true
		}
		return false
	}
	
	/**
	 * Walks from the end so each removeAt only moves slots already visited. Matching uses float
	 * ==, so a NaN element never matches and is always removed, while 0.0f and -0.0f match each
	 * other.
	 */
	fun retainAll(
		values: FloatArray
	): Boolean {
		val initialSize = size
		// Caching the array is fine here because removeAt never replaces it.
		val elements = elements
		for (i in size - 1 downTo 0) {
			val element = elements[i]
			var found = -1
			for (j in values.indices) {
				if (values[j] == element) {
					found = j
					break
				}
			}
			if (found < 0) {
				removeAt(i)
			}
		}
		return initialSize != size
	}
	
	fun retainAllFrom(
		values: Interpolator2
	): Boolean {
		val initialSize = size
		val elements = elements
		for (i in size - 1 downTo 0) {
			if (!values.contains(elements[i])) {
				removeAt(i)
			}
		}
		return initialSize != size
	}
	
	/**
	 * Each entry in values removes at most one occurrence, so a value listed twice can remove up
	 * to two copies.
	 */
	fun removeAll(
		values: FloatArray
	): Boolean {
		val initialSize = size
		for (i in values) {
			remove(i)
		}
		return initialSize != size
	}
	
	fun removeAllFrom(
		values: Interpolator2
	): Boolean {
		val initialSize = size
		// For an empty values, lastIndex is -1 and the range 0..-1 runs no iterations.
		val lastIndex = values.size - 1
		for (i in 0..lastIndex) {
			remove(values.get(i))
		}
		return initialSize != size
	}
	
	fun removeEach(values: FloatArray) {
		for (i in values) {
			remove(i)
		}
	}
	
	fun removeEachFrom(values: Interpolator2) {
		// Reads the other list's backing array directly, limited to its size.
		val otherElements = values.elements
		for (i in 0 until values.size) {
			remove(otherElements[i])
		}
	}
	
	fun appendAll(values: FloatArray) {
		insertAll(size, values)
	}
	
	/**
	 * Same contract as insertAll, but the count comes from the other list's size; an empty list
	 * returns false.
	 */
	fun insertAllFrom(index: Int, values: Interpolator2): Boolean {
		if (index < 0 || index > size) {
			throwIndexOutOfBounds("")
		}
		val count = values.size
		if (count == 0) {
			return false
		}
		ensureCapacity(size + count)
		if (index != size) {
			elements.moveRange(
				elements, values.size + index, index, size
			)
		}
		values.elements.moveRange(
			elements, index, 0, values.size
		)
		size += values.size
		return true
	}
	
	fun addAllFrom(values: Interpolator2): Boolean
		= insertAllFrom(size, values)
	
	fun appendAllFrom(values: Interpolator2) {
		insertAllFrom(size, values)
	}
	
	/**
	 * Passes size so only live slots are touched; size stays unchanged and an empty list returns
	 * early.
	 */
	fun clearUsed() {
		if (size == 0) return
		clearPrefix(elements, size)
	}
	
	fun zeroUsed() {
		if (size == 0) return
		zeroPrefix(elements, size)
	}
	
}
