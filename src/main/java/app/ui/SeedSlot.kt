/*
 * next() ignores its arguments and advances nothing, returning one fixed Int.
 */
package app.ui

class SeedSlot {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
