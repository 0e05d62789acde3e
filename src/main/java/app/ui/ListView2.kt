/*
 * A view that skips the first start elements of a source. drop and take fold their offset into
 * start so that views do not nest.
 */
package app.ui

class ListView2<T>(source: IterableSource<T>, private val start: Int) : IterableSource<T>,
    Traversable<T> {

    private val source: IterableSource<T> = source

    init {
        // A negative start is rejected, and the failure message ends with the offending start
        // value.
        require(start >= 0) {
            // decode the message text
            val first = (SeededRandom.next() xor -363).toShort()
            val second = (SeededRandom.next() xor -26847).toShort()
            val out = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val glyph = Glyph.of(codePoint)
                out[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (first + count) + second)
                count++
            }
            "${String(out, 0, count)}$start."
        }
    }

    override fun iterator(): Iterator<T> {
        return ListViewIterator(this)
    }

    override fun drop(n: Int): IterableSource<T> {
        val le = start + n
        // A non-negative combined offset gives one flat view over the original source. For
        // example, start 2 with drop 3 gives a view from 5. Otherwise this view is wrapped.
        return if (le < 0) ListView2(this, n) else ListView2(source, le)
    }

    override fun take(n: Int): IterableSource<T> {
        val k = start + n
        // A non-negative sum gives a slice of the source bounded by start and start+n. For
        // example, start 2 with take 3 gives 2 and 5. Otherwise a ListRange wraps this view.
        return if (k < 0) ListRange(this, n) else ListSlice(source, start, k)
    }

}
