/*
 * Steps a boundary finder past any boundary that touches whitespace: the Before methods test the
 * character before the index, and the After methods test the character at it. A -1 from the finder
 * is passed through, and the End methods also return -1 at the text's edges.
 */
package app.ui

private class TrimmedBoundaryFinder(
    private val text: CharSequence,
    private val finder: BoundaryIndexFinder,
) : Codec4 {
    override fun findStartBefore(afterIndex: Int): Int {
        var index = afterIndex
        do {
            index = finder.nextIndex(index)
            if (index == -1) return index
        } while (text[index - 1].isWhitespace())
        return index
    }

    override fun findEndBefore(afterIndex: Int): Int {
        var index = afterIndex
        do {
            index = finder.prevIndex(index)
            if (index == -1 || index == 0) return -1
        } while (text[index - 1].isWhitespace())
        return index
    }

    override fun findStartAfter(beforeIndex: Int): Int {
        var index = beforeIndex
        do {
            index = finder.prevIndex(index)
            if (index == -1) return index
        } while (text[index].isWhitespace())
        return index
    }

    /**
     * If the finder yields boundaries 0, 2, 4 and 6 in "ab  cd", then findEndAfter(0) skips 2,
     * which is a space, and returns 4.
     */
    override fun findEndAfter(beforeIndex: Int): Int {
        var index = beforeIndex
        do {
            index = finder.nextIndex(index)
            if (index == -1 || index == text.length) return -1
        } while (text[index].isWhitespace())
        return index
    }
}
