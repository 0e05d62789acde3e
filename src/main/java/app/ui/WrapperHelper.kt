/*
 * nextInt returns one fixed number, whatever arguments it is given.
 */
package app.ui

class WrapperHelper {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
    }
}
