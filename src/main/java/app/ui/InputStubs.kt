/*
 * Does nothing: takes no arguments, has no effect, returns Unit.
 */
package app.ui

fun scheduleStep() {}
