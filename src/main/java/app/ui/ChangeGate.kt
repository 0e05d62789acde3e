/*
 * Calls onChange when a text update is a lone one-length insertion whose span maximum differs from
 * the stored one, then keeps that maximum in a counter.
 */
package app.ui

class ChangeGate(val onChange: () -> Unit) : TextListener {
    private val counter = createCounter(DEFAULT_VALUE)

    // Only a single change of length 1 over an empty original range counts; anything else resets.
    override fun onUpdate(job: ActivityJob) {
        job.args.takeIf {
            it.size() == 1 && Spans.length(it[0]) == 1 && Spans.length(it.getOriginal(0)) == 0 && !job.isCancelled()
        }
            ?.let { Spans.getMax(it[0]) }
            ?.also {
                // An equal maximum from consecutive updates triggers onChange only once.
                if (currentValue() != it) {
                    onChange()
                    setCounter(it)
                }
            }
            ?: setCounter(DEFAULT_VALUE)
    }

    private fun setCounter(value: Int) = counter.set(value)

    fun reset() = setCounter(DEFAULT_VALUE)
    fun currentValue() = counter.value()

    companion object {
        // Marks that no maximum is stored.
        const val DEFAULT_VALUE = -1
    }
}
