/*
 * collect, current and key each return the same fixed integer; collect gathers nothing.
 */
package app.ui

class ContextKey {
    companion object {
        @JvmStatic fun collect(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
