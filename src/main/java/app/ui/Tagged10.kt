/*
 * Value type pairing a media range with an integer index and long value.
 */
package app.ui

data class Tagged10(
    val kind: MediaRange,
    val index: Int,
    val value: Long,
)
