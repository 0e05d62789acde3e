/*
 * getName converts degrees to radians; indexOfFloat delegates to findIndex.
 */
package app.ui

fun getName(degrees: Double): Double {
    return Math.toRadians(degrees)
}

fun indexOfFloat(x: FloatArray, y: Float): Int {
    return x.findIndex(y)
}
