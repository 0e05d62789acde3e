/*
 * All eleven methods return the single constant -2040133058 and hold no fields. So offset,
 * offsetKey, state and the other accessors agree with one another, and arguments passed to seed
 * have no effect on later calls.
 */
package app.ui

class OffsetSource {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        /**
         * Calling next() repeatedly gives -2040133058 each time, and no position moves between
         * calls.
         */
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun offsetKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun offset(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun state(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
