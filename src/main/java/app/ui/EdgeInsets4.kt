/*
 * Immutable value pairing a SizedElement with start and end offsets.
 */
package app.ui

internal data class EdgeInsets4(
	val owner: SizedElement,
	val start: Int,
	val end: Int,
)
