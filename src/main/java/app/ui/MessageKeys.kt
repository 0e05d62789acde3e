/*
 * errorMessageKey, next and value all return -2040133058 whatever is passed, and nothing changes
 * between calls.
 */
package app.ui

class MessageKeys {
    companion object {
        @JvmStatic fun errorMessageKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
