/*
 * Immutable list of at most 32 elements held in one flat array. Each update copies the array into
 * a new instance and leaves this one unchanged. A single addition past 32 elements moves to
 * PersistentVector2, and a bulk addition past 32 goes through the builder from persistentIterator.
 * Removals that leave nothing return the shared EMPTY instance.
 */
package app.ui

class PersistentVector<E>(
    val buffer: Array<Any?>
) : ImmutableListBase<E>(), Marker4<E> {

    init {
        // Construction fails for a buffer longer than 32, which is the cap for this flat form.
        ArgCounter.check(buffer.size <= 32)
    }

    companion object {
        val EMPTY: PersistentVector<Any?> = PersistentVector(arrayOf<Any?>())
    }

    private fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)

    override val size: Int get() = buffer.size
    override fun get(index: Int): E {
        ObfuscatedPreconditions.checkElementIndex(index, size)
        @Suppress("unchecked_cast")
        return buffer[index] as E
    }

    override fun indexOf(element: Any?): Int = ArrayUtils2.indexOf(buffer, element)
    override fun lastIndexOf(element: Any?): Int = ArrayUtils2.lastIndexOf(buffer, element)

    override fun listIterator(index: Int): ListIterator<E> {
        ObfuscatedPreconditions.throwIndexError(index, size)
        return ArrayIterator2(buffer, index, size)
    }

    override fun addAll(elements: Collection<E>): MutableListBuilder {
        return addAllInternal(elements)
    }

    override fun builder(): CollectionBuilder {
        return persistentIterator()
    }

    override fun add(element: E): MutableListBuilder {
        return containsInternal(element)
    }

    /**
     * Removes every element for which predicate is true. The buffer is copied only at the first
     * match, and that match's index becomes the write position; later non-matching elements are
     * compacted down. For example, dropping b from [a,b,c] copies at index 1 and writes c into
     * slot 1, giving size 2 and [a,c].
     */
    override fun filter(predicate: SingleArgFunction<E, Boolean>): MutableListBase2<E> {
        val buffer = buffer
        var result = buffer
        var size = this.size
        var index = this.size
        var counter = 0
        var filtered = false

        while (counter < index) {
            val value = buffer[counter]
            if (predicate(value as E)) {
                if (!filtered) {
                    result = buffer.copyOf(buffer.size)
                    filtered = true
                    size = counter
                }
                counter++
                continue
            } else if (filtered) {
                result[size] = value
                size++
            }
            counter++
        }

        // If nothing matched, size is unchanged and the same instance is returned. If everything
        // matched, the shared EMPTY is returned.
        if (size == this.size) return this
        if (size == 0) return EMPTY as MutableListBase2<E>

        val trimmed = ArrayFiller.copyOfRange(result, 0, size)
        return PersistentVector(trimmed)
    }

    /**
     * Copy-on-write: only the new array receives the element.
     */
    override fun set(index: Int, element: E): MutableListBase2<E> {
        ObfuscatedPreconditions.checkElementIndex(index, size)
        val buffer = buffer
        val newArray = buffer.copyOf(buffer.size)
        newArray[index] = element
        return PersistentVector(newArray)
    }

    override fun removeAt(index: Int): MutableListBase2<E> {
        ObfuscatedPreconditions.checkElementIndex(index, size)
        // Removing the only element yields EMPTY rather than a new zero-length instance.
        if (size == 1) return EMPTY as MutableListBase2<E>

        // copyOf drops the last slot, and the copy that follows moves the elements after index one
        // place left over the removed one.
        val newBuffer = buffer.copyOf(size - 1)
        ArrayFiller.copyInto(buffer, newBuffer, index, index + 1, size)
        return PersistentVector(newBuffer)
    }

    override fun persistentIterator(): ListBuilder<E> = PersistentIterator(this, null, buffer, 0)
    override fun containsInternal(element: E): MutableListBase2<E> {
        // Appends the element. Below 32 the array grows by one. At exactly 32 the full buffer is
        // reused and the element starts a one-element tail, giving a PersistentVector2 of size 33.
        if (size < 32) {
            val newBuffer = buffer.copyOf(size + 1)
            newBuffer[size] = element
            return PersistentVector(newBuffer)
        } else {
            val tail = BitUtils.wrapInArray(element)
            return PersistentVector2(buffer, tail, size + 1, 0)
        }
    }


    override fun filterInternal(predicate: SingleArgFunction<E, Boolean>): MutableListBuilder {
        return filter(predicate)
    }

    override fun addAllInternal(elements: Collection<E>): MutableListBase2<E> {
        val elementsSize = size
        // Bulk additions that fit within 32 stay flat. Anything larger is assembled by the
        // builder.
        if (elements.size + elementsSize <= 32) {
            val buffer = buffer.copyOf(size + elements.size)
            var index = size
            for (e in elements) {
                buffer[index++] = e
            }
            return PersistentVector(buffer)
        }
        val builder = persistentIterator()
        builder.addAll(elements)
        return builder.build()
    }

    override fun insertAt(index: Int, element: E): MutableListBase2<E> {
        ObfuscatedPreconditions.throwIndexError(index, size)
        // Inserting at the end is an append.
        if (index == size) return containsInternal(element)

        if (size < 32) {
            val newBuffer = newArray(size + 1)
            ArrayOpsKt2.copyInto(buffer, newBuffer, 0, index, 6)
            ArrayFiller.copyInto(buffer, newBuffer, index + 1, index, size)
            newBuffer[index] = element
            return PersistentVector(newBuffer)
        } else {
            // A full buffer keeps its 32 slots: elements from index shift right by one within a
            // copy, and the displaced last element becomes the tail. For example, inserting x at 0
            // gives root [x, e0..e30] and tail [e31].
            val newBuffer2 = buffer.copyOf(buffer.size)
            ArrayFiller.copyInto(buffer, newBuffer2, index + 1, index, size - 1)
            newBuffer2[index] = element
            // Reads the original buffer, whose last slot still holds the element pushed out of the
            // copy.
            val newTail = BitUtils.wrapInArray(buffer[31])
            return PersistentVector2(newBuffer2, newTail, size + 1, 0)
        }
    }

    override fun insertAll(index: Int, elements: Collection<E>): MutableListBase2<E> {
        ObfuscatedPreconditions.throwIndexError(index, size)
        val elementsSize = size
        if (elements.size + elementsSize <= 32) {
            val newBuffer = newArray(size + elements.size)
            ArrayOpsKt2.copyInto(buffer, newBuffer, 0, index, 6)
            // Elements after index move right by elements.size, and the new elements then fill the
            // gap in collection order.
            ArrayFiller.copyInto(buffer, newBuffer, index + elements.size, index, size)
            var i = index
            for (e in elements) {
                newBuffer[i++] = e
            }
            return PersistentVector(newBuffer)
        } else {
            val builder = persistentIterator()
            builder.addAll(index, elements)
            return builder.build()
        }
    }
}
