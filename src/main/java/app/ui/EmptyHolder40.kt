/*
 * Singleton Upgrade4 built with null, with a constant SIZE of 8.
 */
package app.ui

object EmptyHolder40 : Upgrade4(null) {
	const val SIZE: Int = 8
}
