/*
 * slots is a one-element Int array, so only index 0 is valid.
 */
package app.ui

class StateTable {
    companion object {
        @JvmField val slots = intArrayOf(-2040133058)
    }
}
