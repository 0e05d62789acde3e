/*
 * Groups two Canvas2 values and a SwipeAnimator, each with a default when omitted.
 */
package app.ui

class Settings4(
    val firstValue: Canvas2 = newPathWrapper(),
    val secondValue: SwipeAnimator = SwipeAnimatorDefaults.defaultAnimator(),
    val thirdValue: Canvas2 = newPathWrapper()
)
