/*
 * Three one-element int arrays and three functions, all giving the same fixed integer regardless
 * of arguments.
 */
package app.ui

class CipherKey {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val VALUES = intArrayOf(-2040133058)
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmField val table = intArrayOf(-2040133058)
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
