/*
 * Shared spacing constants, each a Float that FloatDp.constructorValue produces from a plain
 * number, plus a zero Int index.
 */
package app.ui

object SpacingDefaults2 {
    val Dp0: Float = FloatDp.constructorValue(0.0f)
    val Dp1: Float = FloatDp.constructorValue(1.0f)
    val Dp3: Float = FloatDp.constructorValue(3.0f)
    val Dp6: Float = FloatDp.constructorValue(6.0f)
    val Dp8: Float = FloatDp.constructorValue(8.0f)
    const val ZeroIndex = 0
    val Dp12: Float = FloatDp.constructorValue(12.0f)
}
