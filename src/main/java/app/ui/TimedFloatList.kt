/*
 * Pairs a list of values with an index-matched float array of durations; copyTimes returns only
 * the filled part.
 */
package app.ui

class TimedFloatList<T> {
    val values = mutableListOf<T>()
    var times = FloatArray(5) { Float.NaN }

    private fun grow() {
        // Leaves two spare slots, which are zero-filled: when the sixth value arrives the array
        // grows from 5 to 8.
        times = times.copyOf(values.size + 2)
    }

    fun add(value: T, duration: Float) {
        values.add(value)
        if(times.size < values.size) grow()
        times[values.size - 1] = duration
    }

    fun valuesList(): List<T> {
        return values
    }

    fun copyTimes(): FloatArray {
        return times.copyOf(values.size)
    }
}
