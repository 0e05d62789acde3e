/*
 * Shares one zero-length DoubleArray, and getEmpty returns that same instance.
 */
package app.ui

object EmptyDoubles {
    val EMPTY = DoubleArray(0x00)
    fun getEmpty() = EMPTY
}
