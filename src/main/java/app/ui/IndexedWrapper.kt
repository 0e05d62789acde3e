/*
 * A Processor that delegates to inner and pairs each result with its fixed index as an
 * IndexedValue.
 */
package app.ui

class IndexedWrapper(
    private val inner: Processor,
    private val index: Int
) : Processor() {
    fun getIndex(): Int = index

    fun getInner(): Processor = inner

    override fun process(data: ProcessContext): Any =
        IndexedValue(inner.process(data), index)
}
