/*
 * Declares a single disconnect operation, with no arguments or result, for implementers to
 * provide.
 */
package app.ui

interface Dispatcher4 {
	fun disconnect()
}
