/*
 * Appends floats into a fixed array of max slots and copies the used part out on request.
 */
package app.ui

class FloatArrayState(max: Int) : ArrayBuffer<FloatArray>(max) {
    private val values: FloatArray = FloatArray(max)

    override fun sizeOf(t: FloatArray): Int = t.size

    fun add(n: Float) {
        // index must stay below max, the length of the backing array.
        val index = size()
        setSize(index + 1)
        values[index] = n
    }

    fun toFloatArray(): FloatArray = fillArray(values, FloatArray(totalSize()))
}
