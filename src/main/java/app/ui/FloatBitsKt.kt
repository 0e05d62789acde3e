/*
 * Reinterprets an Int's raw bits as a Float, without numeric conversion.
 */
package app.ui

public inline fun Int.bitsToFloat() = Float.fromBits(this)
