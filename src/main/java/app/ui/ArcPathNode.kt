/*
 * Declares an abstract node holding indexed float values that subclasses read, write, reset and
 * copy.
 */
package app.ui

abstract class ArcPathNode {
    companion object {
        const val KIND = 0
    }

    abstract val count: Int

    abstract fun valueAt(i: Int): Float

    abstract fun setValue(index: Int, value: Float)

    abstract fun reset()

    abstract fun copyNode(): ArcPathNode
}
