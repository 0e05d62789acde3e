package app.ui

/**
 * Reads an IntArray front to back. next delegates to nextInt, which throws NoSuchElementException
 * carrying the index once all values are read.
 */
internal class IntArrayIterator(private val values: IntArray) : Iterator<Int> {
    private var index: Int = 0

    override fun hasNext(): Boolean = index < values.size

    override fun next(): Int = nextInt()

    fun nextInt(): Int {
        return if (index < values.size) {
            values[index++]
        } else {
            throw NoSuchElementException(index.toString())
        }
    }
}
