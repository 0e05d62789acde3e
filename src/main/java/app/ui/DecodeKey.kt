/*
 * current, get and value each return one fixed integer regardless of arguments; table is a
 * one-element array holding that same value.
 */
package app.ui

class DecodeKey {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmField val table = intArrayOf(-2040133058)
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
