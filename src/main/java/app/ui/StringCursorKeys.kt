/*
 * key ignores its arguments and always returns the same Int.
 */
package app.ui

class StringCursorKeys {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
