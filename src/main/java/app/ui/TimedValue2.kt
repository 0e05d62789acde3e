/*
 * Pairs a value with a TimeSpan; equality compares both fields.
 */
package app.ui

data class TimedValue2<T>(val value: T, val timestamp: TimeSpan)
