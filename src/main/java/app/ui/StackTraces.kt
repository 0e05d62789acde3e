/*
 * Holds one shared zero-length stack-trace array.
 */
package app.ui

val emptyTrace: Array<StackTraceElement> = emptyArray()
