/*
 * current and next both return -2040133058, so the counter never moves.
 */
package app.ui

class KeyCounter {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
