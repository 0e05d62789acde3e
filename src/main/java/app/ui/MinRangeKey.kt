/*
 * get returns the fixed Int -2040133058 and does not read any argument.
 */
package app.ui

class MinRangeKey {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
