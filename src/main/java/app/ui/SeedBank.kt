/*
 * Every one of its six methods returns the same fixed Int and ignores its arguments, so take() and
 * next() leave nothing changed between calls.
 */
package app.ui

class SeedBank {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun take(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
