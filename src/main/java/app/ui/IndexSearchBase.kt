/*
 * Maps the Codec4 index methods onto two abstract searches. The plain methods forward directly.
 * The checked methods accept a hit only if a second search started from that hit also succeeds.
 */
package app.ui

abstract class IndexSearchBase : Codec4 {

    abstract fun searchForward(startIndex: Int): Int

    abstract fun searchBackward(endInclusive: Int): Int

    override fun forwardIndex(startIndex: Int): Int =
        searchForward(startIndex)

    /**
     * Uses searchBackward twice and returns -1 if either search misses.
     */
    override fun forwardIndexChecked(startIndex: Int): Int {
        return searchBackward(startIndex).let {
            if (it == -1 || searchBackward(it) == -1)
                -1
            else it
        }
    }

    override fun backwardIndex(endInclusive: Int): Int =
        searchBackward(endInclusive)

    override fun backwardIndexChecked(endInclusive: Int): Int {
        return searchForward(endInclusive).let {
            if (it == -1 || searchForward(it) == -1)
                -1
            else it
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
