/*
 * get, shift and value return one identical fixed Int, and no argument influences the result.
 */
package app.ui

class ShiftProvider {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun shift(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
