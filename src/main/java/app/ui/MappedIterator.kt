/*
 * Walks the source's items in order, giving the mapper each element with its running position.
 * Every public member goes through dispatch with a fixed selector, and dispatchAny passes a
 * caller's own selector and arguments. index and iterator are shared state, advanced together on
 * each mapped step.
 */
package app.ui

// Iterator that hands each element, together with its index, to the source's mapper.
class MappedIterator(@JvmField val source: TransformingIterable) : MutableIterator<Any?>, Marker12 {
    @JvmField var index = 0
    @JvmField val iterator: Iterator<Any?> = TransformingIterable.items(source).iterator()

    // Every member routes through here; the selector is reduced by a runtime key.
    private fun dispatch(selector: Int, vararg args: Any?): Any? = when (selector % (0x866613cd.toInt() xor Constants.nextSlot())) {
        1 -> this.index
        2 -> this.iterator
        3 -> {
            // Overwrites the position without moving the iterator, so later mapped indexes shift
            // by the difference.
            this.index = args[0] as Int
            null
        }
        1167 -> this.iterator.hasNext()
        1412 -> {
            val mapper = TransformingIterable.mapper(this.source)
            val index = this.index
            val _index = index and 1
            // (index and 1) + (index or 1) equals index + 1; for example, 4 gives 0 + 5 = 5.
            this.index = _index + (1 or index)
            // A negative old index means the count has wrapped, and the throw happens before
            // next() consumes an element.
            if (index < 0) {
                IndexGuards.throwIndexOverflow()
            }
            val next = this.iterator.next()
            mapper.invoke(index, next)
        }
        1920 -> {
            throw UnsupportedOperationException(ZipEntryVerifier.decryptString("", (SeededRandom.nextSeed() xor 0xffffa412.toInt()).toShort()))
        }
        else -> null
    }

    override fun hasNext(): Boolean = dispatch(220386) as Boolean
    override fun next(): Any? = dispatch(340205)
    override fun remove() {
        dispatch(540003)
    }
    fun currentIndex(): Int = dispatch(119575) as Int
    fun currentIterator(): Iterator<Any?> = this.dispatch(624444) as Iterator<Any?>
    fun setIndex(value: Int) {
        this.dispatch(352082, value)
    }
    fun dispatchAny(_selector: Int, vararg args: Any?): Any? = this.dispatch(_selector, *args)
}
