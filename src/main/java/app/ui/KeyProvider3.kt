/*
 * Every companion function and the key field give -2040133058, with all arguments ignored.
 */
package app.ui

class KeyProvider3 {
    companion object {
        /**
         * The key field and key() coexist; Kotlin tells them apart by the call parentheses, and
         * both give -2040133058.
         */
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmField val key: Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun start(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
