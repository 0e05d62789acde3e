/*
 * Holds SENTINEL, a compile-time constant fixed at -1L.
 */
package app.ui

internal object SentinelHolder4 {
    const val SENTINEL = -1L
}
