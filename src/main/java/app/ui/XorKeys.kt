/*
 * The three one-element arrays hold the same fixed number that key and nextValue return, whatever
 * their arguments.
 */
package app.ui

class XorKeys {
    companion object {
        @JvmField val TABLE = intArrayOf(-2040133058)
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmField val table = intArrayOf(-2040133058)
    }
}
