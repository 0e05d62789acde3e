/*
 * value() ignores its arguments and always returns one fixed Int.
 */
package app.ui

class SeedBox {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
