/*
 * value returns -2040133058 for any arguments, including none.
 */
package app.ui

class NewlineEscapeKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
