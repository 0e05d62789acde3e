/*
 * keys and values are one-element arrays that hold the same fixed number.
 */
package app.ui

class XorKeyTable {
    companion object {
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmField val values = intArrayOf(-2040133058)
    }
}
