/*
 * Iterates icon sources fetched page by page from loader, which is called with a zero-based page
 * index and a size. Every returned element is buffered in pages, and cursor reads from that
 * buffer. hasNext stays true while buffered items remain or fewer than pageCount pages have been
 * requested.
 */
package app.ui

/** Loads pages lazily. */
class BatchIterator(
    private val pageCount: Int,
    private val loader: (Int, Size) -> List<IconSource>,
) : Iterator<IconSource> {

    private var loadedPages = 0
    private var cursor = 0
    val pages: MutableList<IconSource> = ArrayList()

    override fun hasNext(): Boolean = cursor < pages.size || loadedPages < pageCount

    override fun next(): IconSource = next(Size())

    fun next(fallbackSize: Size): IconSource {
        // Buffered elements are served first; pages only grows, so cursor never points past
        // earlier items.
        if (cursor < pages.size) return pages[cursor++]
        if (loadedPages >= pageCount) {
            // Builds the message from its encoded form.
            val key = (KeySeed.value() xor 0xfffff549.toInt()).toShort()
            val step = (KeySeed.value() xor 0xfffffc51.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                codePoints[index] = codec.fromIndex((index * step xor key.toInt()) + codec.toIndex(codePoint))
                index++
            }
            throw IndexOutOfBoundsException(String(codePoints, 0, index) + loadedPages)
        }
        // loadedPages is incremented only after loader returns, so the first request uses index 0
        // and a throwing loader leaves the count unchanged.
        val page = loader(loadedPages, fallbackSize).also { loadedPages++ }
        // An empty page moves on through the no-argument next, so the following load gets a new
        // Size() rather than fallbackSize.
        return if (page.isEmpty()) next() else {
            // Here cursor equals the old buffer size, so after the append it points one past the
            // returned first element; for example, a 3-item page leaves two items for later calls.
            page.first().also { pages.addAll(page); cursor++ }
        }
    }

    companion object {
        const val SIZE = 8
    }
}
