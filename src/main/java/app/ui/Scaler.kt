/*
 * Declares a pair of float conversions, one scaling up, one scaling down.
 */
package app.ui

interface Scaler {
    fun scaleUp(value: Float): Float
    fun scaleDown(value: Float): Float
}
