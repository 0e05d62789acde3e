/*
 * Returns a new IntHolder3 typed as Any, which hides the concrete class.
 */
package app.ui

fun create(value: Int): Any = IntHolder3(value)
