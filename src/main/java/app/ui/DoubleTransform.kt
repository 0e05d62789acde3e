/*
 * A single-method interface that maps one Double to another and can be called with function-call
 * syntax.
 */
package app.ui

fun interface DoubleTransform {
    operator fun invoke(value: Double): Double
}
