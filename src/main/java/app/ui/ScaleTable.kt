/*
 * Exposes DEFAULT, a one-element IntArray, as a static Java field on ScaleTable.
 */
package app.ui

class ScaleTable {
    companion object {
        @JvmField val DEFAULT = intArrayOf(-2040133058)
    }
}
