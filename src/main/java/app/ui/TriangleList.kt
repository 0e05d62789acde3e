/*
 * Stores triangles as runs of three ints in a flat IntArray, and its companion helpers take the
 * raw array so callers can work without boxing. createArray and resize size the array as count
 * times three, set writes one triple, and forEachTriangle walks the triples in either order. box
 * wraps an array when a TriangleList object is needed.
 */
package app.ui

// Flat int array that stores its entries as consecutive triples.
@JvmInline
value class TriangleList(val data: IntArray) {
    override fun toString(): String = Companion.toString(data)

    companion object {
        fun resize(array: IntArray, newSize: Int): IntArray {
            // copyOf pads with zeros or truncates, so resizing 2 triangles to 3 gives 9 ints with
            // the last three zero.
            return wrap(array.copyOf(newSize * 3))
        }

        fun set(array: IntArray, index: Int, first: Int, second: Int, third: Int) {
            // Triangle index 2 occupies slots 6, 7 and 8.
            array[index * 3] = first
            array[index * 3 + 1] = second
            array[index * 3 + 2] = third
        }

        fun size(array: IntArray): Int {
            // Integer division drops any trailing partial triple, so 7 ints count as 2 triangles.
            return array.size / 3
        }

        inline fun forEachTriangle(
            array: IntArray,
            count: Int,
            descending: Boolean = false,
            block: (Int, Int, Int) -> Unit,
        ) {
            // count must not exceed size(array), or indexing runs past the end of the array.
            if (count < 0) return
            if (descending) {
                var i = count - 1
                while (i >= 0) {
                    val base = i * 3
                    block(array[base], array[base + 1], array[base + 2])
                    i--
                }
            } else {
                var i = 0
                while (i < count) {
                    val base = i * 3
                    block(array[base], array[base + 1], array[base + 2])
                    i++
                }
            }
        }

        fun createArray(size: Int): IntArray {
            return wrap(IntArray(size * 3))
        }

        fun wrap(array: IntArray): IntArray {
            return array
        }

        fun box(array: IntArray): TriangleList {
            return TriangleList(array)
        }

        fun arrayEquals(array: IntArray, other: IntArray): Boolean {
            return array == other
        }

        fun hashCode(array: IntArray): Int {
            return array.contentHashCode()
        }

        fun toString(array: IntArray): String {
            // The prefix is rebuilt on each call by decoding with two keys derived from
            // CipherKeys.value().
            val prefix = StringCipher.decode(
                "",
                (CipherKeys.value() xor 0xfffff2a8.toInt()).toShort(),
                (CipherKeys.value() xor 0xffffd9e8.toInt()).toShort(),
            )
            return prefix + array.contentToString() + ')'
        }

        fun equalsImpl0(array: IntArray, other: Any?): Boolean {
            if (other !is TriangleList) return false
            if (array != other.data) return false
            return true
        }
    }
}
