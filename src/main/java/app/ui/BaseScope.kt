/*
 * Abstract base requiring subclasses to supply callbacks and a page listener.
 */
package app.ui

abstract class BaseScope : Tagged3 {
    abstract val callbacks: Edges
    abstract val listener: PageListener

    companion object {
        const val NONE = 0
    }
}
