/*
 * Lazily walks a generated sequence: the first value comes from the builder's first factory, each
 * later one from its step factory applied to the previous value, and a null result ends the
 * iteration.
 */
package app.ui

internal class SequenceIterator<T>(
    private val builder: TransformedSequence<T>,
) : Iterator<T> {
    /**
     * -2 means not started, -1 means the next value must be computed, 0 means finished, and 1
     * means a value is ready.
     */
    var state: Int = -2
    var value: T? = null

    private fun computeNext() {
        val result = if (state == -2) {
            TransformedSequence.firstFactory(builder).invoke()
        } else {
            val extractor = TransformedSequence.stepFactory(builder)
            // value is non-null here, because a null result sets state to 0 and computeNext runs
            // only from a negative state.
            extractor.invoke(value!!)
        }

        value = result
        state = if (result == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        // Repeated hasNext calls compute only once, since computeNext leaves state at 0 or 1.
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()

        @Suppress("UNCHECKED_CAST")
        val result = value as T

        // Setting -1 keeps value, so the next computeNext can feed it to the step factory.
        state = -1
        return result
    }
}
