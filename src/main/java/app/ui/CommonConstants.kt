/*
 * safeKey returns a constant integer, regardless of its input.
 */
package app.ui

class CommonConstants {
    companion object {
        @JvmStatic fun safeKey(vararg a: Any?): Int = -2040133058
    }
}
