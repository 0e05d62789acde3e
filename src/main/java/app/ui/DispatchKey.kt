/*
 * current returns its own constant, which differs from the rest; every other method, and the field
 * Only, yield one shared integer. No method reads its arguments or keeps state, so next, nextInt
 * and nextValue repeat the same result on every call.
 */
package app.ui

class DispatchKey {
    companion object {
        @JvmField val Only: Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -514025321
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot4(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
