/*
 * key and seed return one fixed integer; keys, table and values are three distinct one-element
 * arrays holding it, so writing into one leaves the others unchanged.
 */
package app.ui

class DecodeKeys {
    companion object {
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmField val table = intArrayOf(-2040133058)
        @JvmField val values = intArrayOf(-2040133058)
    }
}
