/*
 * keys is a mutable one-element array holding a fixed integer, shared by every reader, so a write
 * through it is seen everywhere.
 */
package app.ui

class ExtraKeyTable {
    companion object {
        @JvmField val keys = intArrayOf(-2040133058)
    }
}
