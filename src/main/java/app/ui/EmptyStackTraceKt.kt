/*
 * Holds one shared zero-length stack trace array, created once when the file loads.
 */
package app.ui

internal val emptyStackTrace: Array<StackTraceElement> = arrayOfNulls<StackTraceElement>(0) as Array<StackTraceElement>
