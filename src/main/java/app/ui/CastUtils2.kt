/*
 * Returns the element as a progress source when it is one, otherwise null.
 */
package app.ui

internal fun ProgressElement.asProgressSource(): ProgressSource? = this as? ProgressSource
