/*
 * Declares a single shared SerialBase instance with no added members.
 */
package app.ui

internal object EmptyEdit : SerialBase()
