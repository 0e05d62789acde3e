/*
 * Four separate one-element arrays, each holding the same integer; KEYS and keys are distinct
 * arrays despite their similar names.
 */
package app.ui

class DecodeTable {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val VALUES = intArrayOf(-2040133058)
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmField val values = intArrayOf(-2040133058)
    }
}
