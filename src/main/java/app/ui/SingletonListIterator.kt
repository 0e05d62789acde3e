/*
 * Iterates over a one-element list, returning the same element in both directions while moving the
 * index forward or back.
 */
package app.ui

class SingletonListIterator<E>(private val element: E, index: Int) :
    ListIteratorBase<E>(index, 1) {

    override fun next(): E {
        checkForComodification()
        setIndex(getIndex() + 1)
        return element
    }

    override fun previous(): E {
        checkHasPrevious()
        setIndex(getIndex() - 1)
        return element
    }
}
