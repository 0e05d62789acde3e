/*
 * current, key, nextOffset, next and offset all return -2040133058. nextOffset does not advance
 * anything, so each call returns the same Int.
 */
package app.ui

class OffsetStore {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextOffset(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun offset(vararg a: Any?): Int = -2040133058
    }
}
