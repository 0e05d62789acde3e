package app.ui

/**
 * An iterator over a progression of values of type `UInt`.
 * @param step the number by which the value is incremented on each step.
 */
public class IntRangeIterator2(first: UInt, last: UInt, step: Int) : Iterator<UInt> {
    private val end: UInt = last

    private var hasNextValue = false
    private val stepUInt = step.toUInt()
    private var next: UInt = 0u

    init {
        hasNextValue = if (step > 0) Integer.compareUnsigned(first.toInt(), last.toInt()) <= 0 else Integer.compareUnsigned(
            first.toInt(),
            last.toInt()
        ) >= 0
        next = if (hasNextValue) first else end
    }

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): UInt = nextInt()

    fun nextInt(): UInt {
        val value = next
        if (value == end) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            val temp = value + stepUInt
            next = temp
        }
        return value
    }
}
