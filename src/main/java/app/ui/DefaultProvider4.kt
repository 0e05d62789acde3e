/*
 * Returns whatever EmptyHolder32.get() yields, with no caching or transformation.
 */
package app.ui

class DefaultProvider4 {
	fun get(): Any? {
		return EmptyHolder32.get()
	}
}
