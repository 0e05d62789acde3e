/*
 * next, seedA and value all return the same fixed Int, whatever arguments they receive.
 */
package app.ui

class BaseSeed {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
