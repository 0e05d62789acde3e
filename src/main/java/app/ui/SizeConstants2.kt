/*
 * Exposes three size bounds, each read from Mode6 on every access.
 */
package app.ui

class SizeConstants2 {
	val minWidth: Int get() = Mode6.getOne()
	val maxWidth: Int get() = Mode6.getTwo()
	val minHeight: Int get() = Mode6.getThree()
}
