/*
 * Identity mapping: returns value as given and ignores density and limit.
 */
package app.ui

object IndexSelector2 : IndexMapper2 {
	override fun map(density: Density, value: Int, limit: Int): Int {
		return value
	}
}
