/*
 * A single-method callback that answers whether work should pause now.
 */
package app.ui

fun interface Pausable {
    fun shouldPause(): Boolean
}
