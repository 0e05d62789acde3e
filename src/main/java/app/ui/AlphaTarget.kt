/*
 * Receives alpha changes through one callback that takes the new alpha as a Float.
 */
package app.ui

interface AlphaTarget {
    fun onAlphaChanged(alpha: Float)
}
