/*
 * Holds a boolean that threads read and overwrite atomically, through an AtomicBoolean seeded with
 * the constructor value.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

internal class AtomicFlag2(value: Boolean)
{
	fun set(value: Boolean) {
		atomic.set(value)
	}
	
	private val atomic: AtomicBoolean = AtomicBoolean(value)

	fun get(): Boolean {
		return atomic.get()
	}
}
