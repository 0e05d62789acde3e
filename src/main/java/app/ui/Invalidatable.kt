/*
 * Contract for objects that can be told to invalidate themselves.
 */
package app.ui

interface Invalidatable {
    fun invalidate()
}
