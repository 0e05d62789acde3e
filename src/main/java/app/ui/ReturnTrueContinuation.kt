/*
 * A suspending lambda that ignores its argument and always yields true.
 */
package app.ui

internal val returnTrue: suspend (Any?) -> Boolean = { true }
