package app.ui

/**
 * Holds an int together with a [BufferSpan].
 */
class IntObjectPair(@JvmField val first: Int, @JvmField val second: BufferSpan) {
    fun getValue(): Int = first
    fun getSecond(): BufferSpan = second
}
