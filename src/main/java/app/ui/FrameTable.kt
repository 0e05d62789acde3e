/*
 * Holds frames, a one-element IntArray whose only entry is -2040133058.
 */
package app.ui

class FrameTable {
    companion object {
        @JvmField val frames = intArrayOf(-2040133058)
    }
}
