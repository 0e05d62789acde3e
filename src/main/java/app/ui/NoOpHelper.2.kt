/*
 * Provides a static method that takes nothing and does nothing.
 */
package app.ui

object NoOpHelper {
    @JvmStatic
    fun noOp() {}
}
