/*
 * values is a one-element IntArray holding -2040133058, so index 0 is its only valid index.
 */
package app.ui

class ModeKeyTable {
    companion object {
        @JvmField val values = intArrayOf(-2040133058)
    }
}
