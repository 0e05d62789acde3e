/*
 * Maps one float to another; by default, combine ignores a and returns b.
 */
package app.ui

interface FloatTransform2 {

    fun combine(a: Float, b: Float): Float {
        return b
    }

    fun map(value: Float): Float
}
