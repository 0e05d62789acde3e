/*
 * Holds a single shared integer constant, minus one, named NONE.
 */
package app.ui

object SentinelHolder2 {
    const val NONE: Int = -1
}
