/*
 * value() ignores its arguments and always returns one fixed Int.
 */
package app.ui

class SeedSalt {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
