/*
 * Converts an angle in radians to degrees by multiplying by RAD_TO_DEG.
 */
package app.ui

const val RAD_TO_DEG: Float = 57.29578f

fun Float.toDegrees(): Float = this * RAD_TO_DEG
