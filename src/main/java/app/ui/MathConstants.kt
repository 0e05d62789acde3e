/*
 * Holds Euler's number e and pi as compile-time double constants.
 */
package app.ui

object MathConstants : Dp() {

    const val E: Double = 2.718281828459045

    const val PI: Double = 3.141592653589793
}
