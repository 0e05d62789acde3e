/*
 * nextKey, seed and value all return -2040133058, so nextKey repeats the same number.
 */
package app.ui

class IconKeys {
    companion object {
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
