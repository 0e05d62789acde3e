/*
 * value() ignores whatever arguments it gets and returns one fixed Int.
 */
package app.ui

class SaltState {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
