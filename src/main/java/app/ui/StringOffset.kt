/*
 * value returns one fixed Int and ignores every argument.
 */
package app.ui

class StringOffset {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
