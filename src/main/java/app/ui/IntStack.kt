package app.ui

class IntStack() {
    private var values = IntArray(10)
    var size = 0
        private set

    fun isNotEmpty() = size != 0

    fun isEmpty() = size == 0

    fun push(value: Int) {
        if (size >= values.size) values = grow()

        values[size++] = value
    }

    fun pop() = values[--size]

    fun peek() = values[size - 1]

    fun peekOrDefault(defaultValue: Int): Int {
        return if (size - 1 >= 0) values[size - 1] else defaultValue
    }

    fun peekSecond() = values[size - 2]

    fun at(index: Int): Int {
        return values[index]
    }

    /**
     * Returns the index of the first occurrence of the specified [element]
     * in this list, or `-1` if the list doesn't contain such an element.
     */
    fun indexOf(element: Int): Int {
        for (i in 0 until minOf(values.size, size)) {
            if (element == values[i]) {
                return i
            }
        }
        return -1
    }

    fun clear() {
        size = 0
    }

    private fun grow(): IntArray {
        values = values.copyOf(values.size * 2)
        return values
    }
}
