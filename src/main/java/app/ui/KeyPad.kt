/*
 * key and value return -2040133058, and values is a one-element IntArray holding that number.
 */
package app.ui

class KeyPad {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmField val values = intArrayOf(-2040133058)
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
