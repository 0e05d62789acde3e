/*
 * An interface with a single close() method for anything this code can close.
 */
package app.ui

interface ResourceHandle2 {
    fun close()
}
