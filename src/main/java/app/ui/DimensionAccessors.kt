/*
 * Stateless getters that each forward straight to the matching DimensionSource call.
 */
package app.ui

class DimensionAccessors {
    fun getWidth(): Int = DimensionSource.width()
    fun getHeight(): Int = DimensionSource.height()
    fun getLeft(): Int = DimensionSource.left()
    fun getTop(): Int = DimensionSource.top()
    fun getRight(): Int = DimensionSource.right()
}
