package app.ui

class FilteringIterator2(
    private val source: FilteredFlow,
) : Iterator<Any?> {

    var next: Any? = null
    val iterator: Iterator<Any?> = FilteredFlow.itemsOf(source).iterator()

    // -1: leading items not skipped yet, 1: next holds the first kept item, 0: plain iteration
    var state: Int = -1

    override fun hasNext(): Boolean {
        if (state == -1) {
            advance()
        }
        return state == 1 || iterator.hasNext()
    }

    override fun next(): Any? {
        if (state == -1) {
            advance()
        }
        if (state == 1) {
            val result = next
            next = null
            state = 0
            return result
        }
        return iterator.next()
    }

    // Skips leading items the predicate matches and keeps the first one it rejects
    private fun advance() {
        var candidate: Any?
        do {
            if (!iterator.hasNext()) {
                state = 0
                return
            }
            candidate = iterator.next()
        } while (FilteredFlow.predicateOf(source).invoke(candidate) as Boolean)
        next = candidate
        state = 1
    }
}
