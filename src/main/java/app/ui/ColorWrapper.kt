/*
 * Data class wrapping one Phase, so equality and hashing follow that phase.
 */
package app.ui

internal data class ColorWrapper(val phase : Phase) : BaseFetcher() {
    companion object {
        internal const val STABLE = 0
    }

}
