/*
 * A parameterless lambda that returns true every time it is invoked.
 */
package app.ui

val TrueProvider = { true }
