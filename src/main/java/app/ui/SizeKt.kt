/*
 * Wraps two floats in a FloatOffset, with the second defaulting to 1.
 */
package app.ui

fun offset(x: Float, blue: Float = 1.0F): Density {
    return FloatOffset(x, blue)
}
