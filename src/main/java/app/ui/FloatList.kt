/*
 * Collects floats into a growable backing array. append makes room, writes at the current size and
 * then raises it, and build returns a copy cut to that size. The size starts at the length of the
 * array passed in, so appended values follow its existing contents.
 */
package app.ui

import java.util.Arrays

class FloatList(@JvmField var data: FloatArray) : ArrayBuilderBase<FloatArray>() {
    override fun currentSize(): Int = handle(498228) as Int

    @JvmField
    var size: Int = data.size

    override fun ensureCapacity(minCapacity: Int) {
        handle(225864, minCapacity)
    }

    fun append(element: Float) {
        handle(219223, element)
    }

    override fun build(): FloatArray = handle(298940) as FloatArray

    init {
        // This runs after size is set, because property initializers and init blocks execute in
        // declaration order.
        ensureCapacity(10)
    }

    override fun dispatch(i: Int, vararg args: Any?): Any? = handle(i, *args)

    // Routes a call code to its implementation.
    private fun handle(i: Int, vararg args: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.next())) {
        4 -> {
            val element = args[0] as Float
            ensureCapacity()
            val buffer = data
            val index = currentSize()
            size = index + 1
            buffer[index] = element
            null
        }
        2 -> {
            val minCapacity = args[0] as Int
            val buffer = data
            if (buffer.size < minCapacity) {
                // Grows by copying into a new array whose length MathUtils.atLeast picks from
                // minCapacity and twice the current length; existing values are kept.
                data = Arrays.copyOf(buffer, MathUtils.atLeast(minCapacity, buffer.size * 2))
            }
            null
        }
        5 -> Arrays.copyOf(data, currentSize())
        3 -> size
        1 -> build()
        else -> null
    }
}
