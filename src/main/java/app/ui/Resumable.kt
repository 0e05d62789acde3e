/*
 * Declares a single resume callback that takes no arguments and returns no result.
 */
package app.ui

interface Resumable {
    fun resume()
}
