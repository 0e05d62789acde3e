/*
 * Single-method interface that turns a LayoutFactory2 into a MotionRange, usable as a lambda.
 */
package app.ui

fun interface Provider3 {
    fun provide(factory: LayoutFactory2): MotionRange
}
