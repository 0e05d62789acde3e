package app.ui

/**
 * Int iterator whose elements are supplied by [currentIndex].
 */
abstract class StateIterator : Iterator<Int> {
    override fun next(): Int = currentIndex()
    fun nextIndex(): Int = currentIndex()

    abstract fun currentIndex(): Int
}
