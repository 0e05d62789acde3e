/*
 * Growable buffer of doubles built on ArrayBuilderBase. add runs ensureSpace and then writes at
 * index size, ensureCapacity grows the backing array, and build or toArray return a copy trimmed
 * to size.
 */
package app.ui

import java.util.Arrays

class DoubleList2(@JvmField var values: DoubleArray) : ArrayBuilderBase<DoubleArray>() {
    @JvmField
    var size: Int = values.size

    init {
        ensureCapacity(10)
    }

    fun add(value: Double) {
        ensureSpace()
        val array = this.values
        val index = size()
        size = index + 1
        array[index] = value
    }

    override fun build(): DoubleArray {
        return toArray()
    }

    public override fun ensureCapacity(capacity: Int) {
        val current = this.values
        if (current.size < capacity) {
            // Grows to at least double the old length: a length-4 array asked for 10 grows to
            // max(10, 8) = 10, while asked for 5 it grows to 8.
            this.values = Arrays.copyOf(current, MathUtils2.max(capacity, current.size * 2))
        }
    }

    override fun size(): Int {
        return this.size
    }

    fun toArray(): DoubleArray {
        return Arrays.copyOf(this.values, size())
    }
}
