/*
 * Declares one no-argument callback, onChanged, that implementers must provide.
 */
package app.ui

interface Notifiable {
	
	fun onChanged()
	
}
