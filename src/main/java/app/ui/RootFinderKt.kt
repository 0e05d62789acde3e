package app.ui

import kotlin.math.abs

public inline fun ignore(block: () -> String) {}

fun createFlow(
    flow: ScrollSnapState,
    direction: LayoutMeasurer,
    velocity: (Float, Float, Float) -> Float
): ValueSpec<Float> {
    return ValueSolver(flow, velocity, direction)
}

fun currentValue(flow: ScrollSnapState): Float {
    return if (flow.flagState().mode() == FlowMode.MODE_SOFT) {
        java.lang.Float.intBitsToFloat((flow.valueState() ushr 32).toInt())
    } else {
        java.lang.Float.intBitsToFloat((flow.valueState() and 4294967295L).toInt())
    }
}

fun isOvershoot(
    scroll: ScrollSnapState,
    animationOffset: Float,
): Boolean {
    val reverseOvershoot = scroll.flagState().isReverse
    val valueForOvershootCalculation = if (scroll.isInverted()) -animationOffset else currentValue(scroll)
    val startedBeforePage = valueForOvershootCalculation > 0
    return startedBeforePage && reverseOvershoot || (!startedBeforePage && !reverseOvershoot)
}

fun isOvershootAlt(
    flow: ScrollSnapState,
    animationOffset: Float
): Boolean {
   return isOvershoot(flow, animationOffset)
}

fun snapOffset(
    flow: ScrollSnapState,
    direction: LayoutDirection2,
    velocityThreshold: Float,
    scroll: Float,
    animationOffset: Float,
    animationOffsetAlt: Float
): Float {
    val isOvershootIntensifying = isOvershootAlt(flow, scroll)
    var localIsAfterPage = isOvershootIntensifying
    if ((flow.flagState().mode() != FlowMode.MODE_STRICT) && direction != LayoutDirection2.NONE) {
        localIsAfterPage = !localIsAfterPage
    }
    val flagCount = flow.flagState().count()
    val fractionalValue = if (flagCount == 0) 0f else currentValue(flow) / flagCount
    val fractionalPositionOfPage = fractionalValue - fractionalValue.toInt()
    return when (FloatRange2.resolve(flow.offsetFlow(), scroll)) {
        SnapTarget.Nearest -> {
            if (abs(fractionalPositionOfPage) > velocityThreshold) {
                if (localIsAfterPage) animationOffsetAlt else animationOffset
            } else if (abs(fractionalValue) >= abs(flow.threshold())) {
                if (localIsAfterPage) animationOffset else animationOffsetAlt
            } else if (abs(animationOffset) < abs(animationOffsetAlt)) {
                animationOffset
            } else {
                animationOffsetAlt
            }
        }
        SnapTarget.Forward -> {
            animationOffsetAlt
        }
        SnapTarget.Backward -> {
            animationOffset
        }
        else -> 0f
    }
}
