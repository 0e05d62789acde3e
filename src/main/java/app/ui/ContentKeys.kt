/*
 * value returns a fixed integer and ignores its arguments.
 */
package app.ui

class ContentKeys {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
