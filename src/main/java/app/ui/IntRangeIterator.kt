/*
 * Yields integers from first by step and finishes after returning a value equal to last; if first
 * is already past last for the step's sign, it yields nothing.
 */
package app.ui

class IntRangeIterator(
        first: Int,
        private val last: Int,
        val step: Int,
) : StateIterator() {
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw java.util.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
