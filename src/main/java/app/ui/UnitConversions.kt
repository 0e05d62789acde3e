/*
 * Holds physical constants and a damping exponent equal to ln(0.78) / ln(0.9), roughly 2.358.
 * scaleByGravity forwards to scaleByInches, which multiplies density, 386.0878, 160 and the value.
 */
package app.ui

import kotlin.math.ln

const val STANDARD_GRAVITY = 9.80665f

const val INCHES_PER_METER = 39.37f

val DAMPING_EXPONENT: Float =
    (ln(0.78) / ln(0.9)).toFloat()

fun scaleByGravity(
    value: Float,
    density: Float,
): Float = scaleByInches(value, density)

fun dampingExponent(): Float = DAMPING_EXPONENT

// 386.0878 is standard gravity in inches per second squared.
fun scaleByInches(
    value: Float,
    density: Float,
): Float = density * 386.0878f * 160.0f * value
