/*
 * value gives one fixed Int every time and ignores its arguments.
 */
package app.ui

class CarriageReturnEscapeKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
