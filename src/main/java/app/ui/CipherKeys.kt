/*
 * Holds three one-element int arrays and four functions that each return the one constant stored
 * in those arrays; arguments are never read.
 */
package app.ui

class CipherKeys {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val KEY = intArrayOf(-2040133058)
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmField val table = intArrayOf(-2040133058)
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
