/*
 * current and get return the same constant Int, and their arguments are ignored.
 */
package app.ui

class ShiftKeys {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
