/*
 * Declares a single-method float-to-float interface, so a lambda can be passed wherever one is
 * expected.
 */
package app.ui

fun interface FloatTransform3 {
    fun transform(input: Float): Float
}
