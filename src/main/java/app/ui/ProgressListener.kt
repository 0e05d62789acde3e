/*
 * Receives size-and-value updates and a finish notice carrying a size.
 */
package app.ui

interface ProgressListener {
    fun onUpdate(size: Int, value: Long)
    fun onFinish(size: Int)
}
