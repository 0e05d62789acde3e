/*
 * KEYS is a one-element, writable int array shared by every caller.
 */
package app.ui

class CryptTable {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
    }
}
