/*
 * value() ignores its arguments and returns one fixed Int each time.
 */
package app.ui

class SeedLabel {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
