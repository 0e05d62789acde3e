/*
 * key returns a fixed Int, and table is a one-element array holding that value.
 */
package app.ui

class ShortKeys {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmField val table = intArrayOf(-2040133058)
    }
}
